/*
 * Checks the home tab of the signed-in main screen against the stub server. openHome waits until
 * all four lists have rows, and counts reads them in the fixed order shoe, material, category,
 * ebook. The tests cover list filling and video playback, taps that open detail screens and send
 * logs, prev and next scrolling of the model list, the more links, and pull-to-refresh with and
 * without the server.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Steps.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.player.PlayerController;
import home.HomeFragment;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.category.CategoryDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.composition.ModelDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.ebook.EbookDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.material.MaterialDetailActivity;
import stubserver.StubServer;
import testsupport.AppTestCase;

public class HomePageTest extends AppTestCase {
    private MainActivity main;
    private HomeFragment home;

    private RecyclerView list(int id) {
        return home.getView().findViewById(id);
    }

    private int[] counts() {
        int[] ids = {R.id.list_shoe, R.id.list_material, R.id.list_category, R.id.list_ebook};
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) out[i] = list(ids[i]).getAdapter().getItemCount();
        return out;
    }

    /** Signs in, selects the home tab and waits until its four lists are filled. */
    private void openHome() {
        main = signedInMain();
        home = openTab(main, 1, HomeFragment.class);
        // The product is above zero only when each of the four lists has at least one row.
        waitUntil(() -> counts()[0] * counts()[1] * counts()[2] * counts()[3] > 0);
    }

    @Test
    public void homePageFillsItsListsAndPlaysTheServersVideo() {
        openHome();
        assertEquals("[3, 5, 3, 3]", java.util.Arrays.toString(counts()));
        PlayerView player = home.getView().findViewById(R.id.video_player);
        waitUntil(() -> player.getPlayer() != null);
        // The player's media source is read by reflection to check the url it was handed.
        ProgressiveMediaSource source = ReflectionHelpers.getField(player.getPlayer(), "mediaSource");
        assertEquals("http://127.0.0.1:8080/bbs/data/file/video/intro.mp4", source.mediaItem.uri.toString());
        assertEquals(View.GONE, home.getView().findViewById(R.id.video_progress_bar).getVisibility());

        // another video replaces the player, and the one replaced is released
        Object first = player.getPlayer();
        // The fragment's controller is reached by reflection; playing a second url on the same
        // view must release the first player, checked through its released field.
        PlayerController controller = ReflectionHelpers.getField(home, "videoPlayer");
        controller.playUrl(player, "http://127.0.0.1:8080/bbs/data/file/video/other.mp4");
        assertTrue(ReflectionHelpers.<Boolean>getField(first, "released"));
    }

    @Test
    public void itemTapsSendTheLogAndOpenTheDetailScreen() {
        openHome();
        tapRow(list(R.id.list_shoe), 0);
        assertEquals(201, started(main, ModelDetailActivity.class).getIntExtra("MODEL_WR_ID", 0));
        tapRow(list(R.id.list_material), 1);
        assertEquals(102, started(main, MaterialDetailActivity.class).getIntExtra("MATERIAL_WR_ID", 0));
        tapRow(list(R.id.list_category), 2);
        assertEquals(303, started(main, CategoryDetailActivity.class).getIntExtra("CATEGORY_WR_ID", 0));
        tapRow(list(R.id.list_ebook), 0);
        Intent ebook = started(main, EbookDetailActivity.class);
        assertEquals("MATERIAL TREND 2026 WINTER", ebook.getStringExtra("E_BOOK_TITLE"));
        assertEquals("http://files.example/bbs/data/file/ebook/sample.pdf", ebook.getStringExtra("E_BOOK_URL"));

        // Each of the four taps sends one log, so the wait ends once all four have arrived.
        waitUntil(() -> StubServer.logs().size() == 4);
        // the logs travel on their own requests, so they may arrive in any order
        java.util.Set<String> logs = new java.util.TreeSet<>();
        for (JsonObject log : StubServer.logs())
            logs.add(log.get("menu1").getAsString() + '/' + log.get("menu2").getAsString()
                    + '/' + log.get("wr_id").getAsInt());
        assertEquals("[Home category/OUTDOOR/303, Home ebook/MATERIAL TREND 2026 WINTER/401, "
                + "Home material/STRIPE KNIT FLEX/102, Home model/RUNNER ONE/201]", logs.toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone on which two model cards fit
    public void prevAndNextMoveTheModelListAndToastAtTheEnds() {
        openHome();
        LinearLayoutManager models = (LinearLayoutManager) list(R.id.list_shoe).getLayoutManager();
        tap(home.getView().findViewById(R.id.button_prev));
        assertEquals("This is the first item.", ShadowToast.getTextOfLatestToast());
        // Next is tapped up to five times, with a second of idle after each tap for the smooth
        // scroll, until the third model is fully shown; the cap stops the loop if the list never
        // moves.
        for (int i = 0; i < 5 && models.findLastCompletelyVisibleItemPosition() < 2; i++) {
            tap(home.getView().findViewById(R.id.button_next));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(2, models.findLastCompletelyVisibleItemPosition());
        tap(home.getView().findViewById(R.id.button_next));
        assertEquals("This is the last item.", ShadowToast.getTextOfLatestToast());
        tap(home.getView().findViewById(R.id.button_prev));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One prev at the end scrolls all the way back, so the first model is fully visible again.
        assertEquals(0, models.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void moreLinksSwitchToTheEbookModelAndCategoryPages() {
        openHome();
        tap(home.getView().findViewById(R.id.more_video));
        // currentPage reports the tab index: more_video leads to the ebook page at 2, more_model
        // to 3 and more_category to 4.
        assertEquals(2, currentPage(main));
        tap(home.getView().findViewById(R.id.more_model));
        assertEquals(3, currentPage(main));
        tap(home.getView().findViewById(R.id.more_category));
        assertEquals(4, currentPage(main));
    }

    @Test
    public void pullToRefreshReloadsOnceAndReportsANetworkFailure() {
        openHome();
        SwipeRefreshLayout layout = home.getView().findViewById(R.id.swipe_refresh_layout);
        pullToRefresh(layout);
        // A refresh empties the lists at once, before new rows arrive.
        assertEquals("[0, 0, 0, 0]", java.util.Arrays.toString(counts()));
        pullToRefresh(layout); // while the lists load: ignored, so nothing comes twice
        waitUntil(() -> counts()[0] * counts()[1] * counts()[2] * counts()[3] > 0);
        // 300 ms after the lists fill, any duplicate reply has had time to land, so counts equal
        // to the first load show that the second pull added nothing.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("[3, 5, 3, 3]", java.util.Arrays.toString(counts()));

        StubServer.stop();
        pullToRefresh(layout);
        waitUntil(() -> "A network error occurred.".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the refresh still clears the lists and a network error is
        // toasted.
        assertEquals("[0, 0, 0, 0]", java.util.Arrays.toString(counts()));
    }
}
