/*
 * Concrete binding for the card timeline layout. It maps the inflated view tree into a 46-slot
 * array, hands the views to the parent constructor by slot, and keeps two nested likes_bar
 * bindings in step with itself. The layout binds no data of its own, so mDirtyFlags only records
 * that a rebind is owed, and executeBindings just clears it and runs the two nested bindings.
 * Changes reported by a nested binding arrive through onFieldChange, set a bit and lead the base
 * class to schedule a rebind. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to both nested bindings after handling this one.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrivan.skitudelibrary.BR;
import com.syrivan.skitudelibrary.R;

@SuppressWarnings("unchecked")
public class CardTimelineTrackBindingImpl extends CardTimelineTrackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 46 slots: slot 0 is the root, slots 1 and 2 are the containers that host the
        // includes, slots 3 and 4 hold the included bindings, and slots 5 to 45 hold the views
        // found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // Slot 1 (constLikes) hosts one likes_bar include, whose binding lands in slot 3 and
        // becomes likes.
        sIncludes.setIncludes(1, 
            new String[] {"likes_bar"},
            new int[] {3},
            new int[] {com.syrivan.skitudelibrary.R.layout.likes_bar});
        // Slot 2 (constLikesShimmer) hosts the second include, bound into slot 4 as likesShimmer.
        sIncludes.setIncludes(2, 
            new String[] {"likes_bar"},
            new int[] {4},
            new int[] {com.syrivan.skitudelibrary.R.layout.likes_bar});
        // Maps each resource id to its slot in the bindings array, so the private constructor can
        // pick views out by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.cardtimeline_data, 7);
        sViewsWithIds.put(R.id.user_info, 8);
        sViewsWithIds.put(R.id.user_photo, 9);
        sViewsWithIds.put(R.id.username, 10);
        sViewsWithIds.put(R.id.privateActivity, 11);
        sViewsWithIds.put(R.id.imageView_activity, 12);
        sViewsWithIds.put(R.id.resort_date, 13);
        sViewsWithIds.put(R.id.resort_name, 14);
        sViewsWithIds.put(R.id.activity_info, 15);
        sViewsWithIds.put(R.id.linearDistance, 16);
        sViewsWithIds.put(R.id.track_distance, 17);
        sViewsWithIds.put(R.id.divider_linearDescend, 18);
        sViewsWithIds.put(R.id.linearDescend, 19);
        sViewsWithIds.put(R.id.track_drop, 20);
        sViewsWithIds.put(R.id.divider_linearAscend, 21);
        sViewsWithIds.put(R.id.linearAscend, 22);
        sViewsWithIds.put(R.id.track_climb, 23);
        sViewsWithIds.put(R.id.divider_linearTime, 24);
        sViewsWithIds.put(R.id.linearTime, 25);
        sViewsWithIds.put(R.id.track_time, 26);
        sViewsWithIds.put(R.id.divider_linearMeanSpeed, 27);
        sViewsWithIds.put(R.id.linearMeanSpeed, 28);
        sViewsWithIds.put(R.id.track_mean_speed, 29);
        sViewsWithIds.put(R.id.thumbnail, 30);
        sViewsWithIds.put(R.id.progressBar, 31);
        sViewsWithIds.put(R.id.separator_likes, 32);
        sViewsWithIds.put(R.id.shimmerLayout, 33);
        sViewsWithIds.put(R.id.containerShimmer, 34);
        sViewsWithIds.put(R.id.cardtimelineDataShimmer, 35);
        sViewsWithIds.put(R.id.userInfoShimmer, 36);
        sViewsWithIds.put(R.id.userPhotoShimmer, 37);
        sViewsWithIds.put(R.id.usernameShimmer, 38);
        sViewsWithIds.put(R.id.privateActivityShimmer, 39);
        sViewsWithIds.put(R.id.imageViewActivityShimmer, 40);
        sViewsWithIds.put(R.id.resortDateShimmer, 41);
        sViewsWithIds.put(R.id.resortNameShimmer, 42);
        sViewsWithIds.put(R.id.thumbnailShimmer, 43);
        sViewsWithIds.put(R.id.progressBarShimmer, 44);
        sViewsWithIds.put(R.id.separatorLikesShimmer, 45);
    }
    /**
     * The root view from slot 0; it is kept so its tag can be cleared, but it is not exposed as a
     * public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardTimelineTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and fills an array of 46 entries using the include and id tables above;
        // the private constructor then reads the views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private CardTimelineTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 counts the nested bindings watched as local fields: field 0 is likesShimmer
        // and field 1 is likes, matching onFieldChange. Each cast below must agree with the type
        // found at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[40]
            , (com.syrivan.skitudelibrary.databinding.LikesBarBinding) bindings[3]
            , (com.syrivan.skitudelibrary.databinding.LikesBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[45]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            );
        // These two containers and the root are not in the id table, so they were located by tag;
        // once they are captured, their tags are cleared so no binding marker stays on the views.
        this.constLikes.setTag(null);
        this.constLikesShimmer.setTag(null);
        // Links each nested binding to this one, so its rebind requests are routed here and run
        // within this binding's pass.
        setContainedBinding(this.likes);
        setContainedBinding(this.likesShimmer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where later bind or getBinding calls on that view
        // find it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with bit 2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        likes.invalidateAll();
        likesShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (likes.hasPendingBindings()) {
            return true;
        }
        if (likesShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        likes.setLifecycleOwner(lifecycleOwner);
        likesShimmer.setLifecycleOwner(lifecycleOwner);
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
                return onChangeLikesShimmer((com.syrivan.skitudelibrary.databinding.LikesBarBinding) object, fieldId);
            case 1 :
                return onChangeLikes((com.syrivan.skitudelibrary.databinding.LikesBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to every field (BR._all) counts: it sets bit 0 and returns true, after which
     * the base class requests a rebind. A single-field change returns false and is ignored here.
     */
    private boolean onChangeLikesShimmer(com.syrivan.skitudelibrary.databinding.LikesBarBinding LikesShimmer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for likesShimmer, but on bit 1: for example, flags of 0x0 become 0x2 when likes
     * reports BR._all.
     */
    private boolean onChangeLikes(com.syrivan.skitudelibrary.databinding.LikesBarBinding Likes, int fieldId) {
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
        executeBindingsOn(likes);
        executeBindingsOn(likesShimmer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): likesShimmer
        flag 1 (0x2L): likes
        flag 2 (0x4L): null
    flag mapping end*/
}
