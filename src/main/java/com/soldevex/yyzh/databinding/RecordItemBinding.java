/*
 * Holds typed references to the name, cost and time text views of the record_item layout and a
 * bindable click listener for the row. The inflate and bind factories pass R.layout.record_item to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component if none is
 * passed. They return the result as this type. The subclass fills the three views through the
 * constructor and implements setListener.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class RecordItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Set through the subclass's setListener so the next rebind sees it; getListener only reads
     * it.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * The parameters run cost, name, time, which differs from the name, cost, time order of the
     * mapped slots, so the subclass must pass each slot to its matching parameter.
     */
    protected RecordItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull TextView tvCost,
            @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCost = tvCost;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the row is added to root or
        // only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecordItemBinding>inflateInternal(inflater, R.layout.record_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view is inflated detached, with a null root.
        return ViewDataBinding.<RecordItemBinding>inflateInternal(inflater, R.layout.record_item, null, false, component);
    }

    @NonNull
    public static RecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecordItemBinding)bind(component, view, R.layout.record_item);
    }
}
