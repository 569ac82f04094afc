/*
 * Shows the chosen media as square thumbnails in a RecyclerView, with one extra cell after the
 * last item that runs onAddPicClick. getItemCount reports the list size plus one, and
 * onBindViewHolder recognises the add cell by position == list.size(). Glide loads each thumbnail
 * from its item's path.
 */
package com.soldevex.yyzh.ui.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of the chosen media, followed by one add cell that calls onAddPicClick.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final onAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so getData returns that same list and later changes
     * to it appear on the next bind.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Converts 80 dp to pixels, truncated: a density of 1.5 gives 120 px and 2.0 gives 160.
        // viewType is ignored, so every cell is built the same way.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // With 2 items the count is 3, and position 2 is the add cell.
        if (position == list.size()) {
            // Cancels any Glide load still aimed at this recycled view, so a late thumbnail cannot
            // replace the add icon.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(android.R.drawable.ic_input_add);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicClick();
                }
            });
        } else {
            // A recycled view may once have been the add cell, so its listener is removed before
            // it shows a thumbnail.
            imageView.setOnClickListener(null);
            Glide.with(context).load(list.get(position).getPath()).into(imageView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
