/*
 * Declares the typed view fields and the single bindable click listener for the forgot-password
 * screen, and offers static factories to inflate or bind it. Every factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind, keyed to the activity_forget_pwd layout
 * id. The overloads without a component use DataBindingUtil's default component. A concrete
 * subclass supplies the views through the constructor and implements setListener, which this class
 * only declares.
 */
package com.soldevex.yyzh.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.view.CodeButton;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {

  /**
   * Holds whatever setListener stores. getListener returns it, and it is null until a listener is
   * set.
   */
  @Bindable
    protected View.OnClickListener mListener;

    /**
     * Parameters are listed in field-name order and must line up exactly with the subclass call.
     * Four share the ConstraintLayout type and eleven the Guideline type, so swapping two of them
     * still compiles but wires the wrong view.
     */
    protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ConstraintLayout clLoginBtn
          , ConstraintLayout constraintLayout
          , ConstraintLayout constraintLayout2
          , ConstraintLayout constraintLayout3
          , EditText etCode
          , EditText etPhone
          , EditText etPwd
          , CodeButton getCodeBtn
          , Guideline gl4
          , Guideline gl5
          , Guideline gl6
          , Guideline gl7
          , Guideline gl8
          , Guideline guideline11
          , Guideline guideline12
          , Guideline guideline4
          , Guideline guideline6
          , Guideline guideline7
          , Guideline guideline9
          , View mToolBarContainer
          , TextView tvSave
    ) {
        // The subclass passes 0 here, so the base class tracks no observable fields for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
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
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline4 = guideline4;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline9 = guideline9;
        this.mToolBarContainer = mToolBarContainer;
        this.tvSave = tvSave;
    }
  /**
   * Abstract so the concrete class decides how the listener is stored. The subclass shown only
   * assigns mListener.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  public final androidx.constraintlayout.widget.ConstraintLayout clLoginBtn;
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
  public final android.widget.EditText etCode;
  public final android.widget.EditText etPhone;
  public final android.widget.EditText etPwd;
  public final com.soldevex.yyzh.view.CodeButton getCodeBtn;
  public final androidx.constraintlayout.widget.Guideline gl4;
  public final androidx.constraintlayout.widget.Guideline gl5;
  public final androidx.constraintlayout.widget.Guideline gl6;
  public final androidx.constraintlayout.widget.Guideline gl7;
  public final androidx.constraintlayout.widget.Guideline gl8;
  public final androidx.constraintlayout.widget.Guideline guideline11;
  public final androidx.constraintlayout.widget.Guideline guideline12;
  public final androidx.constraintlayout.widget.Guideline guideline4;
  public final androidx.constraintlayout.widget.Guideline guideline6;
  public final androidx.constraintlayout.widget.Guideline guideline7;
  public final androidx.constraintlayout.widget.Guideline guideline9;
  @NonNull
  public final android.view.View mToolBarContainer;
  public final android.widget.TextView tvSave;
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if activity_forget_pwd resolves to this binding type. A layout mismatch
    // surfaces as a ClassCastException here.
    return (ActivityForgetPwdBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means no parent layout params are applied and the view is not
    // attached anywhere.
    return (ActivityForgetPwdBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_forget_pwd, null, false, component);
  }

  /**
   * Use for a view that is already inflated, for example a content view set earlier, instead of
   * inflating a new one.
   */
  public static ActivityForgetPwdBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forget_pwd.
    return (ActivityForgetPwdBinding)bind(component, view, com.soldevex.yyzh.R.layout.activity_forget_pwd);
  }
}
