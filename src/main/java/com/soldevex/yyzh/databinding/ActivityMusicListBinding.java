/*
 * Exposes the views of the activity_music_list layout as typed fields and holds one bindable click
 * listener. Instances come only from the inflate and bind factories, which resolve the layout
 * resource through ViewDataBinding and return the concrete subclass registered for it. getListener
 * reads the protected field that the subclass writes in setListener, so both sides share that one
 * piece of state.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soldevex.yyzh.R;

public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final View mToolBarContainer;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass supplies each view already cast to its field type; _localFieldCount tells the
   * base class how many observable fields to watch, and the subclass passes zero.
   */
  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNodata, RecyclerView mRecyclerView, TwinklingRefreshLayout mRefreshLayout,
      View mToolBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNodata = ivNodata;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mToolBarContainer = mToolBarContainer;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so it behaves like the four-argument overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container; the
    // caller must add it itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
  }

  public static ActivityMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from this layout instead of inflating a new one;
    // the cast holds because the layout id selects this binding type.
    return (ActivityMusicListBinding)bind(component, view, R.layout.activity_music_list);
  }
}
