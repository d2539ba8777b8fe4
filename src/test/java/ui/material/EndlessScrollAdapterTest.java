/*
 * Tests EndlessScrollAdapter's list changes by recording each notification it sends to a
 * registered observer as text. updateItems reports a diff in which every position counts as the
 * same item, while the single-item operations report their exact positions. The bulk setters
 * report a whole-list change. The adapter works on the list it was given, and on a list of its own
 * when it is given null.
 */
package ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollAdapterTest {

    /**
     * Given to the adapter, which changes this list in place, so the tests can check it directly.
     */
    private final List<Object> backing = new ArrayList<>(Arrays.asList("a", "b"));
    private final List<String> events = new ArrayList<>();
    private EndlessScrollAdapter adapter;

    @Before
    public void setUp() {
        adapter = new EndlessScrollAdapter(RuntimeEnvironment.getApplication(), backing, null, null);
        // Records each notification as text, such as "inserted 2+1", so the order of events can be
        // compared as one list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("changed");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("removed " + start + "+" + count);
            }
        });
    }

    @Test
    public void updateItemsNotifiesTheDiff() {
        // every position counts as the same item; the rows whose content changed are rebound
        adapter.updateItems(Arrays.asList("x", "y", "z"));
        // From [a, b] to [x, y, z]: one row is inserted at 2, and rows 0 and 1 are rebound since
        // their contents differ.
        assertEquals(Arrays.asList("inserted 2+1", "changed 0+2"), events);
        assertEquals(Arrays.asList("x", "y", "z"), adapter.getItems());
        // updateItems copies into the backing list rather than replacing it.
        assertSame(backing, adapter.getItems());

        events.clear();
        adapter.updateItems(Arrays.asList("q"));
        // From three rows to one: the kept row's change is reported at 2 before the two rows ahead
        // of it are removed.
        assertEquals(Arrays.asList("changed 2+1", "removed 0+2"), events);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void itemOperationsNotifyTheirPositions() {
        adapter.addItem("c");
        adapter.addItem(0, "first");
        adapter.removeItem("b");
        adapter.removeItem(0);
        // [a, b] to [a, b, c] inserts at 2, "first" at 0 gives [first, a, b, c], "b" is then at 2,
        // and removing 0 leaves [a, c].
        assertEquals(Arrays.asList("inserted 2+1", "inserted 0+1", "removed 2+1", "removed 0+1"), events);
        assertEquals(Arrays.asList("a", "c"), backing);

        events.clear();
        adapter.addItems(Arrays.asList("d"));
        adapter.setItems(new ArrayList<>(Arrays.asList("e")), false);
        adapter.clear();
        // These bulk calls report only a whole-list change, not ranges.
        assertEquals(Arrays.asList("changed", "changed"), events);
        assertEquals(0, adapter.getItemCount());
        // Null is refused by setItems.
        assertThrows(IllegalArgumentException.class, () -> adapter.setItems(null));

        // an adapter made without a list keeps one of its own
        EndlessScrollAdapter empty = new EndlessScrollAdapter(RuntimeEnvironment.getApplication(), null, null, null);
        empty.setItems(Arrays.asList("f"));
        // The adapter built with null keeps a list of its own that setItems fills.
        assertEquals(Arrays.asList("f"), empty.getItems());
    }
}
