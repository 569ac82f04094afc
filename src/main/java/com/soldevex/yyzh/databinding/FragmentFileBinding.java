/*
 * Declares non-null references to thirteen views of the fragment_file layout, plus static entry
 * points that create or wrap a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_file, and each bind overload ends in the base bind with the same layout id, so
 * callers always receive this abstract type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The subclass constructor supplies the view objects, and
 * this class only stores them.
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
 * Abstract because the binding work lives in FragmentFileBindingImpl. This type only exposes the
 * views, and the layout declares no variables.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout botBar;

    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clDelete;

    @NonNull
    public final ConstraintLayout clRename;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView filePath;

    @NonNull
    public final ImageView ivNodata;

    @NonNull
    public final ImageView ivRename;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TwinklingRefreshLayout mRefreshLayout;

    @NonNull
    public final View mToolBarContainer;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvRename;

    /**
     * Only stores what it is given. FragmentFileBindingImpl passes the views in exactly this
     * parameter order, so any change to the list must be mirrored there, or views land in the
     * wrong fields.
     */
    protected FragmentFileBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout botBar,
            @NonNull ConstraintLayout clAll,
            @NonNull ConstraintLayout clDelete,
            @NonNull ConstraintLayout clRename,
            @NonNull EditText etSearch,
            @NonNull TextView filePath,
            @NonNull ImageView ivNodata,
            @NonNull ImageView ivRename,
            @NonNull RecyclerView mRecyclerView,
            @NonNull TwinklingRefreshLayout mRefreshLayout,
            @NonNull View mToolBarContainer,
            @NonNull TextView tvDate,
            @NonNull TextView tvRename) {
        // _localFieldCount tells the base class how many observable fields to track;
        // FragmentFileBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.botBar = botBar;
        this.clAll = clAll;
        this.clDelete = clDelete;
        this.clRename = clRename;
        this.etSearch = etSearch;
        this.filePath = filePath;
        this.ivNodata = ivNodata;
        this.ivRename = ivRename;
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.mToolBarContainer = mToolBarContainer;
        this.tvDate = tvDate;
        this.tvRename = tvRename;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The shared path for both parent-taking overloads: inflates the layout and maps its views
        // through the given component.
        return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the result is a detached view tree.
        return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, null, false, component);
    }

    @NonNull
    public static FragmentFileBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view must be the root of a fragment_file
        // layout for the cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up a binding for the view with this layout id; the cast narrows its
        // general ViewDataBinding result.
        return (FragmentFileBinding)bind(component, view, R.layout.fragment_file);
    }
}
