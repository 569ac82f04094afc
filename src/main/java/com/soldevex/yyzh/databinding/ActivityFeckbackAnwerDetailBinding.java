/*
 * Gives typed, final references to the twelve id-bearing views of the
 * activity_feckback_anwer_detail layout, among them three RecyclerViews, a NestedScrollView, a
 * ProgressBar and an EditText. Callers get an instance in one of two ways: by inflating the layout
 * through a static inflate method, or by wrapping an existing tree with bind. Both routes go
 * through ViewDataBinding with a binding component, which defaults to DataBindingUtil's. The
 * constructor only stores the views, so the subclass must find them before calling it.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.yyzh.R;

/**
 * Kept abstract: ActivityFeckbackAnwerDetailBindingImpl finds the views and handles rebinds.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFeckbackAnwerDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView addFeckback;

    @NonNull
    public final ConstraintLayout constraintLayout15;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final EditText etContent;

    /**
     * Held as a plain View, so a cast is needed to use it as any specific widget.
     */
    @NonNull
    public final View mToolBarContainer;

    @NonNull
    public final RecyclerView muppicRecyclerView;

    @NonNull
    public final NestedScrollView nestScrollView;

    /**
     * Exposed for callers to update. Nothing in this binding sets its progress or visibility.
     */
    @NonNull
    public final ProgressBar progressHorizontal;

    /**
     * Each RecyclerView field is a separate list. An adapter and layout manager must be attached
     * by the caller, because the binding sets neither.
     */
    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView tvParentContent;

    /**
     * Stores each view exactly as received. The order of these parameters is the order in which
     * the subclass must pass its cast slots.
     */
    protected ActivityFeckbackAnwerDetailBinding(@Nullable Object _bindingComponent,
            @NonNull View _root, int _localFieldCount, @NonNull TextView addFeckback,
            @NonNull ConstraintLayout constraintLayout15, @NonNull ConstraintLayout constraintLayout7,
            @NonNull EditText etContent, @NonNull View mToolBarContainer,
            @NonNull RecyclerView muppicRecyclerView, @NonNull NestedScrollView nestScrollView,
            @NonNull ProgressBar progressHorizontal, @NonNull RecyclerView recyclerView2,
            @NonNull RecyclerView recyclerView3, @NonNull TextView textView23,
            @NonNull TextView tvParentContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFeckback = addFeckback;
        this.constraintLayout15 = constraintLayout15;
        this.constraintLayout7 = constraintLayout7;
        this.etContent = etContent;
        this.mToolBarContainer = mToolBarContainer;
        this.muppicRecyclerView = muppicRecyclerView;
        this.nestScrollView = nestScrollView;
        this.progressHorizontal = progressHorizontal;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.textView23 = textView23;
        this.tvParentContent = tvParentContent;
    }

    /**
     * Inflates with the default component. When attachToRoot is false, root is used only for
     * layout parameters.
     */
    @NonNull
    public static ActivityFeckbackAnwerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking a caller-chosen component. The default-component overload above
     * forwards here.
     */
    @NonNull
    @Deprecated
    public static ActivityFeckbackAnwerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeckbackAnwerDetailBinding>inflateInternal(inflater, R.layout.activity_feckback_anwer_detail, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: the top view gets no layout parameters until it is added to a container.
     */
    @NonNull
    public static ActivityFeckbackAnwerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeckbackAnwerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false for attaching, so the new tree stands alone.
        return ViewDataBinding.<ActivityFeckbackAnwerDetailBinding>inflateInternal(inflater, R.layout.activity_feckback_anwer_detail, null, false, component);
    }

    /**
     * Use this for a tree inflated elsewhere from activity_feckback_anwer_detail.
     */
    @NonNull
    public static ActivityFeckbackAnwerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeckbackAnwerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup works from the layout id. The cast holds only if that id maps to this
        // binding class.
        return (ActivityFeckbackAnwerDetailBinding)bind(component, view, R.layout.activity_feckback_anwer_detail);
    }
}
