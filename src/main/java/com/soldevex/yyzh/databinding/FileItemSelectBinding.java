/*
 * Describes the file_item_select layout: two ImageViews, three TextViews for name, time and size,
 * and a bindable click listener. The concrete binding implements setListener so that a new
 * listener can be recorded and applied on the next binding pass, while getListener returns the
 * stored field. Instances are obtained by inflating R.layout.file_item_select or by binding to
 * views already inflated from it, through the library and with the default component unless one is
 * supplied.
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

public abstract class FileItemSelectBinding extends ViewDataBinding {

    /**
     * This ImageView and the four views below are non-null after construction; the binding holds
     * references only and never sets images or text itself.
     */
    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected View.OnClickListener mListener;

    protected FileItemSelectBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivChoose,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvFileSize,
            @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        // Parameters arrive in alphabetical order of the fields, so a subclass must pass its found
        // views in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChoose = ivChoose;
        this.ivIcon = ivIcon;
        this.tvFileSize = tvFileSize;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * Implementations store the listener and mark the binding dirty so that a later binding pass
     * applies it.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        // Gives back the stored value, or null if none was set.
        return mListener;
    }

    @NonNull
    public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; a non-null root with attachToRoot true also receives the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the caller's component and R.layout.file_item_select to inflateInternal.
        return ViewDataBinding.<FileItemSelectBinding>inflateInternal(inflater, R.layout.file_item_select, root, attachToRoot, component);
    }

    @NonNull
    public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container LayoutParams apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileItemSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FileItemSelectBinding>inflateInternal(inflater, R.layout.file_item_select, null, false, component);
    }

    @NonNull
    public static FileItemSelectBinding bind(@NonNull View view) {
        // Binds an existing view tree from R.layout.file_item_select instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects FileItemSelectBinding.
        return (FileItemSelectBinding)bind(component, view, R.layout.file_item_select);
    }
}
