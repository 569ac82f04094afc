/*
 * Abstract typed view holder for R.layout.bot_nav_item: an icon ImageView and a title TextView
 * exposed as final fields. The static inflate methods inflate that layout through the data binding
 * library, and bind wraps a view already inflated from it. Either way the library builds the
 * concrete binding, which fills both fields through the protected constructor. No bindable
 * variables are declared.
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

/**
 * Base class of BotNavItemBindingImpl, which maps the layout's ids onto these two fields.
 */
public abstract class BotNavItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBotNavPic;

    @NonNull
    public final TextView tvBotNavTitle;

    protected BotNavItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivBotNavPic,
            @NonNull TextView tvBotNavTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBotNavPic = ivBotNavPic;
        this.tvBotNavTitle = tvBotNavTitle;
    }

    @NonNull
    public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil.getDefaultComponent() as the component; attachToRoot follows
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BotNavItemBinding>inflateInternal(inflater, R.layout.bot_nav_item, root, attachToRoot, component);
    }

    @NonNull
    public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<BotNavItemBinding>inflateInternal(inflater, R.layout.bot_nav_item, null, false, component);
    }

    @NonNull
    public static BotNavItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BotNavItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root view of a bot_nav_item tree.
        return (BotNavItemBinding)bind(component, view, R.layout.bot_nav_item);
    }
}
