/*
 * Exposes the nine id-bearing views of the activity_feckback_detail layout, including two
 * RecyclerViews, a TwinklingRefreshLayout, an EditText and an ImageView. Instances come either
 * from the static inflate methods, which build the tree from that layout, or from bind, which
 * wraps an existing tree. Every route ends in a ViewDataBinding helper with DataBindingUtil's
 * default component or one the caller supplies. The constructor only stores what a subclass has
 * already located.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soldevex.yyzh.R;

/**
 * Abstract, so the view lookup and rebind logic come from a subclass.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFeckbackDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView addFeckback;

    @NonNull
    public final ConstraintLayout constraintLayout15;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivNodata;

    /**
     * mRecyclerView and muppicRecyclerView are separate lists, and each needs its own adapter from
     * the caller.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TwinklingRefreshLayout mRefreshLayout;

    /**
     * Held as View, so using it as a specific widget needs a cast.
     */
    @NonNull
    public final View mToolBarContainer;

    @NonNull
    public final RecyclerView muppicRecyclerView;

    @NonNull
    public final TextView textView10;

    /**
     * _localFieldCount sets how many observable fields the base class tracks. The views are stored
     * exactly as passed.
     */
    protected ActivityFeckbackDetailBinding(@Nullable Object _bindingComponent,
            @NonNull View _root, int _localFieldCount, @NonNull TextView addFeckback,
            @NonNull ConstraintLayout constraintLayout15, @NonNull EditText etContent,
            @NonNull ImageView ivNodata, @NonNull RecyclerView mRecyclerView,
            @NonNull TwinklingRefreshLayout mRefreshLayout, @NonNull View mToolBarContainer,
            @NonNull RecyclerView muppicRecyclerView, @NonNull TextView textView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFeckback = addFeckback;
        this.constraintLayout15 = constraintLayout15;
        this.etContent = etContent;
        this.ivNodata = ivNodata;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mToolBarContainer = mToolBarContainer;
        this.muppicRecyclerView = muppicRecyclerView;
        this.textView10 = textView10;
    }

    /**
     * Inflates with the default component. root supplies layout parameters, and attachToRoot
     * decides whether the tree is also added to it.
     */
    @NonNull
    public static ActivityFeckbackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; lets the caller pick the component. The three-argument overload forwards here.
     */
    @NonNull
    @Deprecated
    public static ActivityFeckbackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeckbackDetailBinding>inflateInternal(inflater, R.layout.activity_feckback_detail, root, attachToRoot, component);
    }

    /**
     * Inflates standalone, with no parent layout parameters.
     */
    @NonNull
    public static ActivityFeckbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeckbackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false for attaching keep the tree detached.
        return ViewDataBinding.<ActivityFeckbackDetailBinding>inflateInternal(inflater, R.layout.activity_feckback_detail, null, false, component);
    }

    /**
     * Binds a tree inflated elsewhere from activity_feckback_detail.
     */
    @NonNull
    public static ActivityFeckbackDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeckbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the layout id resolves to this binding class.
        return (ActivityFeckbackDetailBinding)bind(component, view, R.layout.activity_feckback_detail);
    }
}
