/*
 * Concrete forgot-password binding: it maps 21 view ids to array indexes, casts them into the
 * parent constructor, and accepts one variable, listener. setVariable routes the listener id to
 * setListener, which stores it in the inherited field read by getListener. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock: invalidation
 * sets it, a pass clears it, and nonzero means work is pending.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;
import com.soldevex.yyzh.BR;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run 1 through 21; index 0 is the root. Each number here must match the index
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.constraintLayout, 2);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl7, 3);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline4, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.constraintLayout2, 6);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline7, 7);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline6, 8);
        sViewsWithIds.put(R.id.etCode, 9);
        sViewsWithIds.put(R.id.getCodeBtn, 10);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.constraintLayout3, 11);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline11, 12);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline12, 13);
        sViewsWithIds.put(R.id.et_pwd, 14);
        sViewsWithIds.put(R.id.cl_login_btn, 15);
        sViewsWithIds.put(R.id.tv_save, 16);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl4, 17);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl5, 18);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl8, 19);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl6, 20);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline9, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, clLoginBtn comes first and
        // takes index 15 from cl_login_btn, while tvSave comes last and takes index 16 from
        // tv_save.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (com.soldevex.yyzh.view.CodeButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag marks the root with this binding;
        // invalidateAll runs only after all fields are set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending for hasPendingBindings until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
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
        // A non-listener object with this id throws ClassCastException in the cast; null is
        // accepted and clears the listener.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Assigns without taking the lock or touching mDirtyFlags, so setting a listener does not
        // request a rebind.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Same lock as invalidateAll, so a concurrent invalidation is not lost between the read
        // and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
