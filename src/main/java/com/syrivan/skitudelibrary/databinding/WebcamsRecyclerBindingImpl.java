/*
 * Implements the webcams_recycler binding by finding five views and two nested bindings in the
 * inflated tree. It forwards invalidation, pending checks, lifecycle owner and execution to the
 * app bar and placeholder bindings. A long of dirty flags, guarded by this object's monitor,
 * tracks pending work: 0x1 for the app bar, 0x2 for the placeholder and 0x4 for a full
 * invalidation. executeBindings only clears those flags and runs the two included bindings.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrivan.skitudelibrary.BR;

public class WebcamsRecyclerBindingImpl extends WebcamsRecyclerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, which holds the appbar and placeholder includes
        // placed in slots 1 and 2. The id table puts the progress bar and the recycler in slots 3
        // and 4, which gives the array size of 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"appbar", "placeholder"},
            new int[] {1, 2},
            new int[] {com.syrivan.skitudelibrary.R.layout.appbar,
                com.syrivan.skitudelibrary.R.layout.placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.progressBar, 3);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.recyclerWebcams, 4);
    }

    public WebcamsRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebcamsRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields, one per included binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.syrivan.skitudelibrary.databinding.AppbarBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.syrivan.skitudelibrary.databinding.PlaceholderBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Linking each include as a contained binding routes its rebind requests through this
        // binding. Clearing the root's tag removes the marker that mapBindings used to find it.
        setContainedBinding(this.appBarLayout);
        this.content.setTag(null);
        setContainedBinding(this.placeholder);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x4 bit, which is enough for hasPendingBindings to report work. It then
     * invalidates both includes and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if its own flags are nonzero or if either include has pending work; the app bar
     * is checked first.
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
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.syrivan.skitudelibrary.databinding.AppbarBinding) object, fieldId);
            case 1 :
                return onChangePlaceholder((com.syrivan.skitudelibrary.databinding.PlaceholderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets the app bar bit 0x1; specific field ids are ignored and return
     * false. onChangePlaceholder does the same with 0x2.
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
    private boolean onChangePlaceholder(com.syrivan.skitudelibrary.databinding.PlaceholderBinding Placeholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the children run, so a change that arrives mid-bind leaves a
     * new bit set for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(placeholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): placeholder
        flag 2 (0x4L): null
    flag mapping end*/
}
