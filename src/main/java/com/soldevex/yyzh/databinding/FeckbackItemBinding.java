/*
 * Declares the views of the feckback_item layout, an ImageView and two TextViews, plus one
 * bindable click listener. setListener is abstract so the concrete binding can mark itself dirty
 * and apply the listener to its root view on the next binding pass. getListener returns the last
 * value set. Instances come from inflate or bind, both resolving through the library by
 * R.layout.feckback_item.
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

public abstract class FeckbackItemBinding extends ViewDataBinding {

    /**
     * Non-null after construction; the binding itself never changes this view's visibility or
     * image.
     */
    @NonNull
    public final ImageView ivRedPot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected View.OnClickListener mListener;

    protected FeckbackItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivRedPot,
            @NonNull TextView tvContent,
            @NonNull TextView tvTime) {
        // The listener is not a constructor argument, so it starts null.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRedPot = ivRedPot;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    /**
     * Implementations store the value in mListener and schedule a rebind. Assigning the field
     * directly would skip both steps.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        // Returns the stored field; it does not read the listener back from the view.
        return mListener;
    }

    @NonNull
    public static FeckbackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With a non-null root and attachToRoot true, the view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeckbackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's component and R.layout.feckback_item on to inflateInternal.
        return ViewDataBinding.<FeckbackItemBinding>inflateInternal(inflater, R.layout.feckback_item, root, attachToRoot, component);
    }

    @NonNull
    public static FeckbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeckbackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FeckbackItemBinding>inflateInternal(inflater, R.layout.feckback_item, null, false, component);
    }

    @NonNull
    public static FeckbackItemBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from R.layout.feckback_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeckbackItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding type.
        return (FeckbackItemBinding)bind(component, view, R.layout.feckback_item);
    }
}
