/*
 * Holds typed, final references to the fourteen id-bearing views of the acticity_trans_text layout
 * so callers can reach them without findViewById. The static inflate methods build a new view tree
 * from that layout, while the bind methods wrap a tree that already exists. Each overload ends in
 * a ViewDataBinding helper, given either the default component from DataBindingUtil or one the
 * caller passes. The constructor only stores views, so a subclass such as
 * ActicityTransTextBindingImpl must locate them first and pass them in.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

/**
 * Abstract: finding the views and running rebinds is left to the subclass, which supplies each
 * view through the constructor below.
 */
@SuppressWarnings("unchecked")
public abstract class ActicityTransTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clInputConent;

    @NonNull
    public final ConstraintLayout clTrasContent;

    @NonNull
    public final Spinner fromLangSpinner;

    @NonNull
    public final Button holdSpeakBtn;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Typed only as View, so callers must cast it before using anything beyond the View API.
     */
    @NonNull
    public final View mToolBarContainer;

    /**
     * Both result areas are EditText rather than TextView, so the user can edit their text as well
     * as read it.
     */
    @NonNull
    public final EditText resultText;

    @NonNull
    public final Spinner toLangSpinner;

    @NonNull
    public final EditText trasResult;

    @NonNull
    public final TextView tvTextSize;

    @NonNull
    public final TextView tvToExport;

    @NonNull
    public final TextView tvToFy;

    @NonNull
    public final TextView tvToSave;

    @NonNull
    public final TextView tvTrtextSize;

    protected ActicityTransTextBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ConstraintLayout clInputConent,
            @NonNull ConstraintLayout clTrasContent, @NonNull Spinner fromLangSpinner,
            @NonNull Button holdSpeakBtn, @NonNull LinearLayout linearLayout,
            @NonNull View mToolBarContainer, @NonNull EditText resultText,
            @NonNull Spinner toLangSpinner, @NonNull EditText trasResult, @NonNull TextView tvTextSize,
            @NonNull TextView tvToExport, @NonNull TextView tvToFy, @NonNull TextView tvToSave,
            @NonNull TextView tvTrtextSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clInputConent = clInputConent;
        this.clTrasContent = clTrasContent;
        this.fromLangSpinner = fromLangSpinner;
        this.holdSpeakBtn = holdSpeakBtn;
        this.linearLayout = linearLayout;
        this.mToolBarContainer = mToolBarContainer;
        this.resultText = resultText;
        this.toLangSpinner = toLangSpinner;
        this.trasResult = trasResult;
        this.tvTextSize = tvTextSize;
        this.tvToExport = tvToExport;
        this.tvToFy = tvToFy;
        this.tvToSave = tvToSave;
        this.tvTrtextSize = tvTrtextSize;
    }

    /**
     * Inflates with the default component. With attachToRoot true, the new tree is added to root.
     * With false, root only supplies layout parameters for the tree's top view.
     */
    @NonNull
    public static ActicityTransTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets a caller choose the binding component. The other
     * three-argument inflate delegates here.
     */
    @NonNull
    @Deprecated
    public static ActicityTransTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActicityTransTextBinding>inflateInternal(inflater, R.layout.acticity_trans_text, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the top view gets no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static ActicityTransTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActicityTransTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false for attaching, matching the parentless inflate above.
        return ViewDataBinding.<ActicityTransTextBinding>inflateInternal(inflater, R.layout.acticity_trans_text, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from acticity_trans_text instead of inflating a new one.
     */
    @NonNull
    public static ActicityTransTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActicityTransTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout id. The cast relies on that id
        // mapping to this class.
        return (ActicityTransTextBinding)bind(component, view, R.layout.acticity_trans_text);
    }
}
