/*
 * Drives the category page through the UI. openFirstCategory opens pager page 4 and waits for the
 * category list to load. It records the names shown, taps the first row and waits until the detail
 * screen has filled its group views. The test then reads each group's description and each
 * sub-material's name and description, in view order. Last, it taps a sub-material and checks the
 * material id that the next screen is started with.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static testsupport.Steps.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import category.CategoryAdapter;
import category.CategoryListFragment;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.category.CategoryDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;
import testsupport.AppTestCase;

/** The category page (pager page 4) and the category detail screen. */
public class CategoryPageTest extends AppTestCase {

    /** Pager page 4 with its categories loaded, the first one tapped and opened. */
    static CategoryDetailActivity openFirstCategory(List<String> listed) {
        // Page 4 is MainPagerAdapter.PAGE_CATEGORIES.
        MainActivity main = openMainPage(4);
        RecyclerView list = fragment(main, CategoryListFragment.class).getView().findViewById(R.id.category_list_recycler);
        // The list fills only after an asynchronous load, so the adapter is read only once it has
        // items. Reading it earlier would record an empty list.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        // Names are appended to the caller's list, so the caller must pass an empty list for it to
        // hold exactly the shown categories.
        for (int i = 0; i < adapter.getItemCount(); i++) listed.add(adapter.getItem(i).getCategoryName());
        tapRow(list, 0);
        CategoryDetailActivity detail = follow(main, CategoryDetailActivity.class);
        ViewGroup groups = detail.findViewById(R.id.category_detail_groups);
        // The detail screen adds one child view per group after its own load. Without this wait,
        // callers could find no groups yet.
        waitUntil(() -> groups.getChildCount() > 0);
        return detail;
    }

    /** The sub-material row at index of group. */
    static View subMaterial(CategoryDetailActivity detail, int group, int index) {
        ViewGroup groups = detail.findViewById(R.id.category_detail_groups);
        // Both indexes are positions in view order. An index past the last sub-material row gives
        // null.
        return ((ViewGroup) groups.getChildAt(group).findViewById(R.id.category_group_materials)).getChildAt(index);
    }

    @Test
    public void aTapOpensTheCategoryWithItsGroupsAndASubMaterialTapOpensTheMaterial() {
        List<String> listed = new ArrayList<>();
        CategoryDetailActivity detail = openFirstCategory(listed);
        assertEquals(Arrays.asList("RUNNING", "LIFESTYLE", "OUTDOOR"), listed);
        assertEquals("RUNNING", text(detail.getWindow().getDecorView(), R.id.category_detail_title));

        ViewGroup groups = detail.findViewById(R.id.category_detail_groups);
        List<String> shown = new ArrayList<>();
        for (int g = 0; g < groups.getChildCount(); g++) {
            // Each group adds its description, then one "name / description" entry per
            // sub-material. The expected list therefore puts each group's header before its rows.
            shown.add(text(groups.getChildAt(g), R.id.category_group_tv_description));
            ViewGroup subs = groups.getChildAt(g).findViewById(R.id.category_group_materials);
            for (int s = 0; s < subs.getChildCount(); s++)
                shown.add(text(subs.getChildAt(s), R.id.category_sub_tv_name) + " / " + text(subs.getChildAt(s), R.id.category_sub_tv_description));
        }
        assertEquals(Arrays.asList("UPPER MESH", "AIR MESH 3D / Double layer spacer mesh",
                "SEE THROUGH MONO MESH / Transparent monofilament mesh",
                "LINING", "RECYCLED TERRY LINING / Soft recycled terry for linings"), shown);

        // Row 1 of group 0 is the second sub-material under UPPER MESH. The MaterialDetailActivity
        // started for it must carry that material's id, 105, in the MATERIAL_WR_ID extra.
        tap(subMaterial(detail, 0, 1));
        Intent material = started(detail, MaterialDetailActivity.class);
        assertEquals(105, material.getIntExtra("MATERIAL_WR_ID", 0));
    }
}
