/*
 * Concrete binding for the password login screen. The static block maps 26 view ids to slot
 * numbers. mapBindings walks the inflated tree and fills a 27-slot array, with slot 0 for the root
 * ConstraintLayout and slots 1 to 26 for the id-mapped views. The private constructor then casts
 * those slots into the base class fields. A single long of dirty flags, read and written while
 * synchronized on this, records whether bindings are pending: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;
import com.soldevex.yyzh.BR;

public class ActivityPwdLoginBindingImpl extends ActivityPwdLoginBinding {

    /**
     * Null because the layout pulls in no included layouts; it is passed to mapBindings unchanged.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set (-1L) and is overwritten by invalidateAll at the end of
     * construction, so a newly built binding reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Key is a view id and value is its slot index in the bindings array. Numbering starts at
        // 1 because slot 0 is reserved for the root view.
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
        sViewsWithIds.put(R.id.tv_forget_pwd, 10);
        sViewsWithIds.put(R.id.tv_phone_login, 11);
        sViewsWithIds.put(R.id.cl_login_btn, 12);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.textView2, 13);
        sViewsWithIds.put(R.id.tv_userxy, 14);
        sViewsWithIds.put(R.id.tv_ysxy, 15);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl4, 16);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl5, 17);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.gl6, 18);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline8, 19);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.textView, 20);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.view, 21);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline9, 22);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.guideline10, 23);
        sViewsWithIds.put(R.id.ic_wechat_login, 24);
        sViewsWithIds.put(R.id.iv_qq_login, 25);
        sViewsWithIds.put(R.id.checkBox, 26);
    }

    public ActivityPwdLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: the root plus the 26 entries put into sViewsWithIds. Adding a
        // mapped view means raising this number and extending the cast list in the private
        // constructor to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityPwdLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked; this matches
        // onFieldChange returning false. Each cast index must match the slot given in the static
        // block: checkBox is slot 26 and etPhone slot 5, for example. A mismatch either fails with
        // ClassCastException or wires the wrong widget of the same type.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[21]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared first. setRootTag then records this binding on the root
        // view so the library can find it from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value here makes hasPendingBindings return true until executeBindings
            // resets the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so flags set on another thread are seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.listener is the id generated for the @Bindable mListener, and any other id returns
        // false so the caller learns the variable is not part of this layout. A value that is not
        // an OnClickListener throws ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Stores the reference that getListener returns.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so no field change can
        // invalidate this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock. The flags set by invalidateAll are consumed here, and
        // hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
