// Replacement for the support library's API 16 accessibility provider bridge under its obfuscated
// name (no served package holds it): a platform AccessibilityNodeProvider that answers through the
// callback.
package android.support.v4.view.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class d {
    interface Bridge {
        boolean a();

        List<Object> b();

        Object c();
    }

    static class Provider extends AccessibilityNodeProvider {
        private final Bridge callback;

        Provider(Bridge callback) {
            this.callback = callback;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            // Drops the view id, action and arguments; the support library's bridge passes all
            // three to its callback.
            return callback.a();
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            return (List<AccessibilityNodeInfo>) (List<?>) callback.b();
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            return (AccessibilityNodeInfo) callback.c();
        }
    }

    static Object a(Bridge callback) {
        return new Provider(callback);
    }
}
