/*
 * Concrete binding for acticity_trans_result that puts the layout's views into the parent's fields
 * once and then has nothing to update. sViewsWithIds maps ids to slots of the mapBindings array,
 * which the private constructor casts by index. mDirtyFlags is the one piece of mutable state, set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, always under this
 * object's lock.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;

public class ActicityTransResultBindingImpl extends ActicityTransResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 7 the id'd views; each number must stay equal to the
        // index cast for that field below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.cl_input_conent, 2);
        sViewsWithIds.put(R.id.result_text, 3);
        sViewsWithIds.put(R.id.tv_text_size, 4);
        sViewsWithIds.put(R.id.tv_to_fy, 5);
        sViewsWithIds.put(R.id.tv_to_save, 6);
        sViewsWithIds.put(R.id.tv_to_export, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActicityTransResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: seven id'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActicityTransResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's fields, not slots: tvToExport is read from slot 7 before
        // tvToFy from 5 and tvToSave from 6.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (View) bindings[1]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root ConstraintLayout from slot 0 gets its tag cleared and is then tagged with this
        // binding by setRootTag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags was set to all bits by its initializer; this lowers it to 1 and requests the
        // first rebind.
        invalidateAll();
    }

    /**
     * Sets the only dirty bit under the lock before requesting a rebind from the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock; no views are touched, so afterwards hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
