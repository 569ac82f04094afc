/*
 * Builds the fragment_me binding and applies one shared click listener to eight of its views: the
 * message and settings icons and six ConstraintLayout rows. mapBindings fills a 16-slot array.
 * Slots 1 to 8 hold those eight views, located by tag rather than by the id table, and slots 9 to
 * 15 hold the id-only views. setListener stores the listener, sets bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the bits under the lock and reassigns the listener to all eight
 * views when any bit is set.
 */
package com.soldevex.yyzh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.BR;
import com.soldevex.yyzh.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views start at slot 9 because slots 1 to 8 are taken by the views that receive
        // the listener, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 9);
        sViewsWithIds.put(R.id.circleImageView, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_userid, 12);
        sViewsWithIds.put(R.id.tv_grade, 13);
        sViewsWithIds.put(R.id.message_read, 14);
        sViewsWithIds.put(R.id.ic_ad, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. For example, circleImageView comes from slot
        // 10, ivMessage from slot 1 and clToVip from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lzj.gallery.library.views.BannerViewPager) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // These eight views were found by their tags, which are now cleared so the tags are free.
        // The views are then reached only through the base class fields.
        this.ivMessage.setTag(null);
        this.ivSetting.setTag(null);
        this.clToVip.setTag(null);
        this.clToconsumptionRecord.setTag(null);
        this.clFeck.setTag(null);
        this.clHelp.setTag(null);
        this.clShareApp.setTag(null);
        this.clAboutUs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a full pass so all eight views get the current listener, null at first, without
        // waiting for setListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone already forces the listener onto every target, so any pending 0x1
                // can be dropped.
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
        if (BR.listener == variableId) {
            // The cast throws ClassCastException if a non-listener object arrives under
            // BR.listener.
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Set under the lock used by executeBindings, so a change made during a pass is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are updated means a listener set mid-pass raises the bit
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x3 covers both bits, so either a new listener (0x1) or a full invalidation (0x2)
        // updates all eight views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener object goes to every view; it receives the clicked view and must
            // tell the eight apart itself, for example by view id.
            this.ivMessage.setOnClickListener(listener);
            this.ivSetting.setOnClickListener(listener);
            this.clToVip.setOnClickListener(listener);
            this.clToconsumptionRecord.setOnClickListener(listener);
            this.clFeck.setOnClickListener(listener);
            this.clHelp.setOnClickListener(listener);
            this.clShareApp.setOnClickListener(listener);
            this.clAboutUs.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
