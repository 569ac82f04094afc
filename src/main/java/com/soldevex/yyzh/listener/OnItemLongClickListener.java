/*
 * Callback for a long press, passing the RecyclerView holder, position and view.
 */
package com.soldevex.yyzh.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
