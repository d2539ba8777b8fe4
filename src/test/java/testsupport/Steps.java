package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;

/** The steps a user takes, shared by the job tests. */
public final class Steps {
    private Steps() { }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run past SingleClickListener's interval, then taps. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The launcher screen, as the app starts it. */
    public static LoginActivity launch() {
        idle();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in from the launcher and waits for the screen it starts (returned) or a toast (null). */
    public static Intent signIn(LoginActivity login, String id, String password) {
        type(login, R.id.edit_account, id);
        type(login, R.id.edit_password, password);
        tap(login.findViewById(R.id.btn_forget_password));
        Intent[] next = new Intent[1];
        AppTestCase.waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    /** The launcher, signed in as the seeded user, then the main screen built from the app's intent. */
    public static MainActivity signedInMain() {
        Intent intent = signIn(launch(), "tester", "test1234");
        assertNotNull("sign-in opened nothing", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The main screen on the given pager page (0 explorer, 1 home, 2 ebooks, 3 models, 4 categories). */
    public static MainActivity openMainPage(int page) {
        MainActivity main = signedInMain();
        ((ViewPager) main.findViewById(R.id.main_layout_viewpager)).setCurrentItem(page, false);
        idle();
        return main;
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

    /** The added fragment of this class in the activity. */
    public static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the view out at w x h so list rows exist. */
    public static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    /**
     * Scrolls a short (400 px) list down to its end, as a user does to page in, then waits until
     * the screen's progress indicator (BaseActivity) is gone again.
     */
    public static void scrollToEnd(Activity screen, RecyclerView list) {
        layout(list, 1080, 400);
        list.scrollBy(0, 100_000);
        ViewGroup content = screen.findViewById(android.R.id.content);
        AppTestCase.waitUntil(() -> {
            for (int i = 0; i < content.getChildCount(); i++)
                if (content.getChildAt(i) instanceof ProgressBar
                        && content.getChildAt(i).getVisibility() == View.VISIBLE) return false;
            return true;
        });
    }

    /** Taps the first view taking taps in the list's row at position. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        View target = clickable(holder.itemView);
        assertNotNull("row " + position + " takes no taps", target);
        tap(target);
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

    /** The intent the activity started last, which must target the class. */
    public static Intent started(Activity from, Class<? extends Activity> target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the activity started last, which must be of class target. */
    public static <T extends Activity> T follow(Activity from, Class<T> target) {
        return Robolectric.buildActivity(target, started(from, target)).setup().get();
    }

    /** The dialog fragment shown under the tag. */
    public static DialogFragment dialog(AppCompatActivity activity, String tag) {
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, d);
        return d;
    }
}
