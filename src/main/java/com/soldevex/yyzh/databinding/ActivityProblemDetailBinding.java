/*
 * Exposes the views of the activity_problem_detail layout, a container, a toolbar holder and title
 * and content text views, as typed fields with one bindable click listener. The factories inflate
 * or bind this layout and return the subclass for it, which implements setListener; getListener
 * reads the shared protected field.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is how many observable fields the base class watches; the views arrive
   * already cast by the subclass.
   */
  protected ActivityProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout14, View mToolBarContainer, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout14 = constraintLayout14;
    this.mToolBarContainer = mToolBarContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the problem-detail layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflate with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemDetailBinding>inflateInternal(inflater, R.layout.activity_problem_detail, null, false, component);
  }

  public static ActivityProblemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding over an existing view of this layout instead of inflating; the layout id
    // picks this binding type for the cast.
    return (ActivityProblemDetailBinding)bind(component, view, R.layout.activity_problem_detail);
  }
}
