/*
 * Holds typed handles to the dailog_share layout's nine views, eight ImageViews and a cancel
 * TextView, as final fields assigned once in the constructor. Its fields are those of
 * DailogShareAppBinding plus ivCopyUrl, ivCrode, ivCrurl and ivSaveBd, for a separate layout. The
 * static inflate and bind overloads all resolve through ViewDataBinding.inflateInternal or bind
 * with R.layout.dailog_share and cast the result. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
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

public abstract class DailogShareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCopyUrl;

    @NonNull
    public final ImageView ivCrode;

    @NonNull
    public final ImageView ivCrurl;

    @NonNull
    public final ImageView ivFriend;

    @NonNull
    public final ImageView ivPyq;

    @NonNull
    public final ImageView ivQqZone;

    @NonNull
    public final ImageView ivSaveBd;

    @NonNull
    public final ImageView ivWecat;

    @NonNull
    public final TextView tvCancel;

    /**
     * Parameters are sorted by field name, not by position in the layout, so a subclass must
     * reorder its slots to match. _localFieldCount is the number of observed fields the subclass
     * tracks.
     */
    protected DailogShareBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivCopyUrl,
            @NonNull ImageView ivCrode,
            @NonNull ImageView ivCrurl,
            @NonNull ImageView ivFriend,
            @NonNull ImageView ivPyq,
            @NonNull ImageView ivQqZone,
            @NonNull ImageView ivSaveBd,
            @NonNull ImageView ivWecat,
            @NonNull TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCopyUrl = ivCopyUrl;
        this.ivCrode = ivCrode;
        this.ivCrurl = ivCrurl;
        this.ivFriend = ivFriend;
        this.ivPyq = ivPyq;
        this.ivQqZone = ivQqZone;
        this.ivSaveBd = ivSaveBd;
        this.ivWecat = ivWecat;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static DailogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated root to root as it is built.
        return ViewDataBinding.<DailogShareBinding>inflateInternal(inflater, R.layout.dailog_share, root, attachToRoot, component);
    }

    @NonNull
    public static DailogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return ViewDataBinding.<DailogShareBinding>inflateInternal(inflater, R.layout.dailog_share, null, false, component);
    }

    @NonNull
    public static DailogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailogShareBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a dailog_share layout for the cast to hold.
        return (DailogShareBinding)bind(component, view, R.layout.dailog_share);
    }
}
