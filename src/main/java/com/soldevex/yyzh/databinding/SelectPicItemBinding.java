/*
 * Holds typed references to the two images of the select_pic_item layout, ivDeleteItem and rvPic,
 * and a bindable click listener that the subclass gives to both. The inflate and bind factories
 * pass R.layout.select_pic_item to ViewDataBinding, using DataBindingUtil's default component
 * unless one is given. They return the result as this type. The subclass supplies the views and
 * implements setListener.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class SelectPicItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDeleteItem;

    @NonNull
    public final ImageView rvPic;

    /**
     * Holds the listener that the subclass applies to both images; getListener returns it, and it
     * is null until set.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * ivDeleteItem comes first and rvPic second, and the subclass passes slot 2 and slot 1 in that
     * order.
     */
    protected SelectPicItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivDeleteItem,
            @NonNull ImageView rvPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteItem = ivDeleteItem;
        this.rvPic = rvPic;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static SelectPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal with the layout id builds the view tree and returns its binding,
        // attached to root when attachToRoot is true.
        return ViewDataBinding.<SelectPicItemBinding>inflateInternal(inflater, R.layout.select_pic_item, root, attachToRoot, component);
    }

    @NonNull
    public static SelectPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SelectPicItemBinding>inflateInternal(inflater, R.layout.select_pic_item, null, false, component);
    }

    @NonNull
    public static SelectPicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPicItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from select_pic_item.
        return (SelectPicItemBinding)bind(component, view, R.layout.select_pic_item);
    }
}
