/*
 * Exposes the views of the activity_phone_login layout as typed public fields, among them the
 * phone and code inputs, the code button, the login icons and the layout guidelines, plus one
 * bindable click listener. The inflate and bind factories resolve this layout and return the
 * subclass built for it; setListener is abstract, and getListener reads the protected field the
 * subclass writes.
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

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so a binding keeps pointing at the
   * same views for its whole life.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clLoginBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CodeButton getCodeBtn;

  /**
   * Guideline fields are exposed only because they have ids; they hold positions for constraints
   * and show no content.
   */
  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gl7;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView icWechatLogin;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvUserxy;

  @NonNull
  public final TextView tvYsxy;

  @NonNull
  public final View view;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameter order must line up with the subclass's call, which passes each mapped slot cast to
   * the type at the same position; a swap between two same-typed views, such as etCode and
   * etPhone, would compile and silently mix them up.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout clLoginBtn, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, EditText etCode, EditText etPhone, CodeButton getCodeBtn,
      Guideline gl4, Guideline gl5, Guideline gl6, Guideline gl7, Guideline guideline10,
      Guideline guideline4, Guideline guideline6, Guideline guideline7, Guideline guideline8,
      Guideline guideline9, ImageView icWechatLogin, ImageView ivQqLogin, View mToolBarContainer,
      TextView textView, TextView textView2, TextView tvUserxy, TextView tvYsxy, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.clLoginBtn = clLoginBtn;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.getCodeBtn = getCodeBtn;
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
    this.tvUserxy = tvUserxy;
    this.tvYsxy = tvYsxy;
    this.view = view;
  }

  /**
   * The subclass decides whether storing a listener also marks it dirty and schedules a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only if attachToRoot is true, and returns the
    // binding for the new tree.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the new root detached and without layout params
    // from a container.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating; the cast depends on the layout
    // id selecting this binding type.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
