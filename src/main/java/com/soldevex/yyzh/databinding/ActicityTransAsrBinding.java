/*
 * Typed view holder for the acticity_trans_asr layout, exposing seventeen id'd views as public
 * final fields: input and translation text areas with size labels, source and target language
 * spinners, two check boxes, an English voice radio group with two options, and two hold-to-speak
 * buttons. Instances come from the static inflate and bind methods, which hand the layout resource
 * to ViewDataBinding, while ActicityTransAsrBindingImpl supplies the views through the protected
 * constructor. It holds no state other than these references.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class ActicityTransAsrBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox autoTtsCheck;

  @NonNull
  public final ConstraintLayout clInputConent;

  @NonNull
  public final ConstraintLayout clTrasContent;

  @NonNull
  public final RadioGroup engTtsTypeGroup;

  @NonNull
  public final RadioButton engTtsUkRadio;

  @NonNull
  public final RadioButton engTtsUsRadio;

  @NonNull
  public final Spinner fromLangSpinner;

  @NonNull
  public final Button holdSpeakBtn;

  @NonNull
  public final Button holdSpeakEnglishbtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final CheckBox showPartialCheck;

  @NonNull
  public final Spinner toLangSpinner;

  @NonNull
  public final TextView trasResult;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvTrtextSize;

  /**
   * Assigns the seventeen views as given with no null checks; the parameter order is the field
   * order, which callers must keep in step when the layout gains or loses a view.
   */
  protected ActicityTransAsrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox autoTtsCheck, ConstraintLayout clInputConent, ConstraintLayout clTrasContent,
      RadioGroup engTtsTypeGroup, RadioButton engTtsUkRadio, RadioButton engTtsUsRadio,
      Spinner fromLangSpinner, Button holdSpeakBtn, Button holdSpeakEnglishbtn,
      LinearLayout linearLayout, View mToolBarContainer, TextView resultText,
      CheckBox showPartialCheck, Spinner toLangSpinner, TextView trasResult, TextView tvTextSize,
      TextView tvTrtextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTtsCheck = autoTtsCheck;
    this.clInputConent = clInputConent;
    this.clTrasContent = clTrasContent;
    this.engTtsTypeGroup = engTtsTypeGroup;
    this.engTtsUkRadio = engTtsUkRadio;
    this.engTtsUsRadio = engTtsUsRadio;
    this.fromLangSpinner = fromLangSpinner;
    this.holdSpeakBtn = holdSpeakBtn;
    this.holdSpeakEnglishbtn = holdSpeakEnglishbtn;
    this.linearLayout = linearLayout;
    this.mToolBarContainer = mToolBarContainer;
    this.resultText = resultText;
    this.showPartialCheck = showPartialCheck;
    this.toLangSpinner = toLangSpinner;
    this.trasResult = trasResult;
    this.tvTextSize = tvTextSize;
    this.tvTrtextSize = tvTrtextSize;
  }

  /**
   * Uses DataBindingUtil's default component; root gives layout params and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static ActicityTransAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.acticity_trans_asr and the explicit component, which may be null, to
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActicityTransAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActicityTransAsrBinding>inflateInternal(inflater, R.layout.acticity_trans_asr, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so no parent layout params apply.
   */
  @NonNull
  public static ActicityTransAsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActicityTransAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActicityTransAsrBinding>inflateInternal(inflater, R.layout.acticity_trans_asr, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout using the default component.
   */
  public static ActicityTransAsrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type, so view must come from acticity_trans_asr.
   */
  @Deprecated
  public static ActicityTransAsrBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActicityTransAsrBinding)bind(component, view, R.layout.acticity_trans_asr);
  }
}
