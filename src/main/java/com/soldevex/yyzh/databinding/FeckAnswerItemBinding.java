/*
 * Gives typed access to the two views of feck_answer_item: a TextView named tvContent and a nested
 * RecyclerView. Callers get an instance through inflate, or through bind on a view already
 * inflated from that layout. Both routes go through library calls that resolve the concrete
 * binding for R.layout.feck_answer_item and fill these fields.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.yyzh.R;

public abstract class FeckAnswerItemBinding extends ViewDataBinding {

    /**
     * A nested list inside the item. This binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView tvContent;

    protected FeckAnswerItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull RecyclerView mRecyclerView,
            @NonNull TextView tvContent) {
        // Stores the two views it is given. The concrete subclass decides which array slot goes to
        // which parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.tvContent = tvContent;
    }

    @NonNull
    public static FeckAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When root is non-null and attachToRoot is true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeckAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's component and R.layout.feck_answer_item on to inflateInternal.
        return ViewDataBinding.<FeckAnswerItemBinding>inflateInternal(inflater, R.layout.feck_answer_item, root, attachToRoot, component);
    }

    @NonNull
    public static FeckAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no LayoutParams come from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeckAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FeckAnswerItemBinding>inflateInternal(inflater, R.layout.feck_answer_item, null, false, component);
    }

    @NonNull
    public static FeckAnswerItemBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeckAnswerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because R.layout.feck_answer_item selects this binding type.
        return (FeckAnswerItemBinding)bind(component, view, R.layout.feck_answer_item);
    }
}
