/*
 * Abstract typed view holder for R.layout.activity_up_vip. It exposes two image views, a
 * RecyclerView, the toolbar container and the tvBuy text as final fields, plus one bindable click
 * listener. Instances come from the static inflate and bind methods, which let the data binding
 * library build the concrete binding for this layout id. The concrete subclass implements
 * setListener, storing the value in mListener and scheduling a rebind that applies it to the bound
 * views. getListener just returns the stored value.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.yyzh.R;

/**
 * Typed holder for R.layout.activity_up_vip: one final field per view with an id.
 * The click listener is the layout's only variable.
 */
public abstract class ActivityUpVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWecat;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView tvBuy;

  /**
   * Null until setListener is called; after that it holds whatever was last set, including null.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected ActivityUpVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlipay, ImageView ivWecat, RecyclerView mRecyclerView, View mToolBarContainer,
      TextView tvBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivWecat = ivWecat;
    this.mRecyclerView = mRecyclerView;
    this.mToolBarContainer = mToolBarContainer;
    this.tvBuy = tvBuy;
  }

  /**
   * Implemented by the concrete binding. Callers should use it rather than writing mListener,
   * because it also marks the binding dirty and requests a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityUpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil.getDefaultComponent() as the component; attachToRoot follows
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_up_vip tells the library which binding to build.
    return ViewDataBinding.<ActivityUpVipBinding>inflateInternal(inflater, R.layout.activity_up_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityUpVipBinding>inflateInternal(inflater, R.layout.activity_up_vip, null, false, component);
  }

  public static ActivityUpVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an activity_up_vip tree.
    return (ActivityUpVipBinding)bind(component, view, R.layout.activity_up_vip);
  }
}
