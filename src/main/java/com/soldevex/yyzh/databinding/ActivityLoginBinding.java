/*
 * Declares the login screen's typed view fields and one bindable click listener, with static
 * factories keyed to the activity_login layout. The inflate overloads without a component, and the
 * one-argument bind, fall back to DataBindingUtil's default component. A concrete subclass must
 * pass the views in constructor order and implement setListener, which this class only declares.
 * getListener returns whatever that implementation stored in mListener.
 */
package com.soldevex.yyzh.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  /**
   * Null until setListener assigns it; getListener reads it directly.
   */
  @Bindable
    protected View.OnClickListener mListener;

    /**
     * Parameters are in field-name order. Four share the Guideline type and five the TextView
     * type, so a mismatched subclass call still compiles but wires the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
          , CheckBox checkBox
          , ConstraintLayout constraintLayout16
          , Guideline guideline
          , Guideline guideline2
          , Guideline guideline3
          , Guideline guideline5
          , ImageView ivQqLogin
          , ImageView ivWechatLogin
          , TextView textView2
          , TextView tvPhoneLogin
          , TextView tvPwdLogin
          , TextView tvUserxy
          , TextView tvYsxy
    ) {
        // The local field count comes from the subclass and sets how many observable fields the
        // base tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.constraintLayout16 = constraintLayout16;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline5 = guideline5;
        this.ivQqLogin = ivQqLogin;
        this.ivWechatLogin = ivWechatLogin;
        this.textView2 = textView2;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvPwdLogin = tvPwdLogin;
        this.tvUserxy = tvUserxy;
        this.tvYsxy = tvYsxy;
    }
  /**
   * Abstract so the subclass decides how the listener is stored and whether setting it triggers a
   * rebind.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Unlike the forgot-password binding, no field here carries a nullness annotation.
   */
  public final android.widget.CheckBox checkBox;
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout16;
  public final androidx.constraintlayout.widget.Guideline guideline;
  public final androidx.constraintlayout.widget.Guideline guideline2;
  public final androidx.constraintlayout.widget.Guideline guideline3;
  public final androidx.constraintlayout.widget.Guideline guideline5;
  public final android.widget.ImageView ivQqLogin;
  public final android.widget.ImageView ivWechatLogin;
  public final android.widget.TextView textView2;
  public final android.widget.TextView tvPhoneLogin;
  public final android.widget.TextView tvPwdLogin;
  public final android.widget.TextView tvUserxy;
  public final android.widget.TextView tvYsxy;
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes activity_login maps to this binding type.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null root means no parent layout params are applied.
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull android.view.View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Expects the view to have been inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, com.soldevex.yyzh.R.layout.activity_login);
  }
}
