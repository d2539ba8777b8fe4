/*
 * Reaches the image viewer from the launcher through a model and its first material, then builds
 * the viewer from the intent that tap starts. loadedPages waits until every page's spinner is
 * hidden, whether its picture loaded or failed. The tests check the picture sizes, a missing
 * picture, and the counter text at the start position and after page changes.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Steps.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.model.list.ModelListFragment;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.ImgEnlargeActivity;
import testsupport.AppTestCase;

/** The image viewer, opened from a model's material (RUNNER ONE: AIR MESH 3D, two images). */
public class ImageViewerTest extends AppTestCase {

    private static String counter(ImgEnlargeActivity viewer) {
        return text(viewer.getWindow().getDecorView(), R.id.imgenlarge_text_counter);
    }

    /** From the launcher to a model's material: the intent that opens the image viewer. */
    private static Intent viewerIntent() {
        // Opens the main page on tab 3 and taps the first model, then the first material of that
        // model; the returned intent is the one the material tap started.
        MainActivity main = openMainPage(3);
        RecyclerView models = fragment(main, ModelListFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> models.getAdapter().getItemCount() > 0);
        tapRow(models, 0);
        ModelDetailActivity model = follow(main, ModelDetailActivity.class);
        RecyclerView materials = model.findViewById(R.id.recycler_view);
        waitUntil(() -> materials.getAdapter().getItemCount() > 0);
        tapRow(materials, 0);
        return started(model, ImgEnlargeActivity.class);
    }

    /** The pager's pages once every picture request has ended (its spinner hidden). */
    private static List<View> loadedPages(ImgEnlargeActivity viewer) {
        ViewPager pager = viewer.findViewById(R.id.imgenlarge_viewpager);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
        // The pages are captured once, and the wait then polls each page's spinner until all are
        // gone.
        waitUntil(() -> pages.stream().allMatch(p -> p.findViewById(R.id.item_imgenlarge_progress).getVisibility() == View.GONE));
        return pages;
    }

    @Test
    public void showsThePicturesThatTheServerSettingServes() {
        Intent intent = viewerIntent();
        ImgEnlargeActivity viewer = Robolectric.buildActivity(ImgEnlargeActivity.class, intent).setup().get();
        List<View> pages = loadedPages(viewer);
        assertEquals(2, pages.size());
        for (View page : pages) {
            // The stub serves 48x48 pictures; Glide fits them to the page's width.
            ImageView photo = page.findViewById(R.id.item_imgenlarge_photoview);
            Bitmap picture = ((BitmapDrawable) photo.getDrawable()).getBitmap();
            // A square 48-pixel picture scaled to the page's width keeps width equal to height, so
            // both sides are compared with the view's width.
            assertEquals(photo.getWidth(), picture.getWidth());
            assertEquals(photo.getWidth(), picture.getHeight());
        }

        // Replacing the images extra with a name the stub does not serve leaves the page with no
        // drawable once its spinner hides.
        intent.putStringArrayListExtra("images", new ArrayList<>(List.of("no-such-picture.jpg")));
        ImgEnlargeActivity missing = Robolectric.buildActivity(ImgEnlargeActivity.class, intent).setup().get();
        View page = loadedPages(missing).get(0);
        assertNull(((ImageView) page.findViewById(R.id.item_imgenlarge_photoview)).getDrawable());
    }

    @Test
    public void showsTheCounterAtTheGivenPositionAndFollowsPageChanges() {
        Intent intent = viewerIntent();

        ImgEnlargeActivity viewer = Robolectric.buildActivity(ImgEnlargeActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.imgenlarge_viewpager);
        // The counter is one-based, shows the current page over the total, and follows
        // setCurrentItem.
        assertEquals("(1 / 2)", counter(viewer));
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals("(2 / 2)", counter(viewer));
        pager.setCurrentItem(0);
        assertEquals("(1 / 2)", counter(viewer));

        // The position extra picks the starting page, so 1 opens on the second picture.
        intent.putExtra("position", 1);
        ImgEnlargeActivity second = Robolectric.buildActivity(ImgEnlargeActivity.class, intent).setup().get();
        assertEquals("(2 / 2)", counter(second));
        assertEquals(1, ((ViewPager) second.findViewById(R.id.imgenlarge_viewpager)).getCurrentItem());
    }
}
