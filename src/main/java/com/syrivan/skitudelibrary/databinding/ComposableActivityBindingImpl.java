/*
 * Concrete binding for composable_activity: it maps the view tree into five slots, passes them to
 * the parent constructor, and ties the appbar and placeholder bindings to itself. It binds no data
 * of its own, so mDirtyFlags only marks that a rebind is owed. executeBindings clears those flags
 * and runs the two nested bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to both nested bindings.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivan.skitudelibrary.BR;
import com.syrivan.skitudelibrary.R;

@SuppressWarnings("unchecked")
public class ComposableActivityBindingImpl extends ComposableActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: slot 0 is the root, slots 1 and 2 hold the appbar and placeholder
        // bindings it includes directly, and slots 3 and 4 hold the progress bar and compose view
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"appbar", "placeholder"},
            new int[] {1, 2},
            new int[] {com.syrivan.skitudelibrary.R.layout.appbar, com.syrivan.skitudelibrary.R.layout.placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.composeView, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ComposableActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the five-slot array in one walk of root, using the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComposableActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 counts the nested bindings watched as local fields: field 0 is appBarLayout
        // and field 1 is placeholder, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.syrivan.skitudelibrary.databinding.AppbarBinding) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.syrivan.skitudelibrary.databinding.PlaceholderBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Routes the appbar binding's rebind requests through this binding; the same is done for
        // placeholder below.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.placeholder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) marks the whole layout; the nested bindings are invalidated on their
                // own, and then one rebind is requested.
                mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    private boolean onChangeAppBarLayout(com.syrivan.skitudelibrary.databinding.AppbarBinding AppBarLayout, int fieldId) {
        // Only BR._all sets bit 0 and returns true, which makes the base class request a rebind.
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
