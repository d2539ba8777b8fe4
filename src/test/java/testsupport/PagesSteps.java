package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;

/** Steps of the main screen's page jobs (home, material explorer, filter, ebooks). */
public final class PagesSteps {
    private PagesSteps() { }

    /** Signs in as tester on the launcher, then opens MainActivity from the intent it started. */
    public static MainActivity signedInMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_account)).setText("tester");
        ((TextView) login.findViewById(R.id.edit_password)).setText("test1234");
        tap(login.findViewById(R.id.btn_forget_password));
        AppTestCase.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
    }

    /** Selects the main screen's tab and returns the pager's page fragment there. */
    public static <T extends Fragment> T openTab(MainActivity main, int tab, Class<T> type) {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(tab).select();
        idle();
        ViewPager pager = main.findViewById(R.id.main_layout_viewpager);
        assertEquals(tab, pager.getCurrentItem());
        Fragment page = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        assertNotNull("no page " + tab, page);
        return type.cast(page);
    }

    public static int currentPage(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.main_layout_viewpager)).getCurrentItem();
    }

    /** Lays the view out at w x h so list rows exist. */
    public static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    /** Taps the first view taking taps in the list's row at position. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        tap(clickable(holder.itemView));
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /**
     * Pull to refresh: the page's own OnRefreshListener, which SwipeRefreshLayout calls when its
     * spinner animation ends (a View animation end that Robolectric does not report).
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** A tap a second after the previous one (SingleClickListener lets it through). */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started last, which must target the class. */
    public static Intent started(Activity from, Class<? extends Activity> target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
