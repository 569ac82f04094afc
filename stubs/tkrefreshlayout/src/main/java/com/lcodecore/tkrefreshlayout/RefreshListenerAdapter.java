// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no registry serves:
// only the members this app calls.
package com.lcodecore.tkrefreshlayout;

/** Callbacks of a TwinklingRefreshLayout; both do nothing unless overridden. */
public abstract class RefreshListenerAdapter {
    /** Pulled down at the top, or startRefresh() was called. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up at the bottom. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
