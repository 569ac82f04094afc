/*
 * Exposes the five id-bearing views of activity_share_url, among them an ImageView and two
 * TextViews, as public final fields, with static factories that inflate the layout or wrap a view
 * already inflated from it. Every factory path ends in inflateInternal or the inherited bind with
 * R.layout.activity_share_url, and the concrete subclass supplies the views through the protected
 * constructor.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

/**
 * Typed holder for R.layout.activity_share_url: one final field per view with an id.
 */
public abstract class ActivityShareUrlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChangeBtn;

  @NonNull
  public final ImageView ivCorde;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUrl;

  /**
   * The parameter order here, not the layout order, decides which slot of the subclass's view
   * array fills each field.
   */
  protected ActivityShareUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChangeBtn, ImageView ivCorde, View mToolBarContainer, TextView tvSave,
      TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChangeBtn = clChangeBtn;
    this.ivCorde = ivCorde;
    this.mToolBarContainer = mToolBarContainer;
    this.tvSave = tvSave;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static ActivityShareUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the caller passes only the inflater, the
    // parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // lends layout parameters.
    return ViewDataBinding.<ActivityShareUrlBinding>inflateInternal(inflater, R.layout.activity_share_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag build the tree detached.
    return ViewDataBinding.<ActivityShareUrlBinding>inflateInternal(inflater, R.layout.activity_share_url, null, false, component);
  }

  public static ActivityShareUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from activity_share_url elsewhere. The cast narrows the base-type
    // result of the inherited bind.
    return (ActivityShareUrlBinding)bind(component, view, R.layout.activity_share_url);
  }
}
