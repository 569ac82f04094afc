/*
 * Exposes the three id-bearing views of the activity_mp3_url layout as public final fields, with
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in inflateInternal or the inherited bind with R.layout.activity_mp3_url, and the
 * concrete subclass fills the fields through the protected constructor.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

/**
 * Typed holder for R.layout.activity_mp3_url: one final field per view with an id.
 */
public abstract class ActivityMp3UrlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChangeBtn;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final View mToolBarContainer;

  /**
   * Subclasses pass views they have already found in the tree. _localFieldCount tells the base
   * class how many observable fields it tracks, and this layout's implementation passes 0.
   */
  protected ActivityMp3UrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChangeBtn, EditText etUrl, View mToolBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChangeBtn = clChangeBtn;
    this.etUrl = etUrl;
    this.mToolBarContainer = mToolBarContainer;
  }

  @NonNull
  public static ActivityMp3UrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMp3UrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMp3UrlBinding>inflateInternal(inflater, R.layout.activity_mp3_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMp3UrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMp3UrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityMp3UrlBinding>inflateInternal(inflater, R.layout.activity_mp3_url, null, false, component);
  }

  public static ActivityMp3UrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMp3UrlBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was inflated from activity_mp3_url elsewhere. The cast
    // is needed because the inherited bind returns the base type.
    return (ActivityMp3UrlBinding)bind(component, view, R.layout.activity_mp3_url);
  }
}
