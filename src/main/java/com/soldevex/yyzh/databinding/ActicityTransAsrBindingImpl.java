/*
 * Concrete binding for acticity_trans_asr that maps the layout's views into the parent's fields
 * once and then has no expressions to update. sViewsWithIds assigns each id a slot in the array
 * mapBindings returns, and the private constructor casts the slots by index. mDirtyFlags alone
 * tracks pending work: set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings under this object's lock.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.newyyzh2.R;

public class ActicityTransAsrBindingImpl extends ActicityTransAsrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 hold the id'd views, slot 0 the root; changing a number here needs the
        // matching cast in the private constructor changed too.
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
        sViewsWithIds.put(com.soldevex.yyzh.R.id.show_partial_check, 11);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.auto_tts_check, 12);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.eng_tts_type_group, 13);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.eng_tts_us_radio, 14);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.eng_tts_uk_radio, 15);
        sViewsWithIds.put(R.id.hold_speak_btn, 16);
        sViewsWithIds.put(com.soldevex.yyzh.R.id.hold_speak_Englishbtn, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActicityTransAsrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: 17 id'd views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActicityTransAsrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: engTtsUkRadio comes before engTtsUsRadio but
        // is read from slot 15, while the US radio is slot 14, and holdSpeakBtn and
        // holdSpeakEnglishbtn come from slots 16 and 17.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (RadioGroup) bindings[13]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (Spinner) bindings[6]
            , (Button) bindings[16]
            , (Button) bindings[17]
            , (LinearLayout) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (CheckBox) bindings[11]
            , (Spinner) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        // The root ConstraintLayout has its layout tag cleared, then setRootTag stores this
        // binding on root so a later lookup for that view finds it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every flag bit, so this lowers the flags to 1 and
        // requests the first rebind.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then lets the base class schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a change made on another thread is
     * seen.
     */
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
     * Ignores the id and value, stores nothing, and returns true.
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
     * Clears the flags under the lock; there are no views to refresh, so a call only ends the
     * pending state.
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
