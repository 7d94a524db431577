// Stand-in for the Crosswalk web runtime's XWalkActivity (the runtime is not rebuilt here):
// the runtime counts as ready once the activity first resumes, and onXWalkReady runs once then.
package org.xwalk.core;

import android.app.Activity;

public abstract class XWalkActivity extends Activity {
    private boolean ready;

    protected abstract void onXWalkReady();

    public boolean isXWalkReady() {
        return ready;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!ready) {
            ready = true;
            onXWalkReady();
        }
    }
}
