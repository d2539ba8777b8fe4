/*
 * Checks the model page, page 3 of MainActivity, and the ModelDetailActivity it opens. It covers
 * the model list, paging at its end, each model's material list, and the image viewer opened from
 * a material. openModelPage sets main and list, and openModel taps a row and waits for the detail
 * screen's materials. names reads ShoeModel names from the model list and MaterialModel names from
 * a detail list, so one helper serves both.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Steps.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.model.list.ModelListFragment;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.ImgEnlargeActivity;
import testsupport.AppTestCase;

/** The model page (pager page 3) and the model detail screen. */
public class ModelPageTest extends AppTestCase {
    private MainActivity main;
    private RecyclerView list;

    private void openModelPage() {
        main = openMainPage(3);
        // The model list is found through the ModelListFragment hosted by the pager.
        list = fragment(main, ModelListFragment.class).getView().findViewById(R.id.recycler_view);
        // The list fills later than the page is shown, so the test waits for its first row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseRecyclerAdapter) list.getAdapter()).getItems())
            out.add(item instanceof ShoeModel ? ((ShoeModel) item).getName() : ((MaterialModel) item).getName());
        return out;
    }

    /** The model at this row of the model page, opened, with its materials loaded. */
    private ModelDetailActivity openModel(int row) {
        tapRow(list, row);
        // follow returns the detail activity started by the tap; the test then waits until its
        // material list has rows.
        ModelDetailActivity detail = follow(main, ModelDetailActivity.class);
        RecyclerView materials = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> materials.getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void aTapOnTheModelPageOpensTheModelWithItsMaterials() {
        openModelPage();
        // Row 0 is RUNNER ONE, whose detail title and three materials are checked next.
        assertEquals(Arrays.asList("RUNNER ONE", "COURT CLASSIC", "TRAIL LIGHT"), names(list));
        ModelDetailActivity detail = openModel(0);
        assertEquals("RUNNER ONE", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals(Arrays.asList("AIR MESH 3D", "STRIPE KNIT FLEX", "RECYCLED TERRY LINING"),
                names(detail.findViewById(R.id.recycler_view)));
    }

    @Test
    public void scrollingToTheEndPagesInAfterTheLoadedModels() {
        openModelPage();
        // After scrolling to the end, the same three names remain, each once.
        scrollToEnd(main, list);
        // The next page starts after the three models, so none comes twice.
        assertEquals(Arrays.asList("RUNNER ONE", "COURT CLASSIC", "TRAIL LIGHT"), names(list));
    }

    @Test
    public void aMaterialTapOpensItsImagesSkippingBareFolderEntries() {
        openModelPage();
        // Row 1 is COURT CLASSIC, which has two materials.
        ModelDetailActivity detail = openModel(1);
        RecyclerView materials = detail.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("METALLIC SHINE SYNTHETIC", "RECYCLED TERRY LINING"), names(materials));

        // Tapping the second material opens the viewer at position 0 with 104's two images in
        // order.
        tapRow(materials, 1);
        Intent viewer = started(detail, ImgEnlargeActivity.class);
        assertEquals(Arrays.asList("material/104_front.jpg", "material/104_detail.jpg"), viewer.getStringArrayListExtra("images"));
        assertEquals(0, viewer.getIntExtra("position", -1));

        // 103's second entry is only "material/".
        tapRow(materials, 0);
        // 103 gets a one-image list, since its entry that is only "material/" is skipped.
        assertEquals(Arrays.asList("material/103_front.jpg"), started(detail, ImgEnlargeActivity.class).getStringArrayListExtra("images"));

        // With its real picture gone, nothing is left to show.
        ((MaterialModel) ((BaseRecyclerAdapter) materials.getAdapter()).getItem(0)).getImages().remove(0);
        tapRow(materials, 0);
        // With only the bare folder entry left, the tap starts no activity and shows the msg_error
        // toast.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.msg_error), ShadowToast.getTextOfLatestToast());
    }
}
