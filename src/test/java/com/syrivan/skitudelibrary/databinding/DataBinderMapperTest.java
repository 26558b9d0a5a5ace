/*
 * Checks the library's generated data binding classes under Robolectric, using an
 * AppCompatActivity built in setUp and its LayoutInflater. Bindings are made through
 * setContentView, through the static inflate and through DataBindingUtil.inflate; the tests then
 * check their included layouts' views and root parents. Every R.layout field is also walked
 * through DataBinderMapperImpl, checking that each known layout maps to its own id and to a
 * BindingImpl class named after it. Unknown layouts, BR ids and mismatched or missing tags are
 * checked last.
 */
package com.syrivan.skitudelibrary.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrivan.skitudelibrary.DataBinderMapperImpl;
import com.syrivan.skitudelibrary.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it has a window and a
        // content frame for setContentView.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    @Test
    public void setContentViewGivesTheBindingWithItsAppBarAndPlaceholder() {
        WebcamsRecyclerBinding binding = DataBindingUtil.setContentView(activity, R.layout.webcams_recycler);

        assertTrue(binding instanceof WebcamsRecyclerBindingImpl);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding's root replaces the activity content as the first child of
        // android.R.id.content.
        assertSame(binding.getRoot(), content.getChildAt(0));
        // The root view resolves back to this same binding instance.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // Views reached through the include bindings are the same instances findViewById finds in
        // the activity.
        assertSame(binding.appBarLayout.appBar, activity.findViewById(R.id.appBar));
        assertSame(binding.placeholder.placeholderText, activity.findViewById(R.id.placeholderText));
        assertSame(binding.recyclerWebcams, activity.findViewById(R.id.recyclerWebcams));
        // the tags that located the root and the includes are cleared once bound
        assertNull(binding.getRoot().getTag());
        // Flushing the pending bindings leaves none pending.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void inflateGivesTheFirstCommitBindingsWithTheirIncludes() {
        ComposableActivityBinding composable = ComposableActivityBinding.inflate(inflater);
        assertNotNull(composable.appBarLayout.appBar);
        assertNotNull(composable.placeholder.placeholderBackground);
        assertNotNull(composable.composeView);

        SosBinding sos = SosBinding.inflate(inflater);
        assertNotNull(sos.appBarLayout.appBar);
        // SosBinding's root is its contentFrame view itself.
        assertSame(sos.contentFrame, sos.getRoot());

        CardTimelineTrackBinding card = CardTimelineTrackBinding.inflate(inflater);
        // Two includes of the same layout get separate bindings, each under its own constraint
        // container.
        assertNotSame(card.likes, card.likesShimmer);
        assertSame(card.constLikes, card.likes.getRoot().getParent());
        assertSame(card.constLikesShimmer, card.likesShimmer.getRoot().getParent());

        // A null parent with attachToParent false gives a detached root.
        TrackDetailBinding track = DataBindingUtil.inflate(inflater, R.layout.track_detail, null, false);
        assertNotSame(track.cardViewElevation, track.cardViewVelocity);
        assertNotSame(track.ConstraintDadesDesglose, track.ConstraintDadesSlopesDetail);
        assertSame(track.constLikes, track.likes.getRoot().getParent());
        assertSame(track.contentFrame, track.barSkitude.getRoot().getParent());
        assertNotNull(track.pieChart);
        assertNotNull(track.btnLoadMore2);
        track.executePendingBindings();
        // Executing the outer binding also executes the included likes binding.
        assertFalse(track.likes.hasPendingBindings());
    }

    @Test
    public void everyLayoutOfTheMapperInflatesToItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // Tags have the form layout/<name>_0; getLayoutId answers 0 for names the mapper does
            // not know, and those fields are skipped.
            String tag = "layout/" + field.getName() + "_0";
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId == 0) {
                continue;
            }
            // getInt(null) reads the static layout id from R.layout.
            assertEquals(field.getInt(null), layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            StringBuilder className = new StringBuilder();
            // Uppercases the first letter of each underscore part, e.g. webcams_recycler becomes
            // WebcamsRecycler.
            for (String part : field.getName().split("_")) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(className + "BindingImpl", binding.getClass().getSimpleName());
            count++;
        }
        // Exactly 93 layouts must map; adding or dropping a bound layout changes this count.
        assertEquals(93, count);
    }

    @Test
    public void unknownLayoutsGiveNoBindingAndMismatchedTagsThrow() {
        // a layout the mapper doesn't know inflates, but has no binding
        assertNull(DataBindingUtil.inflate(inflater, R.layout.splashscreen_launcher, null, false));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Unknown layouts map to id 0, matching the null binding above.
        assertEquals(0, mapper.getLayoutId("layout/splashscreen_launcher_0"));
        // BR id 0 converts to "_all"; id 1 converts to null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));

        View appbar = inflater.inflate(R.layout.appbar, null, false);
        // bind checks the view's tag against its own layout and quotes the tag it received in the
        // message.
        IllegalArgumentException wrongLayout = assertThrows(IllegalArgumentException.class, () -> SosBinding.bind(appbar));
        assertEquals("The tag for sos is invalid. Received: layout/appbar_0", wrongLayout.getMessage());

        // A view with no tag fails before any layout check.
        RuntimeException untagged = assertThrows(RuntimeException.class, () -> SosBinding.bind(new View(activity)));
        assertEquals("view must have a tag", untagged.getMessage());

        View unknown = new View(activity);
        unknown.setTag("layout/unknown_0");
        // A tag that names no known layout makes the generic bind throw as well.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(unknown));
    }
}
