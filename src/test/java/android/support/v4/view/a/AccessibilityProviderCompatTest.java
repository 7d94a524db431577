/*
 * Checks under Robolectric that the object in field a of a new c is a platform
 * AccessibilityNodeProvider whose action, node, text search and focus calls all give false or
 * null.
 */
package android.support.v4.view.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityProviderCompatTest {
    @Test
    public void providerAnswersThroughTheStaticMethods() {
        Object wrapped = new c().a;
        // The cast below relies on this check, so a wrong type fails as a clear assertion rather
        // than a ClassCastException.
        assertTrue(wrapped instanceof AccessibilityNodeProvider);
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) wrapped;
        assertFalse(provider.performAction(c.HOST_VIEW_ID, 0, null));
        assertNull(provider.createAccessibilityNodeInfo(c.HOST_VIEW_ID));
        assertNull(provider.findAccessibilityNodeInfosByText("sign in", c.HOST_VIEW_ID));
        assertNull(provider.findFocus(0));
    }
}
