/*
 * Typed view holder for the activity_pwd_login layout, built on the data binding ViewDataBinding
 * base. The static inflate and bind factories hand the layout id to the library, which builds a
 * concrete subclass. That subclass passes every located view into the protected constructor, which
 * stores each one in the final public fields, so callers reach widgets as binding.etPhone instead
 * of looking them up by id. One bindable variable, a click listener, is held in mListener.
 * Subclasses write it through setListener, and getListener reads it back.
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

public abstract class ActivityPwdLoginBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor and never reassigned, so a reference stays valid
     * for the life of this binding object.
     */
    public final CheckBox checkBox;
    public final ConstraintLayout clLoginBtn;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    public final EditText etCode;
    public final EditText etPhone;
    public final Guideline gl4;
    public final Guideline gl5;
    public final Guideline gl6;
    public final Guideline gl7;
    public final Guideline guideline10;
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
    public final TextView tvForgetPwd;
    public final TextView tvPhoneLogin;
    public final TextView tvUserxy;
    public final TextView tvYsxy;
    public final View view;
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * The first three arguments go straight to ViewDataBinding. Each remaining argument is
     * assigned by position to the field of the same name, so a subclass must pass the views in
     * exactly this order.
     */
    protected ActivityPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CheckBox checkBox, ConstraintLayout clLoginBtn, ConstraintLayout constraintLayout,
                                      ConstraintLayout constraintLayout2, EditText etCode, EditText etPhone, Guideline gl4,
                                      Guideline gl5, Guideline gl6, Guideline gl7, Guideline guideline10, Guideline guideline4,
                                      Guideline guideline6, Guideline guideline7, Guideline guideline8, Guideline guideline9,
                                      ImageView icWechatLogin, ImageView ivQqLogin, View mToolBarContainer, TextView textView,
                                      TextView textView2, TextView tvForgetPwd, TextView tvPhoneLogin, TextView tvUserxy,
                                      TextView tvYsxy, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.clLoginBtn = clLoginBtn;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.gl4 = gl4;
        this.gl5 = gl5;
        this.gl6 = gl6;
        this.gl7 = gl7;
        this.guideline10 = guideline10;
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
        this.tvForgetPwd = tvForgetPwd;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvUserxy = tvUserxy;
        this.tvYsxy = tvYsxy;
        this.view = view;
    }

    /**
     * Implemented by the concrete subclass. Passing null clears the listener, and getListener then
     * returns null.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Preferred entry point: forwards to the deprecated overload with the library's default
     * binding component. With attachToRoot true the inflated tree is added to root; with false,
     * root only supplies layout parameters.
     */
    public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must place getRoot() into a
     * window or container itself, for example through setContentView.
     */
    public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPwdLoginBinding>inflateInternal(inflater, R.layout.activity_pwd_login, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated and is expected to be the root of activity_pwd_login.
     * The generic result of the base bind call is cast to this type.
     */
    public static ActivityPwdLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPwdLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPwdLoginBinding) bind(bindingComponent, view, R.layout.activity_pwd_login);
    }
}
