/*
 * Holds typed handles to the dialog_choose_yz layout, one ImageView and ten TextViews, kept as
 * final fields and assigned once by the constructor. The static inflate and bind overloads pass
 * R.layout.dialog_choose_yz to ViewDataBinding.inflateInternal or bind and cast the result.
 * Overloads lacking a component argument use DataBindingUtil.getDefaultComponent(). The class
 * declares no variable setters, so it only exposes views.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class DialogChooseYzBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvChinese;

    @NonNull
    public final TextView tvChineseHigh;

    @NonNull
    public final TextView tvEnglish;

    @NonNull
    public final TextView tvHb;

    @NonNull
    public final TextView tvNewSaleFlied;

    @NonNull
    public final TextView tvSc;

    @NonNull
    public final TextView tvSpeekFlied;

    @NonNull
    public final TextView tvTravelFlied;

    @NonNull
    public final TextView tvYlFiled;

    @NonNull
    public final TextView tvZfFiled;

    /**
     * The ten TextView parameters are in field-name order, which is not their order in the layout,
     * so the subclass maps each slot explicitly. Field names such as tvNewSaleFlied keep the
     * spelling of their layout ids.
     */
    protected DialogChooseYzBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivDelete,
            @NonNull TextView tvChinese,
            @NonNull TextView tvChineseHigh,
            @NonNull TextView tvEnglish,
            @NonNull TextView tvHb,
            @NonNull TextView tvNewSaleFlied,
            @NonNull TextView tvSc,
            @NonNull TextView tvSpeekFlied,
            @NonNull TextView tvTravelFlied,
            @NonNull TextView tvYlFiled,
            @NonNull TextView tvZfFiled) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.tvChinese = tvChinese;
        this.tvChineseHigh = tvChineseHigh;
        this.tvEnglish = tvEnglish;
        this.tvHb = tvHb;
        this.tvNewSaleFlied = tvNewSaleFlied;
        this.tvSc = tvSc;
        this.tvSpeekFlied = tvSpeekFlied;
        this.tvTravelFlied = tvTravelFlied;
        this.tvYlFiled = tvYlFiled;
        this.tvZfFiled = tvZfFiled;
    }

    @NonNull
    public static DialogChooseYzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseYzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated form accepts the component as a plain Object and forwards it unchanged
        // along with the layout id.
        return ViewDataBinding.<DialogChooseYzBinding>inflateInternal(inflater, R.layout.dialog_choose_yz, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChooseYzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseYzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned tree stands alone until the
        // caller adds it.
        return ViewDataBinding.<DialogChooseYzBinding>inflateInternal(inflater, R.layout.dialog_choose_yz, null, false, component);
    }

    @NonNull
    public static DialogChooseYzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseYzBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, so view must be the root of
        // dialog_choose_yz for this cast to succeed.
        return (DialogChooseYzBinding)bind(component, view, R.layout.dialog_choose_yz);
    }
}
