/*
 * Concrete binding for ActicityTransTextBinding: it locates every id-bearing view once, passes
 * them to the abstract parent, and keeps one dirty bit for rebinds. The static table gives each
 * view id a slot in the array that mapBindings fills. The private constructor reads those slots by
 * the same indices, so the table and the casts must change together. No variables or observable
 * fields exist here, so a rebind only clears the flag and writes nothing to the views.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;

public class ActicityTransTextBindingImpl extends ActicityTransTextBinding  {

    /**
     * Null, so mapBindings resolves no included layouts, only the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and slots 1 to 14 are these views, which is why mapBindings is asked
        // for 15 slots. For example, R.id.hold_speak_btn goes to slot 14 and ends up in
        // holdSpeakBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.cl_input_conent, 2);
        sViewsWithIds.put(R.id.result_text, 3);
        sViewsWithIds.put(R.id.tv_text_size, 4);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.from_lang_spinner, 6);
        sViewsWithIds.put(R.id.to_lang_spinner, 7);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.cl_tras_content, 8);
        sViewsWithIds.put(R.id.tras_result, 9);
        sViewsWithIds.put(R.id.tv_trtext_size, 10);
        sViewsWithIds.put(R.id.tv_to_fy, 11);
        sViewsWithIds.put(R.id.tv_to_save, 12);
        sViewsWithIds.put(R.id.tv_to_export, 13);
        sViewsWithIds.put(R.id.hold_speak_btn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActicityTransTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array. The count 15 must stay above the
        // highest slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActicityTransTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, because nothing is observed. The slots are cast in the parent
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared, and setRootTag then records
        // this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag this binding uses, and schedules the rebind after
                // leaving the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change reports false, since no observable field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so an invalidateAll that runs during this
            // pass sets them again for a later pass.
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
