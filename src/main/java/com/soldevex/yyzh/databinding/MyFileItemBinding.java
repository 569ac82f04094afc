/*
 * Holds typed references to the logo image and name text of the my_file_item layout, plus a
 * bindable click listener. The inflate and bind factories pass R.layout.my_file_item to
 * ViewDataBinding and use DataBindingUtil's default component when none is given. They return the
 * result as this type. The subclass supplies the two views through the constructor and implements
 * setListener.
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

public abstract class MyFileItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvname;

    /**
     * Stored by the subclass's setListener and read by getListener; null until set.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected MyFileItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivLogo,
            @NonNull TextView tvname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvname = tvname;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // An attachToRoot of true adds the inflated view to root. False uses root only for the
        // row's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyFileItemBinding>inflateInternal(inflater, R.layout.my_file_item, root, attachToRoot, component);
    }

    @NonNull
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false return the row unattached.
        return ViewDataBinding.<MyFileItemBinding>inflateInternal(inflater, R.layout.my_file_item, null, false, component);
    }

    @NonNull
    public static MyFileItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyFileItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from my_file_item, because the result is cast to this
        // type.
        return (MyFileItemBinding)bind(component, view, R.layout.my_file_item);
    }
}
