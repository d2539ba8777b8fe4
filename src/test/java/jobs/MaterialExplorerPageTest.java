/*
 * Checks the material explorer, page 0 of MainActivity: its list of MaterialModel rows, opening a
 * material, paging at the end of the list, and the filter round trip through
 * FilterMaterialActivity. openExplorer sets main, page and list and waits for the first rows. ids
 * joins the rows' wr ids with spaces, so each expectation is one string such as "101 102 103 104
 * 105".
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static testsupport.Steps.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.FilterMaterialActivity;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;
import material.MaterialExplorerFragment;
import material.adapter.LoadMoreAdapter;
import stubserver.StubServer;
import testsupport.AppTestCase;

public class MaterialExplorerPageTest extends AppTestCase {
    private MainActivity main;
    private MaterialExplorerFragment page;
    private RecyclerView list;

    private void openExplorer() {
        main = signedInMain();
        page = openTab(main, 0, MaterialExplorerFragment.class);
        list = page.getView().findViewById(R.id.material_explorer_list);
        // The rows arrive later than the page is created, so the test waits for at least one.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    private String ids() {
        StringBuilder out = new StringBuilder();
        LoadMoreAdapter adapter = (LoadMoreAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) out.append(((MaterialModel) adapter.getItem(i)).getWrId()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void explorerListsTheMaterialsAndATapOpensOne() {
        openExplorer();
        assertEquals("101 102 103 104 105", ids());
        // Row 2 counts from 0, so it is the third material, 103. The detail screen gets that id
        // and StubServer records one log for it.
        tapRow(list, 2);
        assertEquals(103, started(main, MaterialDetailActivity.class).getIntExtra("MATERIAL_WR_ID", 0));
        waitUntil(() -> StubServer.logs().size() == 1);
        assertEquals(103, StubServer.logs().get(0).get("wr_id").getAsInt());
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() {
        openExplorer();
        // Laying the list out 300 high makes it shorter than its rows, so scrolling can reach the
        // end.
        layout(list, 1080, 300);
        // Scrolling 10 000 pixels goes past any content, so the list hits its bottom.
        list.scrollBy(0, 10_000);
        // The list still holds the same five ids once the toast shows, so no row was added twice.
        waitUntil(() -> "There are no more items.".equals(ShadowToast.getTextOfLatestToast()));
        // the next page started after the five shown: nothing more, and nothing twice
        assertEquals("101 102 103 104 105", ids());
    }

    @Test
    public void filterButtonPassesTheFilterAndTheAppliedOneReloadsThePage() {
        openExplorer();
        tap(page.getView().findViewById(R.id.material_explorer_btn_filter));
        Intent intent = started(main, FilterMaterialActivity.class);
        // With no filter applied yet, the filter screen gets the empty object "{}".
        assertEquals("{}", intent.getStringExtra("FILTER_DATA"));

        // The filter screen is built from the captured intent, so the test can drive it directly.
        FilterMaterialActivity filter = Robolectric.buildActivity(FilterMaterialActivity.class, intent).setup().get();
        RecyclerView descriptions = filter.findViewById(R.id.filter_cat_desc);
        waitUntil(() -> descriptions.getAdapter().getItemCount() == 3); // KNIT MESH SYNTHETIC from the server
        // Child 1 is the second of the three descriptions, MESH.
        tap(descriptions.getChildAt(1).findViewById(R.id.tv_selectable));
        tap(filter.findViewById(R.id.filter_layout_apply));
        // Applying the filter reloads the page with only 101 and 105.
        waitUntil(() -> ids().equals("101 105"));

        tap(page.getView().findViewById(R.id.material_explorer_btn_filter));
        // Reopening the filter passes the applied choice: description ["MESH"] and an empty
        // category list.
        JsonObject sent = JsonParser.parseString(started(main, FilterMaterialActivity.class)
                .getStringExtra("FILTER_DATA")).getAsJsonObject();
        assertEquals("[\"MESH\"]", sent.get("description").toString());
        assertEquals("[]", sent.get("category").toString());
    }
}
