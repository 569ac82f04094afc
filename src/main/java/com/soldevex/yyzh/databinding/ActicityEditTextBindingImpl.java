/*
 * Concrete binding for acticity_edit_text that locates the layout's views once and afterwards has
 * nothing to update, since it declares no variables and watches no observable fields.
 * sViewsWithIds gives each view id a slot in the array built by mapBindings, and the private
 * constructor casts those slots into the parent's fields. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under
 * this object's lock.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;
import com.soldevex.yyzh.view.BarPercentView;

public class ActicityEditTextBindingImpl extends ActicityEditTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids use slots 1 to 13; each slot number must match
        // the index cast for the same field in the private constructor, or a field gets the wrong
        // view or a ClassCastException is thrown.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.cl_input_conent, 2);
        sViewsWithIds.put(R.id.result_text, 3);
        sViewsWithIds.put(R.id.tv_text_size, 4);
        sViewsWithIds.put(R.id.cl_vocie, 5);
        sViewsWithIds.put(R.id.iv_play_btn, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(gdut.bsx.share2.R.id.progress_circular, 8);
        sViewsWithIds.put(R.id.tv_curr_time, 9);
        sViewsWithIds.put(R.id.tv_total_time, 10);
        sViewsWithIds.put(R.id.tv_to_fy, 11);
        sViewsWithIds.put(R.id.tv_to_save, 12);
        sViewsWithIds.put(R.id.tv_to_export, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActicityEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length for mapBindings: the root in slot 0 plus the 13 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActicityEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order; for example bindings[8]
        // becomes progressCircular because progress_circular was mapped to 8 above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (View) bindings[1]
            , (BarPercentView) bindings[8]
            , (EditText) bindings[3]
            , (SeekBar) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        // The root ConstraintLayout from slot 0 has no public field; its tag is cleared and the
        // root is tagged with this binding so later lookups for root return this object.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags drops from all bits set to 1 and a first
        // rebind is requested.
        invalidateAll();
    }

    /**
     * Marks the single dirty bit under the lock before asking the base class to schedule a rebind.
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
     * Accepts any id and value without storing anything and reports true.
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
     * Swaps the flags to 0 under the lock; with no bound expressions no view changes, and the only
     * effect is that hasPendingBindings turns false.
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
