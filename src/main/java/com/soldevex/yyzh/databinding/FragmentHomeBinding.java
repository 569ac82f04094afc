/*
 * Declares non-null references to seven views of the fragment_home layout, including a
 * BannerViewPager and six ConstraintLayout sections. It also declares the static factories that
 * inflate or wrap that layout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_home, and every bind overload ends in the base bind with the same id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzj.gallery.library.views.BannerViewPager;
import com.soldevex.yyzh.R;

/**
 * Abstract; FragmentHomeBindingImpl supplies the views. The layout declares no variables, so only
 * view references are exposed.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clOneSay;

    @NonNull
    public final ConstraintLayout clTextFy;

    @NonNull
    public final ConstraintLayout clYspzwz;

    @NonNull
    public final ConstraintLayout clYysrsb;

    @NonNull
    public final BannerViewPager mBanner;

    @NonNull
    public final ConstraintLayout wyysp;

    @NonNull
    public final ConstraintLayout zywfy;

    /**
     * FragmentHomeBindingImpl passes the views in this exact parameter order; reordering here
     * without changing it there would put views into the wrong fields.
     */
    protected FragmentHomeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout clOneSay,
            @NonNull ConstraintLayout clTextFy,
            @NonNull ConstraintLayout clYspzwz,
            @NonNull ConstraintLayout clYysrsb,
            @NonNull BannerViewPager mBanner,
            @NonNull ConstraintLayout wyysp,
            @NonNull ConstraintLayout zywfy) {
        // The local field count goes to the base class for observable tracking;
        // FragmentHomeBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clOneSay = clOneSay;
        this.clTextFy = clTextFy;
        this.clYspzwz = clYspzwz;
        this.clYysrsb = clYysrsb;
        this.mBanner = mBanner;
        this.wyysp = wyysp;
        this.zywfy = zywfy;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The shared path for the parent-taking overloads: inflates fragment_home and maps its
        // views through the given component.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view receives no container layout parameters until
        // it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_home layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result, looked up for this layout id, to this type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
