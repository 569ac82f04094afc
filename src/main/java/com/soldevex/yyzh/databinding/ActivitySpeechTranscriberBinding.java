/*
 * Abstract typed view holder for R.layout.activity_speech_transcriber, exposing the toolbar
 * container and five TextViews as final public fields. The inflate overloads and bind all end in
 * the data binding library, which builds the concrete binding for this layout and fills these
 * fields through the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers then read the views straight from the fields,
 * with no findViewById lookup.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

/**
 * Typed holder for R.layout.activity_speech_transcriber: one final field per view with an id.
 */
public abstract class ActivitySpeechTranscriberBinding extends ViewDataBinding {
  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  /**
   * The parameter order differs from the layout's slot order; ActivitySpeechTranscriberBindingImpl
   * matches each array slot to the right parameter.
   */
  protected ActivitySpeechTranscriberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mToolBarContainer, TextView resultText, TextView tvChooseLanguage, TextView tvDuration,
      TextView tvStart, TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mToolBarContainer = mToolBarContainer;
    this.resultText = resultText;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvDuration = tvDuration;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  @NonNull
  public static ActivitySpeechTranscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and when
    // false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechTranscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeechTranscriberBinding>inflateInternal(inflater, R.layout.activity_speech_transcriber, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeechTranscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpeechTranscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeechTranscriberBinding>inflateInternal(inflater, R.layout.activity_speech_transcriber, null, false, component);
  }

  public static ActivitySpeechTranscriberBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_speech_transcriber tree, since the cast
    // relies on the library building the binding class for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechTranscriberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpeechTranscriberBinding)bind(component, view, R.layout.activity_speech_transcriber);
  }
}
