/*
 * Binds the track-detail layout by finding its 65 views and six nested layout bindings in the
 * inflated tree, then keeps those nested bindings in step with this one. The static tables tell
 * mapBindings where each view lands in a 65-slot array, and the private constructor hands those
 * slots to the TrackDetailBinding superclass. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the six included bindings. A single long, mDirtyFlags,
 * records whether a rebind is pending: onFieldChange sets one bit per included binding,
 * invalidateAll sets bit 6, and executeBindings clears it before running the children.
 */
package com.syrivan.skitudelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrivan.skitudelibrary.BR;

public class TrackDetailBindingImpl extends TrackDetailBinding  {

    /**
     * Tells mapBindings which slots hold included layouts. Each setIncludes(index, names, slots,
     * layoutIds) call says that the view in slot index contains includes whose bindings go into
     * the listed slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each remaining view id to a fixed slot from 12 to 64. Slots 0 to 11 are filled instead
     * from the root, the tagged containers and the included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 65 is the total slot count and must equal the count passed to mapBindings: slot 0 for
        // the root, 1 to 5 for the container views, 6 to 11 for the included bindings and 12 to 64
        // for views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(65);
        sIncludes.setIncludes(1, 
            new String[] {"bar_skitude"},
            new int[] {6},
            new int[] {com.syrivan.skitudelibrary.R.layout.bar_skitude});
        // Both includes use the same layout, so only their slot numbers, 8 and 11, tell them
        // apart. Swapping those numbers would swap which CardGraphTrackDetailBinding the
        // superclass receives in each of its two parameters.
        sIncludes.setIncludes(2, 
            new String[] {"card_graph_track_detail", "card_graph_track_detail"},
            new int[] {8, 11},
            new int[] {com.syrivan.skitudelibrary.R.layout.card_graph_track_detail, com.syrivan.skitudelibrary.R.layout.card_graph_track_detail});
        sIncludes.setIncludes(3, 
            new String[] {"likes_bar"},
            new int[] {7},
            new int[] {com.syrivan.skitudelibrary.R.layout.likes_bar});
        sIncludes.setIncludes(4, 
            new String[] {"summary_track_detail"},
            new int[] {9},
            new int[] {com.syrivan.skitudelibrary.R.layout.summary_track_detail});
        sIncludes.setIncludes(5, 
            new String[] {"summary_track_detail"},
            new int[] {10},
            new int[] {com.syrivan.skitudelibrary.R.layout.summary_track_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.track_detail_layout, 12);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.scroll_track_detail, 13);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.dayTrack, 14);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.avatar_image, 15);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.username, 16);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.padlock, 17);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.image_type, 18);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.text_day_of_year_track, 19);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.resort_track, 20);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.map_track, 21);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.progressbar_map, 22);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.container_map, 23);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.testButtonOpenTrackDetailMap, 24);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.dadesTrack, 25);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.viewToGetUuid, 26);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.guideline, 27);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.dada1, 28);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.labeldada1, 29);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.separator, 30);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.barrierHoritzontal, 31);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.dada3, 32);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.labeldada3, 33);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.dada2, 34);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.labeldada2, 35);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.separator2, 36);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.dada4, 37);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.labeldada4, 38);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.separator_likes, 39);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.cardViewTram, 40);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.dadesTram, 41);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.titleTram, 42);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.recyclerTrams, 43);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.summaryloadMoreTram, 44);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.cardViewPhotos, 45);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.recyclerPhotos, 46);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.indicator, 47);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.cardViewBaixades, 48);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.titleDesglose, 49);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.titleDesgloseDistance, 50);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.recycler_desglose, 51);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.summaryloadMore2, 52);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.btnLoadMore2, 53);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.cardViewSlopesDetail, 54);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.titleSlopesDetail, 55);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.pieChart, 56);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.titlePistasMasEsquiada, 57);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.textPercentTime, 58);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.recycler_pista_mas_esquiada, 59);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.btnLoadMore3, 60);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.cardViewOtrosDatos, 61);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.relativeOtrosDatos, 62);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.titleOtrosDatos, 63);
        sViewsWithIds.put(com.syrivan.skitudelibrary.R.id.recycler_otros_datos, 64);
    }
    /**
     * Root ConstraintLayout taken from slot 0, kept here because the superclass constructor has no
     * parameter for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and returns an array of 65 entries laid out
     * as the static tables describe; the private constructor then unpacks that array.
     */
    public TrackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must sit in the same position as the matching superclass constructor
     * parameter. If two misplaced slots have the same view type, the wrong view is bound with no
     * error; if the types differ, the cast throws ClassCastException.
     */
    private TrackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of locally observed fields, one per included binding, matching the
        // six cases in onFieldChange and the dirty bits 0x1 through 0x20.
        super(bindingComponent, root, 6
            , (com.syrivan.skitudelibrary.databinding.SummaryTrackDetailBinding) bindings[9]
            , (com.syrivan.skitudelibrary.databinding.SummaryTrackDetailBinding) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (com.syrivan.skitudelibrary.databinding.BarSkitudeBinding) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[53]
            , (com.google.android.material.button.MaterialButton) bindings[60]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (com.syrivan.skitudelibrary.databinding.CardGraphTrackDetailBinding) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[61]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (com.syrivan.skitudelibrary.databinding.CardGraphTrackDetailBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[47]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (com.syrivan.skitudelibrary.databinding.LikesBarBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (com.syrivan.skitudelibrary.charting.charts.PieChart) bindings[56]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ScrollView) bindings[13]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[44]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[26]
            );
        // setContainedBinding links each included binding to this one as its container, so the
        // nested binding's rebind requests are routed through this binding instead of being
        // scheduled on their own.
        setContainedBinding(this.ConstraintDadesDesglose);
        setContainedBinding(this.ConstraintDadesSlopesDetail);
        setContainedBinding(this.barSkitude);
        setContainedBinding(this.cardViewElevation);
        setContainedBinding(this.cardViewVelocity);
        // The root and the five container views were found through the binding tags that
        // mapBindings reads; clearing those tags here frees them for other use.
        this.constLikes.setTag(null);
        this.contentFrame.setTag(null);
        setContainedBinding(this.likes);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeDesglose.setTag(null);
        this.relativeSlopesDetail.setTag(null);
        this.trackDetailData.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        // invalidateAll then marks everything dirty and schedules the first bind; it must come
        // last because it uses the included-binding fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field initialiser sets all bits, but it is overwritten here at the end of construction.
     * The method assigns 0x40 rather than OR-ing it in, which drops any child bits; since any
     * nonzero value counts as pending, hasPendingBindings still returns true. Each included
     * binding is invalidated as well, and requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this object's monitor,
        // so a bit set by a change handler cannot interleave with this reset.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        barSkitude.invalidateAll();
        likes.invalidateAll();
        cardViewElevation.invalidateAll();
        ConstraintDadesDesglose.invalidateAll();
        ConstraintDadesSlopesDetail.invalidateAll();
        cardViewVelocity.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then each included binding in a fixed order, and
     * returns true at the first one with work pending. It returns false only when the flags are
     * zero and none of the six children has anything pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barSkitude.hasPendingBindings()) {
            return true;
        }
        if (likes.hasPendingBindings()) {
            return true;
        }
        if (cardViewElevation.hasPendingBindings()) {
            return true;
        }
        if (ConstraintDadesDesglose.hasPendingBindings()) {
            return true;
        }
        if (ConstraintDadesSlopesDetail.hasPendingBindings()) {
            return true;
        }
        if (cardViewVelocity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to all six included bindings after the superclass call, so any
     * lifecycle-aware data inside them follows the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barSkitude.setLifecycleOwner(lifecycleOwner);
        likes.setLifecycleOwner(lifecycleOwner);
        cardViewElevation.setLifecycleOwner(lifecycleOwner);
        ConstraintDadesDesglose.setLifecycleOwner(lifecycleOwner);
        ConstraintDadesSlopesDetail.setLifecycleOwner(lifecycleOwner);
        cardViewVelocity.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification, by its local field id, to the handler for that included
     * binding. Any id outside 0 to 5 returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintDadesDesglose((com.syrivan.skitudelibrary.databinding.SummaryTrackDetailBinding) object, fieldId);
            case 1 :
                return onChangeCardViewElevation((com.syrivan.skitudelibrary.databinding.CardGraphTrackDetailBinding) object, fieldId);
            case 2 :
                return onChangeConstraintDadesSlopesDetail((com.syrivan.skitudelibrary.databinding.SummaryTrackDetailBinding) object, fieldId);
            case 3 :
                return onChangeCardViewVelocity((com.syrivan.skitudelibrary.databinding.CardGraphTrackDetailBinding) object, fieldId);
            case 4 :
                return onChangeBarSkitude((com.syrivan.skitudelibrary.databinding.BarSkitudeBinding) object, fieldId);
            case 5 :
                return onChangeLikes((com.syrivan.skitudelibrary.databinding.LikesBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the whole nested binding changed, sets bit 0x1 and
     * returns true; any specific field id is ignored and returns false. The five handlers below
     * follow the same pattern, each with its own bit from the flag table.
     */
    private boolean onChangeConstraintDadesDesglose(com.syrivan.skitudelibrary.databinding.SummaryTrackDetailBinding ConstraintDadesDesglose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewElevation(com.syrivan.skitudelibrary.databinding.CardGraphTrackDetailBinding CardViewElevation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConstraintDadesSlopesDetail(com.syrivan.skitudelibrary.databinding.SummaryTrackDetailBinding ConstraintDadesSlopesDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewVelocity(com.syrivan.skitudelibrary.databinding.CardGraphTrackDetailBinding CardViewVelocity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a BR._all change from barSkitude turns flags 0x0 into 0x10, and
     * hasPendingBindings then returns true until executeBindings clears it.
     */
    private boolean onChangeBarSkitude(com.syrivan.skitudelibrary.databinding.BarSkitudeBinding BarSkitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikes(com.syrivan.skitudelibrary.databinding.LikesBarBinding Likes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before running the children, so a change that arrives while
     * they bind sets a fresh bit and is not lost. executeBindingsOn then runs each included
     * binding's pending work, in the order listed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(barSkitude);
        executeBindingsOn(likes);
        executeBindingsOn(cardViewElevation);
        executeBindingsOn(ConstraintDadesDesglose);
        executeBindingsOn(ConstraintDadesSlopesDetail);
        executeBindingsOn(cardViewVelocity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ConstraintDadesDesglose
        flag 1 (0x2L): cardViewElevation
        flag 2 (0x4L): ConstraintDadesSlopesDetail
        flag 3 (0x8L): cardViewVelocity
        flag 4 (0x10L): barSkitude
        flag 5 (0x20L): likes
        flag 6 (0x40L): null
    flag mapping end*/
}
