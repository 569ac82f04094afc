/*
 * Typed view holder for the acticity_edit_text layout, exposing its thirteen id'd views as public
 * final fields: the toolbar container, the input area with its result EditText and size label, the
 * playback row with SeekBar, BarPercentView and time labels, and three action text views. Callers
 * obtain an instance only through the static inflate and bind methods, which pass the layout
 * resource to ViewDataBinding. ActicityEditTextBindingImpl fills the fields by calling the
 * protected constructor. Beyond those view references the class keeps no state.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;
import com.soldevex.yyzh.view.BarPercentView;

public abstract class ActicityEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInputConent;

  @NonNull
  public final ConstraintLayout clVocie;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final BarPercentView progressCircular;

  @NonNull
  public final EditText resultText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrTime;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvToExport;

  @NonNull
  public final TextView tvToFy;

  @NonNull
  public final TextView tvToSave;

  @NonNull
  public final TextView tvTotalTime;

  protected ActicityEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInputConent, ConstraintLayout clVocie, ImageView ivPlayBtn,
      View mToolBarContainer, BarPercentView progressCircular, EditText resultText,
      SeekBar seekBar, TextView tvCurrTime, TextView tvTextSize, TextView tvToExport,
      TextView tvToFy, TextView tvToSave, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputConent = clInputConent;
    this.clVocie = clVocie;
    this.ivPlayBtn = ivPlayBtn;
    this.mToolBarContainer = mToolBarContainer;
    this.progressCircular = progressCircular;
    this.resultText = resultText;
    this.seekBar = seekBar;
    this.tvCurrTime = tvCurrTime;
    this.tvTextSize = tvTextSize;
    this.tvToExport = tvToExport;
    this.tvToFy = tvToFy;
    this.tvToSave = tvToSave;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout is
   * added to root, otherwise root only supplies layout params.
   */
  @NonNull
  public static ActicityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through ViewDataBinding.inflateInternal with this layout's resource id and an explicit,
   * possibly null, component.
   */
  @NonNull
  @Deprecated
  public static ActicityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActicityEditTextBinding>inflateInternal(inflater, R.layout.acticity_edit_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout params.
   */
  @NonNull
  public static ActicityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActicityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActicityEditTextBinding>inflateInternal(inflater, R.layout.acticity_edit_text, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, using the default component.
   */
  public static ActicityEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for view against acticity_edit_text and casts the result to
   * this type.
   */
  @Deprecated
  public static ActicityEditTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActicityEditTextBinding)bind(component, view, R.layout.acticity_edit_text);
  }
}
