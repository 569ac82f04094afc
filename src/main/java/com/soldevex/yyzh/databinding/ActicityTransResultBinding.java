/*
 * Typed view holder for the acticity_trans_result layout, exposing seven id'd views as public
 * final fields: the toolbar container, the input area with an editable result field and a size
 * label, and three action text views. The static inflate and bind methods hand the layout resource
 * to ViewDataBinding, and ActicityTransResultBindingImpl passes the found views to the protected
 * constructor. It holds only those view references.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class ActicityTransResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInputConent;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final EditText resultText;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvToExport;

  @NonNull
  public final TextView tvToFy;

  @NonNull
  public final TextView tvToSave;

  /**
   * Copies the seven views in the given order without null checks; _localFieldCount is 0 from
   * ActicityTransResultBindingImpl, as no observable fields are tracked.
   */
  protected ActicityTransResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInputConent, View mToolBarContainer, EditText resultText,
      TextView tvTextSize, TextView tvToExport, TextView tvToFy, TextView tvToSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputConent = clInputConent;
    this.mToolBarContainer = mToolBarContainer;
    this.resultText = resultText;
    this.tvTextSize = tvTextSize;
    this.tvToExport = tvToExport;
    this.tvToFy = tvToFy;
    this.tvToSave = tvToSave;
  }

  /**
   * Fills in DataBindingUtil's default component; attachToRoot decides whether root receives the
   * inflated view or only lends its layout params.
   */
  @NonNull
  public static ActicityTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards R.layout.acticity_trans_result and a possibly null component to
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActicityTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActicityTransResultBinding>inflateInternal(inflater, R.layout.acticity_trans_result, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent.
   */
  @NonNull
  public static ActicityTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActicityTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActicityTransResultBinding>inflateInternal(inflater, R.layout.acticity_trans_result, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static ActicityTransResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type, so view must come from acticity_trans_result.
   */
  @Deprecated
  public static ActicityTransResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActicityTransResultBinding)bind(component, view, R.layout.acticity_trans_result);
  }
}
