/*
 * Concrete binding for dialog_choose_yz. The static table numbers eleven ids 1 to 11, mapBindings
 * collects those views plus the root into a twelve-slot array, and the constructor hands them to
 * DialogChooseYzBinding in its parameter order. There are no variables and no observed fields.
 * invalidateAll raises one bit, and executeBindings clears it without binding anything.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public class DialogChooseYzBindingImpl extends DialogChooseYzBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the listed order of ids. For example, tv_chinese_high is slot 6, after
        // tv_sc at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 1);
        sViewsWithIds.put(R.id.tv_chinese, 2);
        sViewsWithIds.put(R.id.tv_english, 3);
        sViewsWithIds.put(R.id.tv_hb, 4);
        sViewsWithIds.put(R.id.tv_sc, 5);
        sViewsWithIds.put(R.id.tv_chinese_high, 6);
        sViewsWithIds.put(R.id.tv_speek_flied, 7);
        sViewsWithIds.put(R.id.tv_travel_flied, 8);
        sViewsWithIds.put(R.id.tv_new_sale_flied, 9);
        sViewsWithIds.put(R.id.tv_zf_filed, 10);
        sViewsWithIds.put(R.id.tv_yl_filed, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChooseYzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogChooseYzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field to slot: ivDelete 1, tvChinese 2, tvChineseHigh 6, tvEnglish 3, tvHb 4,
        // tvNewSaleFlied 9, tvSc 5, tvSpeekFlied 7, tvTravelFlied 8, tvYlFiled 11, tvZfFiled 10.
        // Ten of the slots are TextViews, so swapping two of their indices would compile and run
        // but wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any nonzero value keeps hasPendingBindings true.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock in one step matters for a concurrent
            // invalidateAll. If it lands before this step, it is consumed here; if after, it stays
            // pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
