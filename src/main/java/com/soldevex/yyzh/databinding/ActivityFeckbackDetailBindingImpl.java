/*
 * Wires the views of the feedback-detail layout into the fields of its abstract binding parent. A
 * static table gives each view id an index in the array that mapBindings fills from the root view.
 * The private constructor casts those entries and passes them to the parent constructor in that
 * constructor's parameter order. The layout has no variables, so a binding pass only reads and
 * clears the dirty flag.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;

public class ActivityFeckbackDetailBindingImpl extends ActivityFeckbackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is absent because it holds the root ConstraintLayout. Ids 1 to 9 decide which
        // array entry each typed view lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.textView10, 2);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.constraintLayout15, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.muppicRecyclerView, 5);
        sViewsWithIds.put(R.id.iv_nodata, 6);
        sViewsWithIds.put(R.id.mRefreshLayout, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
        sViewsWithIds.put(R.id.add_feckback, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeckbackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array length: the root at index 0 plus nine mapped ids. It must grow
        // whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFeckbackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange can return false. The
        // casts follow the parent's parameter order, not index order. For example, the first
        // parameter receives index 9, the add_feckback view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root carry this binding, so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass is only requested once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here. Any nonzero value makes hasPendingBindings report
                // true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables to match, so this returns true for every id without storing
            // anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the same lock as invalidateAll keeps an invalidation from
        // slipping in between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
