/*
 * Wraps R.layout.activity_speech_recognizers, whose only id-bearing view is the toolbar container,
 * and offers static factories that inflate the layout or bind an existing view. The inflate
 * overloads end in inflateInternal with that layout id, the bind overloads end in the inherited
 * bind, and a subclass supplies the view through the protected constructor.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

/**
 * Typed holder for R.layout.activity_speech_recognizers: one final field per view with an id.
 */
public abstract class ActivitySpeechRecognizersBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast it themselves if they need a specific view class.
   */
  @NonNull
  public final View mToolBarContainer;

  protected ActivitySpeechRecognizersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mToolBarContainer) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.mToolBarContainer = mToolBarContainer;
  }

  @NonNull
  public static ActivitySpeechRecognizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechRecognizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeechRecognizersBinding>inflateInternal(inflater, R.layout.activity_speech_recognizers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeechRecognizersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechRecognizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeechRecognizersBinding>inflateInternal(inflater, R.layout.activity_speech_recognizers, null, false, component);
  }

  public static ActivitySpeechRecognizersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechRecognizersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind's base-type result for a view inflated from
    // activity_speech_recognizers.
    return (ActivitySpeechRecognizersBinding)bind(component, view, R.layout.activity_speech_recognizers);
  }
}
