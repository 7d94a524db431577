/*
 * Native checks of TamperDetectorNative: each one looks at the device it runs on and answers true
 * where it finds a sign of root.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static jboolean any_exists(const char *const paths[]) {
    for (int i = 0; paths[i] != NULL; i++) {
        if (access(paths[i], F_OK) == 0) {
            return JNI_TRUE;
        }
    }
    return JNI_FALSE;
}

/* a: the system was built and signed with test keys. */
JNIEXPORT jboolean JNICALL
Java_com_talronor_security_tamperdetector_TamperDetectorNative_a(JNIEnv *env, jobject self) {
    FILE *props = fopen("/system/build.prop", "r");
    char line[512];
    jboolean found = JNI_FALSE;
    if (props == NULL) {
        return JNI_FALSE;
    }
    while (!found && fgets(line, sizeof line, props) != NULL) {
        found = strncmp(line, "ro.build.tags=", 14) == 0 && strstr(line, "test-keys") != NULL;
    }
    fclose(props);
    return found;
}

/* b: files of a root manager. */
JNIEXPORT jboolean JNICALL
Java_com_talronor_security_tamperdetector_TamperDetectorNative_b(JNIEnv *env, jobject self) {
    static const char *const paths[] = {
        "/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/system/etc/init.d/99SuperSUDaemon",
        "/system/xbin/daemonsu", "/sbin/.magisk", "/data/adb/magisk", "/cache/.disable_magisk", NULL
    };
    return any_exists(paths);
}

/* c: a su binary in the usual system folders. */
JNIEXPORT jboolean JNICALL
Java_com_talronor_security_tamperdetector_TamperDetectorNative_c(JNIEnv *env, jobject self) {
    static const char *const paths[] = {
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su", NULL
    };
    return any_exists(paths);
}
