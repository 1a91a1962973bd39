// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** A header view that shows the pull state. */
public interface RefreshHeader {
    /** state is one of SmartRefreshLayout.STATE_*. */
    void onStateChanged(int state);
}
