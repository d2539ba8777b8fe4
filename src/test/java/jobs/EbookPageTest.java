/*
 * Drives the ebook tab of the signed-in main screen against the stub server. Each test first calls
 * openEbooks, which stores the activity, fragment and list in fields that the helpers and
 * assertions then read. ids flattens the adapter into one string so that a whole list is compared
 * in a single assertion. The tests cover a row tap that starts the reader and posts a log, year
 * filtering and its reset, the end-of-list toast, and a year chosen while an unfiltered page is
 * still loading.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static testsupport.Steps.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.ebook.EbookDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import stubserver.StubServer;
import testsupport.AppTestCase;
import ui.dialog.YearPickerDialog;
import ui.ebook.EbookListFragment;
import ui.ebook.list.EbookAdapter;

public class EbookPageTest extends AppTestCase {
    private MainActivity main;
    private EbookListFragment page;
    private RecyclerView list;

    /**
     * Returns only once the first page of rows has arrived, so later reads of the adapter see data
     * rather than an empty list.
     */
    private void openEbooks() {
        main = signedInMain();
        page = openTab(main, 2, EbookListFragment.class);
        list = page.getView().findViewById(R.id.eaf_98r_main);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    private String ids() {
        StringBuilder out = new StringBuilder();
        EbookAdapter adapter = (EbookAdapter) list.getAdapter();
        // Each id is followed by a space that trim removes at the end, so three rows read as "401
        // 402 403" and an empty adapter reads as the empty string.
        for (int i = 0; i < adapter.getItemCount(); i++) out.append(adapter.getItem(i).getWrId()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void ebookPageListsTheEbooksAndATapOpensTheReader() {
        openEbooks();
        assertEquals("401 402 403", ids());
        tapRow(list, 1);
        Intent reader = started(main, EbookDetailActivity.class);
        assertEquals("MATERIAL TREND 2026 SUMMER", reader.getStringExtra("E_BOOK_TITLE"));
        assertEquals("http://media.example/bbs/data/file/ebook/sample.pdf", reader.getStringExtra("E_BOOK_URL"));
        // The log goes out on its own request after the tap, so the test waits for exactly one
        // entry; its wr_id matches the tapped second row.
        waitUntil(() -> StubServer.logs().size() == 1);
        assertEquals("Ebook list", StubServer.logs().get(0).get("menu1").getAsString());
        assertEquals(402, StubServer.logs().get(0).get("wr_id").getAsInt());
    }

    @Test
    public void theYearPickerShowsOneYearAndAllReturns() {
        openEbooks();
        tap(page.getView().findViewById(R.id.sef_18tv_year));
        YearPickerDialog dialog = (YearPickerDialog) main.getSupportFragmentManager()
                .findFragmentByTag("YP_DIALOG_IN_E_BOOK_FRAG");
        NumberPicker picker = dialog.getView().findViewById(R.id.year_picker);
        // The dialog opens on the current calendar year, so the expected value is computed at run
        // time.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(thisYear, picker.getValue());
        while (picker.getValue() > 2025) picker.scrollBy(0, picker.getHeight() / 3); // a finger's drag down
        tap(dialog.getView().findViewById(R.id.confirm_btn));
        waitUntil(() -> ids().equals("403"));

        tap(page.getView().findViewById(R.id.sef_18tv_all));
        waitUntil(() -> ids().equals("401 402 403"));
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() {
        openEbooks();
        // A list shorter than one card reaches its end with a single scroll, which asks for the
        // next page; the stub has none, so only the toast changes.
        layout(list, 1080, 100); // shorter than a row of cards
        list.scrollBy(0, 10_000);
        waitUntil(() -> "There are no more items.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("401 402 403", ids());
    }

    @Test
    public void choosingAYearWhileAPageLoadsShowsThatYearOnly() {
        openEbooks();
        page.getView().findViewById(R.id.sef_18tv_all).performClick(); // its page is still on the way
        page.onYearSelected(2025);
        waitUntil(() -> ids().equals("403"));
        // Waiting 300 ms more gives the earlier unfiltered reply time to land, so the final check
        // shows it did not overwrite the filtered rows.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("403", ids());
    }
}
