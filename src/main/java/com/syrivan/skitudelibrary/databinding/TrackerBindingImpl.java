/*
 * Locates the tracker layout's views in an inflated tree and runs the update cycle for a layout
 * that declares no variables of its own but contains the app bar binding. Static tables map each
 * view id to a slot in a 24-entry array, which mapBindings fills before the constructor hands the
 * slots to the superclass in its parameter order. The mDirtyFlags field records pending work: bit
 * 0x1 is set when the app bar reports a whole change and bit 0x2 by invalidateAll. executeBindings
 * clears both bits and then runs the app bar's own pending bindings, and every access to the flags
 * synchronizes on the instance.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivan.skitudelibrary.BR;
import com.syrivan.skitudelibrary.R;

/**
 * Concrete binding for tracker; no variables, only the included appBarLayout needs rebinding.
 */
public class TrackerBindingImpl extends TrackerBinding {

    /**
     * Declares that the root at index 0 includes the appbar layout, whose binding lands in slot 1
     * of the 24-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.syrivan.skitudelibrary.R.layout.appbar});
        // Slots 2 through 23 are the views found by id, so together with slots 0 and 1 all 24
        // entries are covered.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollArrow, 2);
        sViewsWithIds.put(R.id.trackingValues, 3);
        sViewsWithIds.put(R.id.textViewCrono, 4);
        sViewsWithIds.put(R.id.distanceValue, 5);
        sViewsWithIds.put(R.id.distanceUnit, 6);
        sViewsWithIds.put(R.id.meanSpeed, 7);
        sViewsWithIds.put(R.id.meanSpeedUnit, 8);
        sViewsWithIds.put(R.id.gpsIcon, 9);
        sViewsWithIds.put(R.id.btnTypeTrack, 10);
        sViewsWithIds.put(R.id.imageTrackType, 11);
        sViewsWithIds.put(R.id.btnCamera, 12);
        sViewsWithIds.put(R.id.btnCamerBackground, 13);
        sViewsWithIds.put(R.id.btnStart, 14);
        sViewsWithIds.put(R.id.btnPause, 15);
        sViewsWithIds.put(R.id.txtBtnPause, 16);
        sViewsWithIds.put(R.id.relativeTrackPuased, 17);
        sViewsWithIds.put(R.id.btnReStart, 18);
        sViewsWithIds.put(R.id.txtBtnRestart, 19);
        sViewsWithIds.put(R.id.btnFinish, 20);
        sViewsWithIds.put(R.id.txtBtnStop, 21);
        sViewsWithIds.put(R.id.coundownLayout, 22);
        sViewsWithIds.put(R.id.countdownLabel, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once, filling a 24-entry array from the include and id tables before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, used for the app bar as id 0. Slot numbers
        // come from the id table; for example, R.id.btnCamerBackground maps to 13, so bindings[13]
        // becomes the second view argument.
        super(bindingComponent, root, 1
            , (com.syrivan.skitudelibrary.databinding.AppbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Registers the app bar as a child so its change notifications arrive at onFieldChange as
        // local field 0.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root container, which mapBindings has already used to place it at
        // index 0.
        this.mboundView0.setTag(null);
        // Records this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer, so the flags end as 0x2 instead of all ones, and a
        // first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, then invalidates the app bar before requesting a rebind, so the child's
     * work is already pending when executeBindings reaches it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work from either level: nonzero local flags, or anything the app bar still
     * has to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the app bar so both levels observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No variables are declared, so nothing is stored, and the call returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only local field 0, the app bar, is watched, and any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.syrivan.skitudelibrary.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true to trigger a rebind. A
     * specific property id returns false.
     */
    private boolean onChangeAppBarLayout(com.syrivan.skitudelibrary.databinding.AppbarBinding AppBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before doing any work, so a change that arrives during the
     * app bar's pass sets fresh bits instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
