/*
 * Exposes the five id-bearing views of the activity_feckback layout: a TextView, an ImageView, a
 * RecyclerView inside a TwinklingRefreshLayout, and a plain View. The static methods either
 * inflate that layout or bind an existing tree. Each ends in ViewDataBinding with the default or a
 * given component, and the subclass supplies the found views to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soldevex.yyzh.R;

/**
 * Abstract: ActivityFeckbackBindingImpl locates the views and drives rebinds.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFeckbackBinding extends ViewDataBinding {

    @NonNull
    public final TextView addFeckback;

    @NonNull
    public final ImageView ivNodata;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * TwinklingRefreshLayout comes from the com.lcodecore.tkrefreshlayout library. Any listener on
     * it must be set by the caller.
     */
    @NonNull
    public final TwinklingRefreshLayout mRefreshLayout;

    /**
     * Typed as View, so a cast is required to reach anything beyond the View API.
     */
    @NonNull
    public final View mToolBarContainer;

    /**
     * Only stores the views, in the order the subclass passes them.
     */
    protected ActivityFeckbackBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView addFeckback, @NonNull ImageView ivNodata,
            @NonNull RecyclerView mRecyclerView, @NonNull TwinklingRefreshLayout mRefreshLayout,
            @NonNull View mToolBarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFeckback = addFeckback;
        this.ivNodata = ivNodata;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mToolBarContainer = mToolBarContainer;
    }

    /**
     * With attachToRoot false, root only provides layout parameters. With true, the new tree is
     * also added to root.
     */
    @NonNull
    public static ActivityFeckbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload for a caller-chosen component. The three-argument form delegates to it.
     */
    @NonNull
    @Deprecated
    public static ActivityFeckbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeckbackBinding>inflateInternal(inflater, R.layout.activity_feckback, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the top view has no layout parameters yet.
     */
    @NonNull
    public static ActivityFeckbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeckbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFeckbackBinding>inflateInternal(inflater, R.layout.activity_feckback, null, false, component);
    }

    /**
     * Binds a tree that was already inflated from activity_feckback.
     */
    @NonNull
    public static ActivityFeckbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeckbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id resolving to this binding class.
        return (ActivityFeckbackBinding)bind(component, view, R.layout.activity_feckback);
    }
}
