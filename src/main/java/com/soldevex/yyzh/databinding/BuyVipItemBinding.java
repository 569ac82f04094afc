/*
 * Abstract typed view holder for R.layout.buy_vip_item. It exposes an icon, content, name and
 * price views as final fields, plus one bindable click listener. The static inflate and bind
 * methods get the concrete binding for that layout id from the data binding library, and that
 * binding fills the fields through the protected constructor. setListener is left abstract for the
 * concrete binding, while getListener returns the stored mListener.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class BuyVipItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    /**
     * Read by getListener; it stays null until a subclass assigns it.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected BuyVipItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvContent,
            @NonNull TextView tvName,
            @NonNull TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    /**
     * Abstract, so the concrete binding decides how the value is stored and applied to its views.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static BuyVipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BuyVipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true the tree is added to root, and when false
        // root only supplies layout params.
        return ViewDataBinding.<BuyVipItemBinding>inflateInternal(inflater, R.layout.buy_vip_item, root, attachToRoot, component);
    }

    @NonNull
    public static BuyVipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BuyVipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The same as inflating with a null parent and attachToRoot false.
        return ViewDataBinding.<BuyVipItemBinding>inflateInternal(inflater, R.layout.buy_vip_item, null, false, component);
    }

    @NonNull
    public static BuyVipItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BuyVipItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root view of a buy_vip_item tree.
        return (BuyVipItemBinding)bind(component, view, R.layout.buy_vip_item);
    }
}
