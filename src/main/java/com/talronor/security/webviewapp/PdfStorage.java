/*
 * Manages a pdf subfolder of the app's private files directory. getPdfDirectory creates the folder
 * when it is missing, and clearPdfDirectory deletes each entry listed in it, as NativeBridge does
 * around every download.
 */
package com.talronor.security.webviewapp;

import android.content.Context;

import java.io.File;

public final class PdfStorage {
    private static final String PDF_DIR = "pdf";

    public static void clearPdfDirectory(Context context) {
        File dir = getPdfDirectory(context);
        String files[] = dir.list();
        for (int i=0; i<files.length; i++) {
            new File(dir, files[i]).delete();
        }
    }

    static File getPdfDirectory(Context context) {
        File dir = new File(context.getFilesDir(), PDF_DIR);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

}
