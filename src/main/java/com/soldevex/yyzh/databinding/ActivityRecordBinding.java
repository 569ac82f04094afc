/*
 * Typed view holder for the activity_record layout: a RecyclerView inside a
 * TwinklingRefreshLayout, an empty-state image and two total text views. The inflate and bind
 * factories pass the layout id to the data binding library, which constructs a concrete subclass
 * and feeds the located views into the constructor. Unlike the login bindings, it declares no
 * bindable variable, so it has no listener setter or getter.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soldevex.yyzh.R;

public abstract class ActivityRecordBinding extends ViewDataBinding {

    public final Guideline guideline28;
    public final ImageView ivNodata;
    public final RecyclerView mRecyclerView;
    public final TwinklingRefreshLayout mRefreshLayout;
    public final View mToolBarContainer;
    public final TextView tvTotalCost;
    public final TextView tvTotalUse;

    /**
     * Arguments after the first three are assigned by position, so the subclass must pass the
     * views in exactly this order.
     */
    protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Guideline guideline28, ImageView ivNodata, RecyclerView mRecyclerView,
                                    TwinklingRefreshLayout mRefreshLayout, View mToolBarContainer, TextView tvTotalCost,
                                    TextView tvTotalUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline28 = guideline28;
        this.ivNodata = ivNodata;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mToolBarContainer = mToolBarContainer;
        this.tvTotalCost = tvTotalCost;
        this.tvTotalUse = tvTotalUse;
    }

    /**
     * Forwards with the library's default binding component. attachToRoot decides whether the
     * inflated tree is added to root or root only supplies layout parameters.
     */
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to its window or
     * container.
     */
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, bindingComponent);
    }

    /**
     * Expects view to be the root of an already inflated activity_record layout; the generic
     * result is cast to this type.
     */
    public static ActivityRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRecordBinding) bind(bindingComponent, view, R.layout.activity_record);
    }
}
