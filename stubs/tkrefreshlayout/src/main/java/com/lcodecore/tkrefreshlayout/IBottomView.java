// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no registry serves:
// only the members this app calls, plus what TwinklingRefreshLayout needs to show a footer.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A footer shown at the bottom of a TwinklingRefreshLayout while it loads more. */
public interface IBottomView {
    View getView();

    /** Loading has started. */
    void startAnim();

    /** Loading is over. */
    void reset();
}
