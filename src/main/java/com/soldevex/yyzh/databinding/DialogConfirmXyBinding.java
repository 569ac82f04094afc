/*
 * Holds typed handles to the dialog_confirm_xy layout's four TextViews, tvCancel, tvConfirm,
 * tvUserxy and tvYsxy, as final fields set once in the constructor. All static inflate and bind
 * overloads go through ViewDataBinding.inflateInternal or bind with R.layout.dialog_confirm_xy and
 * cast the result. They use DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class DialogConfirmXyBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvUserxy;

    @NonNull
    public final TextView tvYsxy;

    /**
     * Parameters are in field-name order, and the subclass supplies slots 3, 4, 1, 2 to fit it.
     */
    protected DialogConfirmXyBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvUserxy,
            @NonNull TextView tvYsxy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvUserxy = tvUserxy;
        this.tvYsxy = tvYsxy;
    }

    @NonNull
    public static DialogConfirmXyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmXyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the component is forwarded unchanged along with the layout id.
        return ViewDataBinding.<DialogConfirmXyBinding>inflateInternal(inflater, R.layout.dialog_confirm_xy, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmXyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmXyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Builds the tree with no parent, leaving attachment and layout parameters to the caller.
        return ViewDataBinding.<DialogConfirmXyBinding>inflateInternal(inflater, R.layout.dialog_confirm_xy, null, false, component);
    }

    @NonNull
    public static DialogConfirmXyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmXyBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only when view is the root of a dialog_confirm_xy layout, because that layout
        // id selects the binding class.
        return (DialogConfirmXyBinding)bind(component, view, R.layout.dialog_confirm_xy);
    }
}
