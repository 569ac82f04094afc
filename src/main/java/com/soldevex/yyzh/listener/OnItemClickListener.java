/*
 * Callback receiving the position and view of a clicked item.
 */
package com.soldevex.yyzh.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
