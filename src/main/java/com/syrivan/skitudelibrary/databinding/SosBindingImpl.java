/*
 * Builds the concrete binding for the sos layout: mapBindings walks the inflated tree once into 21
 * slots, where slot 0 is the root, slot 1 the included app bar binding and slots 2 to 20 the views
 * with ids, and the private constructor casts each slot into a SosBinding field. A long bitmask of
 * dirty flags decides when rebinding is pending. Bit 0 is set when the nested app bar binding
 * reports a change, and invalidateAll sets bit 1. The layout declares no variables, so
 * executeBindings only clears the flags and runs the app bar binding. Invalidation, pending checks
 * and the lifecycle owner are all passed on to appBarLayout, so the two bindings act as one unit.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivan.skitudelibrary.BR;

public class SosBindingImpl extends SosBinding {

    /**
     * Sized 21 to match the binding slot count. The include hangs under slot 0 (the root), puts
     * the appbar layout's binding in slot 1, and is why slot 1 holds a binding instead of a View.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.syrivan.skitudelibrary.R.layout.appbar});
        // Maps each view id to its slot in the bindings array. Every index must agree with the
        // cast at the same index in the private constructor: for example, area_centre_sos goes to
        // slot 2, which becomes areaCentreSos.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.area_centre_sos, 2);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.linearlayout_back, 3);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.textCordinates, 4);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.layout_lat, 5);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.textView_lat, 6);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.textView_coords_lat, 7);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.layout_long, 8);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.textView_long, 9);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.textView_coords_long, 10);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.layout_client_support, 11);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.telephoneImage, 12);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.text_client_support, 13);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.text_telephone, 14);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.layout_other_phones, 15);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.text_other_phones, 16);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.layout_icon_holder, 17);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.button_callSos, 18);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.iconPhoneButton, 19);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.textButtonSOS, 20);
    }

    public SosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[21] from root's tree; that array is handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the single observed field, the app bar binding, which
        // onFieldChange knows as id 0. The root in slot 0 becomes contentFrame, so the layout root
        // must be a RelativeLayout or the cast fails.
        super(bindingComponent, root, 1
            , (com.syrivan.skitudelibrary.databinding.AppbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Registers appBarLayout as a child of this binding, so its rebinding runs under this one.
        this.setContainedBinding(this.appBarLayout);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first frame gets a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of bit 1 rather than an OR, so any earlier bits are replaced by
                // the single invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so one scheduled pass covers both
        // bindings.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a change made on another thread
        // is visible.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child binding counts as pending for this one.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored, and the method returns true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so observers in the included layout follow the same
        // lifecycle.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar binding, exists; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.syrivan.skitudelibrary.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.syrivan.skitudelibrary.databinding.AppbarBinding AppBarLayout, int fieldId) {
        // Only a change reported as BR._all marks bit 0; a change to a specific field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change arriving
            // during execution sets fresh bits and is not lost.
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
