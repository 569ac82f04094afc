/*
 * Declares the activity_setting binding: six ConstraintLayouts and the toolbar container as public
 * final fields, plus a bindable click listener that the concrete subclass must store through
 * setListener. The static inflate and bind overloads all end in inflateInternal or the inherited
 * bind with R.layout.activity_setting, and the subclass fills the fields through the protected
 * constructor.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

/**
 * Typed holder for R.layout.activity_setting: one final field per view with an id.
 * The click listener is the layout's only variable.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUnaccountBtn;

  @NonNull
  public final ConstraintLayout clUnloginBtn;

  @NonNull
  public final ConstraintLayout clUpPwd;

  @NonNull
  public final ConstraintLayout clUserXy;

  @NonNull
  public final ConstraintLayout clUserYs;

  @NonNull
  public final ConstraintLayout clupdate;

  @NonNull
  public final View mToolBarContainer;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views the subclass has already found. The parameter order here fixes which array slot
   * each subclass argument must pass.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUnaccountBtn, ConstraintLayout clUnloginBtn, ConstraintLayout clUpPwd,
      ConstraintLayout clUserXy, ConstraintLayout clUserYs, ConstraintLayout clupdate,
      View mToolBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUnaccountBtn = clUnaccountBtn;
    this.clUnloginBtn = clUnloginBtn;
    this.clUpPwd = clUpPwd;
    this.clUserXy = clUserXy;
    this.clUserYs = clUserYs;
    this.clupdate = clupdate;
    this.mToolBarContainer = mToolBarContainer;
  }

  /**
   * Each implementation decides how a new listener reaches the views. The annotation permits null.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the listener last stored, or null if none has been set yet.
    return mListener;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_setting into the given parent and passes the component on to the
    // binding.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the tree to one.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_setting. The cast narrows the base-type result.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
