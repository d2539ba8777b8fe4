/*
 * Checks CenteredSnapHelper on real laid-out RecyclerViews under Robolectric. list() builds a
 * measured list; snap() scrolls it, then asks the helper which view to snap to and how far. The
 * tests compare that distance, as {x, y}, with hand-worked positions. The expected numbers line up
 * the start edge of an item with the list's start padding. They go back to the first visible item
 * while more than half of it shows, and on to the next item otherwise.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CenteredSnapHelperTest {

    /** Ten items of 100 px along the orientation in a 250 px list with 10 px start padding. */
    private static RecyclerView list(int orientation) {
        // Padding is 10 on the left and top only, so the start padding is 10 in either orientation
        // and items snap to 10 rather than 0.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, false));
        list.setPadding(10, 10, 0, 0);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // Measuring and laying out by hand gives the children real positions for findSnapView to
        // inspect. At 250 px, two and a half items fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 250, 250);
        return list;
    }

    private static int[] snap(RecyclerView list, int scroll) {
        boolean horizontal = list.getLayoutManager().canScrollHorizontally();
        // Scrolls add up on the same list, because snap() only computes a distance and never
        // scrolls back. The second snap() in a test starts where the first one left off, so 40 and
        // then 50 make 90.
        list.scrollBy(horizontal ? scroll : 0, horizontal ? 0 : scroll);
        CenteredSnapHelper helper = new CenteredSnapHelper();
        View target = helper.findSnapView(list.getLayoutManager());
        return target == null ? null : helper.calculateDistanceToFinalSnap(list.getLayoutManager(), target);
    }

    @Test
    public void snapsToTheStartOfTheNearestItem() {
        RecyclerView list = list(RecyclerView.HORIZONTAL);
        // First item at -30..70: more than half shown, so back to it.
        assertArrayEquals(new int[] {-40, 0}, snap(list, 40));
        // First item at -80..20: less than half shown, so on to the second at 20.
        assertArrayEquals(new int[] {10, 0}, snap(list, 50));
    }

    @Test
    public void verticalListsAndTheEndOfTheList() {
        // A scroll of 90 puts the first item at -80..20 vertically. The second item's top, at 20,
        // is 10 past the top padding, so the snap is {0, 10}.
        assertArrayEquals(new int[] {0, 10}, snap(list(RecyclerView.VERTICAL), 90));
        // 10_000 px is far more than the 1000 px of items, so scrollBy stops at the end, and there
        // the helper finds no view to snap to.
        assertNull(snap(list(RecyclerView.HORIZONTAL), 10_000));
    }
}
