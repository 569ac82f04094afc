/*
 * Exposes the three TextViews of the dialog_picture layout (popTextCancel, popTextPickCamera and
 * popTextPickPhoneAlbum) as public final fields. Instances come from the inflate overloads, which
 * inflate the layout through the library, or from bind, which wraps views already inflated. The
 * public overloads supply the default binding component and forward to the deprecated ones that
 * take it explicitly.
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

public abstract class DialogPictureBinding extends ViewDataBinding {

    @NonNull
    public final TextView popTextCancel;

    @NonNull
    public final TextView popTextPickCamera;

    @NonNull
    public final TextView popTextPickPhoneAlbum;

    protected DialogPictureBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull TextView popTextCancel,
            @NonNull TextView popTextPickCamera,
            @NonNull TextView popTextPickPhoneAlbum) {
        // The three views arrive already located, so the constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.popTextCancel = popTextCancel;
        this.popTextPickCamera = popTextPickCamera;
        this.popTextPickPhoneAlbum = popTextPickPhoneAlbum;
    }

    @NonNull
    public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is non-null but attachToRoot is false, root still supplies LayoutParams for the
        // inflated view but does not receive it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards the explicit component to inflateInternal together with
        // R.layout.dialog_picture.
        return ViewDataBinding.<DialogPictureBinding>inflateInternal(inflater, R.layout.dialog_picture, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogPictureBinding>inflateInternal(inflater, R.layout.dialog_picture, null, false, component);
    }

    @NonNull
    public static DialogPictureBinding bind(@NonNull View view) {
        // Binds an existing view tree rather than inflating, so the caller keeps ownership of the
        // view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPictureBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects DialogPictureBinding as the result type, so the cast holds for
        // views of dialog_picture.
        return (DialogPictureBinding)bind(component, view, R.layout.dialog_picture);
    }
}
