// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no registry serves:
// only the members this app calls, plus what TwinklingRefreshLayout needs to show a header.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A header shown at the top of a TwinklingRefreshLayout while it refreshes. */
public interface IHeaderView {
    View getView();

    /** The refresh has started. */
    void startAnim();

    /** The refresh is over. */
    void reset();
}
