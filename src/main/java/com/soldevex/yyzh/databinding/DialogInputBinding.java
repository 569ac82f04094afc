/*
 * Holds typed references to the three views of the dialog_input layout: an EditText and two
 * TextViews named tvCancel and tvConfirm. Callers get an instance from one of the inflate
 * overloads or from bind on a view that already exists. Each route ends in a library call that
 * picks the concrete binding for R.layout.dialog_input, and that binding's constructor fills these
 * fields with the views it found.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class DialogInputBinding extends ViewDataBinding {

    /**
     * The text entry field of the layout. Like the two TextViews below, it is non-null once the
     * constructor has run.
     */
    @NonNull
    public final EditText textView8;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    protected DialogInputBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull EditText textView8,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        // Subclasses pass 0 as _localFieldCount, because they observe no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView8 = textView8;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. When root is non-null and attachToRoot is
        // true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_input and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout_ attributes into
        // LayoutParams.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View view) {
        // Wraps views that were already inflated from R.layout.dialog_input instead of inflating
        // new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding. The cast holds because the layout id selects
        // this binding type.
        return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
    }
}
