/*
 * Concrete binding for the phone-login layout: it finds 25 views by id, places them in a 26-slot
 * array with the root at slot 0, and hands them to the base constructor. A dirty-flag word records
 * pending refreshes, yet no view property depends on a variable, so executeBindings only clears
 * the flags. setListener stores the listener without touching the flags or scheduling a rebind.
 */
package com.soldevex.yyzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;
import com.soldevex.yyzh.BR;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot that must match the index the constructor casts, e.g.
        // R.id.etPhone goes to slot 5, which becomes the etPhone argument.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(com.soldevex.yyzh.R.id.textView2, 11);
        sViewsWithIds.put(R.id.tv_userxy, 12);
        sViewsWithIds.put(R.id.tv_ysxy, 13);
        sViewsWithIds.put(R.id.cl_login_btn, 14);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl4, 15);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl5, 16);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl6, 17);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline8, 18);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.textView, 19);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.view, 20);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline9, 21);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline10, 22);
        sViewsWithIds.put(R.id.ic_wechat_login, 23);
        sViewsWithIds.put(R.id.iv_qq_login, 24);
        sViewsWithIds.put(R.id.checkBox, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots hold the root at 0 and the 25 id-mapped views at 1 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable data objects are tracked by this binding.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (com.soldevex.yyzh.view.CodeButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; every other view was found by id rather than by tag.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so bind on that root finds it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, replacing the all-ones start value, so
                // hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; here that means 0x2 from invalidateAll, because
            // setListener never sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than listener, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            // The cast throws ClassCastException if a non-listener object is passed under the
            // listener id.
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // Only stores the reference; no flag is set, no rebind is requested, and no binding pass
        // reads it.
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock consumes all pending bits; with no bound
            // expressions nothing else happens in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
