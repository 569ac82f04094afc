/*
 * Declares the two views of the help_item layout, a title TextView and a plain View, plus a
 * bindable click listener that the subclass applies to the item's root. setListener is abstract so
 * the implementation can mark the listener dirty and schedule a rebind, while getListener returns
 * the stored field directly. Every inflate or bind overload resolves to R.layout.help_item, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class HelpItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView helpItemTitle;

    @NonNull
    public final View view;

    /**
     * Written by HelpItemBindingImpl's setListener and read by its executeBindings; null until a
     * listener is set.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * HelpItemBindingImpl passes the title from slot 1 and the plain view from slot 2, in this
     * parameter order.
     */
    protected HelpItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull TextView helpItemTitle,
            @NonNull View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpItemTitle = helpItemTitle;
        this.view = view;
    }

    /**
     * Implementations must store the listener and schedule a rebind, because the root only
     * receives it during executeBindings.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HelpItemBinding>inflateInternal(inflater, R.layout.help_item, root, attachToRoot, component);
    }

    @NonNull
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout parameters until the view is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HelpItemBinding>inflateInternal(inflater, R.layout.help_item, null, false, component);
    }

    @NonNull
    public static HelpItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated help_item layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HelpItemBinding)bind(component, view, R.layout.help_item);
    }
}
