/*
 * Opens the material filter screen from the explorer page and checks how its options, tabs and
 * cost ranges behave. openFilter signs in and loads the explorer, then reopenFilter builds the
 * filter from the intent the filter button starts. Calling reopenFilter again rebuilds the screen,
 * which shows whether choices were kept. The helpers read the five option groups by index through
 * LISTS and TABS and flatten selections, counts and range labels into strings for single
 * assertions. dragYdMaxTo moves the yd range's right thumb with synthetic touches.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Steps.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.FilterMaterialActivity;
import material.MaterialExplorerFragment;
import material.adapter.LoadMoreAdapter;
import stubserver.StubServer;
import testsupport.AppTestCase;

public class FilterScreenTest extends AppTestCase {
    /**
     * The five option lists and their tabs are kept in matching order, so index i in LISTS and
     * TABS names one filter group, and selected prints the groups in this order.
     */
    private static final int[] LISTS = {R.id.filter_cat_desc, R.id.filter_cat_prod, R.id.filter_cat_look,
            R.id.filter_cat_func, R.id.filter_cat_leadtime};
    private static final int[] TABS = {R.id.filter_tab_desc, R.id.filter_tab_prod, R.id.filter_tab_look,
            R.id.filter_tab_func, R.id.filter_tab_leadtime};

    private MainActivity main;
    private MaterialExplorerFragment explorer;
    private FilterMaterialActivity filter;

    /** Signs in, opens the material explorer page and from it the filter screen. */
    private void openFilter() {
        main = signedInMain();
        explorer = openTab(main, 0, MaterialExplorerFragment.class);
        // The explorer's first rows must be in before the filter is applied, because the filtered
        // result is read back from this same list.
        waitUntil(() -> explorerList().getAdapter().getItemCount() > 0);
        reopenFilter();
    }

    private void reopenFilter() {
        tap(explorer.getView().findViewById(R.id.material_explorer_btn_filter));
        Intent intent = started(main, FilterMaterialActivity.class);
        filter = Robolectric.buildActivity(FilterMaterialActivity.class, intent).setup().get();
    }

    private void waitForOptions() {
        // List 1 is filled from the server, so its first row signals that options arrived; idle
        // then lets the remaining layouts settle before children are read.
        waitUntil(() -> list(1).getAdapter().getItemCount() > 0);
        idle();
    }

    private RecyclerView explorerList() {
        return explorer.getView().findViewById(R.id.material_explorer_list);
    }

    private RecyclerView list(int index) {
        return filter.findViewById(LISTS[index]);
    }

    private TextView tab(int index) {
        return filter.findViewById(TABS[index]);
    }

    private TextView option(int index, int position) {
        // getChildAt reads laid-out rows, so position counts visible children and is valid only
        // for options on screen.
        return list(index).getChildAt(position).findViewById(R.id.tv_selectable);
    }

    /** The selected options of each list, e.g. "KNIT | | | | 30 DAYS". */
    private String selected() {
        StringBuilder out = new StringBuilder();
        // Groups are separated by "| ", so an empty group leaves only its separator, and nothing
        // selected reads "| | | |".
        for (int i = 0; i < 5; i++) {
            if (i > 0) out.append("| ");
            for (int j = 0; j < list(i).getChildCount(); j++)
                if (option(i, j).isSelected()) out.append(option(i, j).getText()).append(' ');
        }
        return out.toString().trim();
    }

    private String optionCounts() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 5; i++) out.append(list(i).getAdapter().getItemCount()).append(' ');
        return out.toString().trim();
    }

    private String text(int id) {
        return ((TextView) filter.findViewById(id)).getText().toString();
    }

    private String ranges() {
        return text(R.id.filter_txt_yd_cost_min) + "-" + text(R.id.filter_txt_yd_cost_max) + " "
                + text(R.id.filter_txt_sqyd_cost_min) + "-" + text(R.id.filter_txt_sqyd_cost_max);
    }

    /** Drags the right thumb of the yd range to the value, as a finger does. */
    private void dragYdMaxTo(float value) {
        RangeSeekBar bar = filter.findViewById(R.id.rangebar_yd_cost);
        // The track runs from radius pixels (10 dp) inside the left padding to the same distance
        // before the right padding, and x maps the value onto it for a 0 to 30 range, so 5 lands
        // one sixth of the way along.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        float start = bar.getPaddingLeft() + radius;
        float x = start + (bar.getWidth() - bar.getPaddingRight() - radius - start) * value / 30f;
        long t = SystemClock.uptimeMillis();
        // The press starts at the bar's right edge, on the right thumb, so the move drags that
        // thumb and not the left one.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth(), 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private String explorerIds() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < explorerList().getAdapter().getItemCount(); i++)
            out.append(((MaterialModel) ((LoadMoreAdapter) explorerList().getAdapter()).getItem(i)).getWrId()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void filterScreenShowsTheOptionsAndAppliesTheChoice() {
        openFilter();
        waitForOptions();
        // description, category, looking and function from the server; lead times from resources
        assertEquals("3 5 11 8 5", optionCounts());
        assertEquals("0.0-30.0 0.0-30.0", ranges());

        tap(option(0, 0)); // KNIT
        tap(option(4, 3)); // 30 DAYS
        dragYdMaxTo(5f);
        assertEquals("0.0-5.0 0.0-30.0", ranges());
        // Applying closes the screen and hands the choice to the explorer, which reloads its list.
        tap(filter.findViewById(R.id.filter_layout_apply));
        assertTrue(filter.isFinishing());
        // of the knits (102: 45 days, 9.80 a yard; 104: 30 days, 3.40) the one that fits
        waitUntil(() -> explorerIds().equals("104"));

        reopenFilter();
        waitForOptions();
        // The reopened screen restores both the selected options and the yd range from the last
        // apply.
        assertEquals("KNIT | | | | 30 DAYS", selected());
        assertEquals("0.0-5.0 0.0-30.0", ranges());
    }

    @Test
    public void aTabSelectsOrClearsAllItsOptionsAndFollowsThem() {
        openFilter();
        waitForOptions();
        tap(tab(0));
        assertEquals("KNIT MESH SYNTHETIC | | | |", selected());
        tap(tab(0));
        assertEquals("| | | |", selected());
        assertEquals(false, tab(0).isSelected());

        // Selecting every option of the last group one by one selects its tab as well; clearing
        // any one of them deselects the tab again.
        for (int j = 0; j < 5; j++) tap(option(4, j));
        assertEquals(true, tab(4).isSelected());
        tap(option(4, 2));
        assertEquals(false, tab(4).isSelected());
    }

    @Test
    public void resetClearsEverythingAndRestoresBothRanges() {
        openFilter();
        waitForOptions();
        tap(tab(2));
        tap(option(1, 4));
        dragYdMaxTo(5f);
        // Reset clears options and tabs and also moves the bar's thumbs back, not just the labels.
        tap(filter.findViewById(R.id.filter_txt_reset));
        assertEquals("| | | |", selected());
        assertEquals(false, tab(2).isSelected());
        assertEquals("0.0-30.0 0.0-30.0", ranges());
        RangeSeekBar yd = filter.findViewById(R.id.rangebar_yd_cost);
        assertEquals("0.0 30.0", yd.getLeftValue() + " " + yd.getRightValue());
    }

    @Test
    public void withoutTheServerTheResourceListsStay() {
        openFilter();
        StubServer.stop();
        reopenFilter();
        ViewGroup content = filter.findViewById(android.R.id.content);
        // the screen's progress indicator goes once all four requests have failed
        waitUntil(() -> !(content.getChildAt(content.getChildCount() - 1) instanceof ProgressBar)
                || content.getChildAt(content.getChildCount() - 1).getVisibility() != View.VISIBLE);
        // Without the server, list 1 stays empty and the other lists keep their resource counts,
        // which differ from the server's counts.
        assertEquals("6 0 14 9 5", optionCounts());
    }

    @Test
    public void aRangeSetUnderACommaLocaleReadsBackWhenTheFilterReopens() {
        Locale before = Locale.getDefault();
        // Under a German locale decimals format with a comma; the range must still read back as
        // 5.0 after apply and reopen, and finally restores the locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            openFilter();
            waitForOptions();
            dragYdMaxTo(5f);
            assertEquals("0.0-5.0 0.0-30.0", ranges());
            tap(filter.findViewById(R.id.filter_layout_apply));
            waitUntil(() -> explorerIds().equals("104"));
            reopenFilter();
            assertEquals("0.0-5.0 0.0-30.0", ranges());
        } finally {
            Locale.setDefault(before);
        }
    }
}
