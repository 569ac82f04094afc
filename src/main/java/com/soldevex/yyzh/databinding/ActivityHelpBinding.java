/*
 * Exposes the help screen's views, a refresh layout wrapping a RecyclerView, an empty-state image,
 * a guideline and a toolbar container, with static factories keyed to the activity_help layout.
 * The factories without a component use DataBindingUtil's default component. There are no bindable
 * variables, so a subclass only passes views through the constructor.
 */
package com.soldevex.yyzh.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class ActivityHelpBinding extends ViewDataBinding {

    /**
     * The parameter order is guideline27, ivNodata, mRecyclerView, mRefreshLayout,
     * mToolBarContainer, and the subclass call must follow it exactly.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
          , Guideline guideline27
          , ImageView ivNodata
          , RecyclerView mRecyclerView
          , TwinklingRefreshLayout mRefreshLayout
          , View mToolBarContainer
    ) {
        // The subclass passes 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline27 = guideline27;
        this.ivNodata = ivNodata;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mToolBarContainer = mToolBarContainer;
    }

  public final androidx.constraintlayout.widget.Guideline guideline27;
  public final android.widget.ImageView ivNodata;
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
  public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout mRefreshLayout;
  @NonNull
  public final android.view.View mToolBarContainer;
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates unattached, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null so the view can be added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_help mapping to this binding type.
    return (ActivityHelpBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // No parent, so parent layout params are not applied.
    return (ActivityHelpBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull android.view.View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Expects the view to have been inflated from activity_help.
    return (ActivityHelpBinding)bind(component, view, com.soldevex.yyzh.R.layout.activity_help);
  }
}
