/*
 * Checks MainActivity for a signed-in user: the drawer header, the tabs driving the pager, the
 * search and settings items, the logout and quit confirmations, and the screen surviving
 * recreation or destruction while its pages still load. signIn stores a fresh MainActivity in main
 * before each test. The helpers drawerMenu, nextStarted and answer all read that field, so a test
 * that builds its own activity must reassign main before calling them. answer idles the main
 * looper both before and after its tap, so the dialog is on screen when it is looked up and its
 * result has been handled when it returns.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.support.PreferenceStore;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.search.SearchActivity;
import kr.calnenix.youyoungmaterial2.menu.setting.SettingActivity;
import stubserver.StubServer;
import testsupport.HeldServer;
import testsupport.Steps;
import testsupport.AppTestCase;

public class MainScreenTest extends AppTestCase {
    /**
     * The store is opened on the application context, the same context ApiClientBuilder reads
     * ACCESS_TOKEN through. This lets the logout test check which keys the activity blanked.
     */
    private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
    private MainActivity main;

    @Before
    public void signIn() {
        main = Steps.signedInMain();
    }

    private Menu drawerMenu() {
        return ((NavigationView) main.findViewById(R.id.main_navigation_view)).getMenu();
    }

    /**
     * Robolectric removes each started intent from its queue as it is read, so every call returns
     * the next one. null means no activity was started since the last call, which the cancelled
     * logout relies on.
     */
    private String nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the confirm (or cancel) button of the ConfirmDialog shown under tag. */
    private void answer(String tag, boolean confirm) {
        // Idling first runs any posted work that shows the dialog, so findFragmentByTag can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, so a missing dialog is named in the report.
        assertNotNull(tag, dialog);
        dialog.getDialog().findViewById(confirm ? R.id.confirm_btn : R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerShowsUserAndTabsMovePager() {
        TextView name = main.findViewById(R.id.main_navigation_view).findViewById(R.id.drawer_txt_user_name);
        TextView email = main.findViewById(R.id.main_navigation_view).findViewById(R.id.drawer_txt_user_email);
        assertEquals("[NIKE] tester", name.getText().toString());
        assertEquals("tester@example.com", email.getText().toString());
        TabLayout tabs = main.findViewById(R.id.main_tab);
        ViewPager pager = main.findViewById(R.id.main_layout_viewpager);
        assertEquals(5, tabs.getTabCount());
        // Tabs are picked out of order so that most steps jump across pages that are not next to
        // each other. Each tab index must equal the pager item, as MainPagerAdapter's page
        // constants number them.
        for (int i : new int[] {4, 2, 3, 1, 0}) {
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
        }
        // The loop ends on page 0, so the test moves to page 3 first; otherwise the explorer
        // button's jump to 0 could not be seen.
        tabs.getTabAt(3).select();
        Steps.tap(main.findViewById(R.id.main_btn_material_explorer));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void searchAndSettingsItemsOpenTheirScreens() {
        // clickMenuItem returns true only if the activity handled the options item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.main_btn_search));
        assertEquals(SearchActivity.class.getName(), nextStarted());
        drawerMenu().performIdentifierAction(R.id.menu_main_btn_settings, 0);
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void logoutAsksThenBlanksUserButKeepsId() {
        // The first logout is cancelled: the password stays and no activity starts. The second is
        // confirmed.
        drawerMenu().performIdentifierAction(R.id.menu_main_btn_logout, 0);
        answer("TAG_MAIN_LOGOUT_NOTICE", false);
        assertEquals("test1234", prefs.getValue("USER_PW", ""));
        assertNull(nextStarted());
        drawerMenu().performIdentifierAction(R.id.menu_main_btn_logout, 0);
        answer("TAG_MAIN_LOGOUT_NOTICE", true);
        for (String key : new String[] {"USER_PW", "USER_NAME", "USER_BRAND", "USER_EMAIL", "ACCESS_TOKEN"}) {
            // With "unset" as the default, each check passes only if getValue returns the empty
            // string for that key.
            assertEquals(key, "", prefs.getValue(key, "unset"));
        }
        // USER_ID is the one user key left as it was.
        assertEquals("tester", prefs.getValue("USER_ID", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesDrawerThenAsksBeforeQuitting() {
        DrawerLayout drawer = main.findViewById(R.id.main_layout_drawer);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the open drawer; it must not ask to quit.
        main.onBackPressed();
        // Idling for a second runs the delayed work of the close, and computeScroll then finishes
        // the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // settles the close animation, as the next frame would
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // No quit dialog may appear while the drawer is closing.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TAG_MAIN_QUIT_NOTICE"));
        // Each further back press shows the quit question again. Cancel keeps the activity
        // running; confirm finishes it.
        main.onBackPressed();
        answer("TAG_MAIN_QUIT_NOTICE", false);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        answer("TAG_MAIN_QUIT_NOTICE", true);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLogoutQuestionStillClosesAfterTheScreenIsRecreated() {
        // The test builds its own controller so that it can call recreate, and reassigns main so
        // the helpers use this instance.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        main = screen.get();
        drawerMenu().performIdentifierAction(R.id.menu_main_btn_logout, 0);
        // Idling here makes the dialog show before recreation, so the recreated activity restores
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        main = screen.recreate().get(); // as on rotation: the dialog comes back without its listener
        answer("TAG_MAIN_LOGOUT_NOTICE", false);
        // Cancel still dismisses the restored dialog and leaves the password untouched.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TAG_MAIN_LOGOUT_NOTICE"));
        assertEquals("test1234", prefs.getValue("USER_PW", ""));
    }

    @Test
    public void leavingWhileThePagesStillLoadCrashesNothing() throws Exception {
        Intent intent = main.getIntent();
        // The stub server is stopped and a HeldServer takes its place for the duration of the try
        // block.
        StubServer.stop();
        try (HeldServer server = new HeldServer("", new byte[0])) {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
            // pages 1 (home), 2 (ebooks) and 3 (models) are made and ask for their lists
            ((ViewPager) screen.get().findViewById(R.id.main_layout_viewpager)).setCurrentItem(2, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The whole lifecycle is torn down before any request is answered.
            screen.pause().stop().destroy();
            server.release(); // the requests fail now, after the pages have gone
            // For about one second the main looper is idled every 10 ms, so failure callbacks
            // posted after release run against the destroyed pages. The test has no assertion: it
            // passes if nothing throws.
            long end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }
}
