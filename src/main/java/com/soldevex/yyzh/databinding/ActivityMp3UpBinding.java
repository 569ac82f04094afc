/*
 * Holds the eight views with ids from activity_mp3_up as final fields: an EditText, an ImageView,
 * a RecyclerView inside a TwinklingRefreshLayout, a plain View for the toolbar container and three
 * TextViews. The static inflate and bind methods follow the other bindings. Overloads without a
 * component use DataBindingUtil's default and delegate to the deprecated ones, which pass
 * R.layout.activity_mp3_up to the ViewDataBinding base.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soldevex.yyzh.R;

/**
 * Typed holder for R.layout.activity_mp3_up: one final field per view with an id.
 */
public abstract class ActivityMp3UpBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUpFile;

  @NonNull
  public final TextView upProccess;

  /**
   * Parameters run by field name, which is why upProccess comes last: "up" sorts after "tv". A new
   * view must be placed into this order and into the Impl's call.
   */
  protected ActivityMp3UpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivNodata, RecyclerView mRecyclerView,
      TwinklingRefreshLayout mRefreshLayout, View mToolBarContainer, TextView tvSort,
      TextView tvUpFile, TextView upProccess) {
    // _localFieldCount is 0 from the Impl, as nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivNodata = ivNodata;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mToolBarContainer = mToolBarContainer;
    this.tvSort = tvSort;
    this.tvUpFile = tvUpFile;
    this.upProccess = upProccess;
  }

  @NonNull
  public static ActivityMp3UpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMp3UpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMp3UpBinding>inflateInternal(inflater, R.layout.activity_mp3_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMp3UpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMp3UpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree comes back detached for the caller to add.
    return ViewDataBinding.<ActivityMp3UpBinding>inflateInternal(inflater, R.layout.activity_mp3_up, null, false, component);
  }

  public static ActivityMp3UpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMp3UpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view, so the cast matches.
    return (ActivityMp3UpBinding)bind(component, view, R.layout.activity_mp3_up);
  }
}
