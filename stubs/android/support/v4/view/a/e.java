// Replacement for the support library's API 19 accessibility provider bridge under its obfuscated
// name (no served package holds it): as d, and it answers findFocus through the callback too.
package android.support.v4.view.a;

import android.view.accessibility.AccessibilityNodeInfo;

final class e {
    interface Bridge extends d.Bridge {
        Object d();
    }

    static Object a(final Bridge callback) {
        return new d.Provider(callback) {
            @Override
            public AccessibilityNodeInfo findFocus(int focus) {
                // Ignores focus; the support library's bridge passes it on.
                return (AccessibilityNodeInfo) callback.d();
            }
        };
    }
}
