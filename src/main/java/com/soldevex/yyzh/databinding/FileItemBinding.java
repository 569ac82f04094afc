/*
 * Holds the six views of the file_item layout, one ImageView and five TextViews, together with a
 * bindable click listener. setListener is abstract so the concrete binding can schedule applying
 * the listener, while getListener reads back the stored field. Instances come from the inflate
 * overloads or from bind on an existing view. Both are keyed to R.layout.file_item and use the
 * default binding component unless one is given.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class FileItemBinding extends ViewDataBinding {

    /**
     * This ImageView and the five TextViews below are non-null after construction. The binding
     * only references them; it never sets their content.
     */
    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvToExport;

    @NonNull
    public final TextView tvToResult;

    /**
     * Bound through BR.listener and null until setListener runs. The concrete binding applies it
     * to the root view only, not to the individual TextViews.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected FileItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivSelect,
            @NonNull TextView tvFileSize,
            @NonNull TextView tvName,
            @NonNull TextView tvTime,
            @NonNull TextView tvToExport,
            @NonNull TextView tvToResult) {
        // Parameters follow alphabetical field order, not layout order. The concrete class
        // reorders its array slots to match.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.tvFileSize = tvFileSize;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvToExport = tvToExport;
        this.tvToResult = tvToResult;
    }

    /**
     * Implementations must store the value and mark the binding dirty; writing mListener directly
     * would not reach the view.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        // Returns the last value passed to setListener, or null.
        return mListener;
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A non-null root with attachToRoot true also adds the view to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards the caller's component to inflateInternal with R.layout.file_item.
        return ViewDataBinding.<FileItemBinding>inflateInternal(inflater, R.layout.file_item, root, attachToRoot, component);
    }

    @NonNull
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less inflation: there is no container, and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FileItemBinding>inflateInternal(inflater, R.layout.file_item, null, false, component);
    }

    @NonNull
    public static FileItemBinding bind(@NonNull View view) {
        // Wraps views already inflated from R.layout.file_item instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects FileItemBinding as the type, so the cast holds.
        return (FileItemBinding)bind(component, view, R.layout.file_item);
    }
}
