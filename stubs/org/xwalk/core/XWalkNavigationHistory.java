// Stand-in for Crosswalk's XWalkNavigationHistory: the addresses a view has loaded and the
// current place among them.
package org.xwalk.core;

import java.util.ArrayList;
import java.util.List;

public class XWalkNavigationHistory {
    public enum Direction { BACKWARD, FORWARD }

    final List<String> urls = new ArrayList<String>();
    int current = -1;

    void add(String url) {
        urls.subList(current + 1, urls.size()).clear();
        urls.add(url);
        current = urls.size() - 1;
    }

    String currentUrl() {
        return current < 0 ? null : urls.get(current);
    }

    public boolean canGoBack() {
        return current > 0;
    }

    /**
     * Only moves the index; Crosswalk also loads the page reached.
     */
    public void navigate(Direction direction, int steps) {
        int target = direction == Direction.BACKWARD ? current - steps : current + steps;
        if (target >= 0 && target < urls.size()) {
            current = target;
        }
    }
}
