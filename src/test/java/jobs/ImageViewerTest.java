package jobs;

import static org.junit.Assert.assertEquals;
import static testsupport.Steps.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.model.list.ModelListFragment;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.ImgEnlargeActivity;
import testsupport.AppTestCase;

/** Job 13: the image viewer, opened from a model's material (RUNNER ONE: AIR MESH 3D, two images). */
public class ImageViewerTest extends AppTestCase {

    private static String counter(ImgEnlargeActivity viewer) {
        return text(viewer.getWindow().getDecorView(), R.id.imgenlarge_text_counter);
    }

    @Test
    public void showsTheCounterAtTheGivenPositionAndFollowsPageChanges() {
        MainActivity main = openMainPage(3);
        RecyclerView models = fragment(main, ModelListFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil(() -> models.getAdapter().getItemCount() > 0);
        tapRow(models, 0);
        ModelDetailActivity model = follow(main, ModelDetailActivity.class);
        RecyclerView materials = model.findViewById(R.id.recycler_view);
        waitUntil(() -> materials.getAdapter().getItemCount() > 0);
        tapRow(materials, 0);
        Intent intent = started(model, ImgEnlargeActivity.class);

        ImgEnlargeActivity viewer = Robolectric.buildActivity(ImgEnlargeActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.imgenlarge_viewpager);
        assertEquals("(1 / 2)", counter(viewer));
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals("(2 / 2)", counter(viewer));
        pager.setCurrentItem(0);
        assertEquals("(1 / 2)", counter(viewer));

        intent.putExtra("position", 1);
        ImgEnlargeActivity second = Robolectric.buildActivity(ImgEnlargeActivity.class, intent).setup().get();
        assertEquals("(2 / 2)", counter(second));
        assertEquals(1, ((ViewPager) second.findViewById(R.id.imgenlarge_viewpager)).getCurrentItem());
    }
}
