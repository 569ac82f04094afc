/*
 * Typed view holder for the activity_register layout. It exposes three input fields, a CodeButton,
 * guidelines, social-login icons and agreement text views as final public fields. The static
 * factories give the layout id to the data binding library, which creates a concrete subclass that
 * passes every located view to the protected constructor in a fixed order. A single bindable click
 * listener lives in mListener: the subclass implements setListener to write it, and getListener
 * reads it back. Compared with ActivityPwdLoginBinding, it adds etPwd, getCodeBtn,
 * constraintLayout3, gl8, guideline11 and guideline12, and has no tvForgetPwd or tvPhoneLogin.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;
import com.soldevex.yyzh.view.CodeButton;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ConstraintLayout clLoginBtn;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final EditText etCode;
    public final EditText etPhone;
    public final EditText etPwd;
    /**
     * The view arrives already typed as CodeButton, so callers use that class's methods without a
     * cast.
     */
    public final CodeButton getCodeBtn;
    public final Guideline gl4;
    public final Guideline gl5;
    public final Guideline gl6;
    public final Guideline gl7;
    public final Guideline gl8;
    public final Guideline guideline10;
    public final Guideline guideline11;
    public final Guideline guideline12;
    public final Guideline guideline4;
    public final Guideline guideline6;
    public final Guideline guideline7;
    public final Guideline guideline8;
    public final Guideline guideline9;
    public final ImageView icWechatLogin;
    public final ImageView ivQqLogin;
    public final View mToolBarContainer;
    public final TextView textView;
    public final TextView textView2;
    public final TextView tvUserxy;
    public final TextView tvYsxy;
    public final View view;
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * The 30 view arguments are stored by position into the same-named fields. Passing them in
     * another order would misassign widgets of the same type, such as the three EditTexts.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CheckBox checkBox, ConstraintLayout clLoginBtn, ConstraintLayout constraintLayout,
                                      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
                                      EditText etCode, EditText etPhone, EditText etPwd, CodeButton getCodeBtn, Guideline gl4,
                                      Guideline gl5, Guideline gl6, Guideline gl7, Guideline gl8, Guideline guideline10,
                                      Guideline guideline11, Guideline guideline12, Guideline guideline4, Guideline guideline6,
                                      Guideline guideline7, Guideline guideline8, Guideline guideline9, ImageView icWechatLogin,
                                      ImageView ivQqLogin, View mToolBarContainer, TextView textView, TextView textView2,
                                      TextView tvUserxy, TextView tvYsxy, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.clLoginBtn = clLoginBtn;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.getCodeBtn = getCodeBtn;
        this.gl4 = gl4;
        this.gl5 = gl5;
        this.gl6 = gl6;
        this.gl7 = gl7;
        this.gl8 = gl8;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline4 = guideline4;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.icWechatLogin = icWechatLogin;
        this.ivQqLogin = ivQqLogin;
        this.mToolBarContainer = mToolBarContainer;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvUserxy = tvUserxy;
        this.tvYsxy = tvYsxy;
        this.view = view;
    }

    /**
     * Left to the concrete subclass. null is allowed and leaves getListener returning null.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Preferred factory: forwards with the default binding component. With attachToRoot true the
     * inflated tree is added to root; with false, root is used only for layout parameters.
     */
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attaching, so the caller must put getRoot() into the window or a container
     * itself.
     */
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    /**
     * Binds to an existing view that is expected to be the root of activity_register; the base
     * result is cast to this type.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding) bind(bindingComponent, view, R.layout.activity_register);
    }
}
