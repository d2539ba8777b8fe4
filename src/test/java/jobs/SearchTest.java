/*
 * Drives the search screen through its UI against the stub server. Each test signs in, puts the
 * main screen's pager on page 1, taps the search menu item, builds the SearchActivity that tap
 * started and submits a keyword through searchFor. searchFor sets the search and list fields that
 * hits and the tests read, so it must run first in every test. Hits are read back from the
 * SearchResultAdapter, and row taps are judged by the intent they start or the toast they show.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Steps.*;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import adapter.SearchResultAdapter;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.category.CategoryDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.ebook.EbookDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.search.SearchActivity;
import testsupport.AppTestCase;

/** Search, opened from the main screen's search item. */
public class SearchTest extends AppTestCase {
    /**
     * Set by searchFor; null until it has run.
     */
    private SearchActivity search;
    private RecyclerView list;

    private void searchFor(String keyword) {
        MainActivity main = openMainPage(1);
        shadowOf(main).clickMenuItem(R.id.main_btn_search);
        search = follow(main, SearchActivity.class);
        list = search.findViewById(R.id.recycler_view);
        ((EditText) search.findViewById(R.id.txt_search_input)).setText(keyword);
        tap(search.findViewById(R.id.btn_search));
        // An empty keyword is expected to list nothing, so waiting for rows would fail after ten
        // seconds; only a non-empty keyword waits for the first answer to fill the adapter.
        if (!keyword.isEmpty()) waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    /**
     * Each row as its board type, a space, then its name, so MODEL RUNNER ONE has board type MODEL
     * and name RUNNER ONE.
     */
    private List<String> hits() {
        SearchResultAdapter adapter = (SearchResultAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
            out.add(adapter.getItem(i).getBoardType() + " " + adapter.getItem(i).getName());
        return out;
    }

    @Test
    public void aKeywordListsHitsOfEveryKindAndPagesInOnScroll() {
        searchFor("o");
        List<String> expected = Arrays.asList("MODEL RUNNER ONE", "MODEL COURT CLASSIC",
                "MATERIAL SEE THROUGH MONO MESH", "CATEGORY OUTDOOR", "EBOOK MATERIAL CATALOG 2025");
        // A list comparison, so the order of hits across kinds is checked too.
        assertEquals(expected, hits());
        // The next page starts after the five hits: there is none.
        scrollToEnd(search, list);
        // Scrolling past the fifth hit adds no rows and ends in the no-more-data toast.
        assertEquals(expected, hits());
        assertEquals(search.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        searchFor("");
        assertEquals(search.getString(R.string.please_enter_keyword), ShadowToast.getTextOfLatestToast());
        // The refused keyword leaves the adapter empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensTheDetailScreenOfTheHitsBoardType() {
        searchFor("o");
        tapRow(list, 0);
        // Each detail screen gets the hit's id under its own extra key; the default 0 makes a
        // missing extra fail, e.g. row 0 must start ModelDetailActivity with MODEL_WR_ID 201.
        assertEquals(201, started(search, ModelDetailActivity.class).getIntExtra("MODEL_WR_ID", 0));
        tapRow(list, 2);
        assertEquals(105, started(search, MaterialDetailActivity.class).getIntExtra("MATERIAL_WR_ID", 0));
        tapRow(list, 3);
        assertEquals(303, started(search, CategoryDetailActivity.class).getIntExtra("CATEGORY_WR_ID", 0));

        // An ebook hit opens the reader, which finds its file on the server.
        tapRow(list, 4);
        // follow builds the reader from the started intent, so its own server lookup runs in this
        // test.
        EbookDetailActivity reader = follow(search, EbookDetailActivity.class);
        assertEquals("MATERIAL CATALOG 2025", reader.getIntent().getStringExtra("E_BOOK_TITLE"));
        // The lookup's answer reaches the main looper later, so the test waits for the fragment
        // tagged EBOOK_DOWNLOAD_NOTICE to appear.
        waitUntil(() -> reader.getSupportFragmentManager().findFragmentByTag("EBOOK_DOWNLOAD_NOTICE") != null);

        ((SearchResultAdapter) list.getAdapter()).getItem(1).setBoardType("NOTICE");
        // Row 1 now carries the board type NOTICE, changed in place on the adapter's item; the tap
        // is expected to start nothing and show the no-available-file toast.
        tapRow(list, 1);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.error_no_available_file), ShadowToast.getTextOfLatestToast());
    }
}
