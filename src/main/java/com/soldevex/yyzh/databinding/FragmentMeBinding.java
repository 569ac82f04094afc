/*
 * Declares non-null references to fifteen views of the fragment_me layout, plus one bindable click
 * listener that the subclass applies to several of them. setListener is left abstract so
 * FragmentMeBindingImpl can mark the listener dirty and schedule a rebind, while getListener reads
 * the shared mListener field directly. The static inflate and bind overloads all end in
 * inflateInternal or the base bind with R.layout.fragment_me. The overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzj.gallery.library.views.BannerViewPager;
import com.soldevex.yyzh.R;

/**
 * Abstract; FragmentMeBindingImpl supplies the views and implements setListener.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView circleImageView;

    @NonNull
    public final ConstraintLayout clAboutUs;

    @NonNull
    public final ConstraintLayout clFeck;

    @NonNull
    public final ConstraintLayout clHelp;

    @NonNull
    public final ConstraintLayout clShareApp;

    @NonNull
    public final ConstraintLayout clToVip;

    @NonNull
    public final ConstraintLayout clToconsumptionRecord;

    @NonNull
    public final BannerViewPager icAd;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final View mToolBarContainer;

    @NonNull
    public final View messageRead;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserid;

    /**
     * Shared with FragmentMeBindingImpl: its setListener writes this field and its executeBindings
     * reads it. It stays null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * FragmentMeBindingImpl passes the views in exactly this order, so a reordering here must be
     * mirrored there.
     */
    protected FragmentMeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView circleImageView,
            @NonNull ConstraintLayout clAboutUs,
            @NonNull ConstraintLayout clFeck,
            @NonNull ConstraintLayout clHelp,
            @NonNull ConstraintLayout clShareApp,
            @NonNull ConstraintLayout clToVip,
            @NonNull ConstraintLayout clToconsumptionRecord,
            @NonNull BannerViewPager icAd,
            @NonNull ImageView ivMessage,
            @NonNull ImageView ivSetting,
            @NonNull View mToolBarContainer,
            @NonNull View messageRead,
            @NonNull TextView tvGrade,
            @NonNull TextView tvName,
            @NonNull TextView tvUserid) {
        // The local field count is passed on for observable tracking; FragmentMeBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImageView = circleImageView;
        this.clAboutUs = clAboutUs;
        this.clFeck = clFeck;
        this.clHelp = clHelp;
        this.clShareApp = clShareApp;
        this.clToVip = clToVip;
        this.clToconsumptionRecord = clToconsumptionRecord;
        this.icAd = icAd;
        this.ivMessage = ivMessage;
        this.ivSetting = ivSetting;
        this.mToolBarContainer = mToolBarContainer;
        this.messageRead = messageRead;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
        this.tvUserid = tvUserid;
    }

    /**
     * Implementations must store the listener and schedule a rebind, since the views only receive
     * it in executeBindings.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        // Returns the stored field as is, so a value set moments ago is visible here before any
        // binding pass has run.
        return mListener;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The shared path for the parent-taking overloads: inflates fragment_me and maps its views
        // through the given component.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout parameters until the view is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_me layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result for this layout id to this type.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}
