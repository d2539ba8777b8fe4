package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;

/** Shared steps of the browsing jobs (ebook reader, models, categories, materials, viewer, search). */
public final class BrowseSupport {
    private BrowseSupport() { }

    /**
     * The launcher screen, signed in as the seeded user, then the main screen it starts, on the
     * given pager page (0 explorer, 1 home, 2 ebooks, 3 models, 4 categories).
     */
    public static MainActivity openMainPage(int page) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_account)).setText("tester");
        ((EditText) login.findViewById(R.id.edit_password)).setText("test1234");
        tap(login.findViewById(R.id.btn_forget_password));
        AppTestCase.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login, MainActivity.class);
        ViewPager pager = main.findViewById(R.id.main_layout_viewpager);
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The added fragment of this class in the activity. */
    public static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out so its rows exist. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Scrolls a short (400 px) list down to its end, as a user does to page in, then waits until
     * the screen's progress indicator (BaseActivity) is gone again.
     */
    public static void scrollToEnd(Activity screen, RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 100_000);
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        AppTestCase.waitUntil(() -> {
            for (int i = 0; i < content.getChildCount(); i++)
                if (content.getChildAt(i) instanceof android.widget.ProgressBar
                        && content.getChildAt(i).getVisibility() == View.VISIBLE) return false;
            return true;
        });
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row at position (the clock moves on so SingleClickListener lets it through). */
    public static void tapRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        View target = firstClickable(holder.itemView);
        assertNotNull("row " + position + " takes no taps", target);
        tap(target);
    }

    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = firstClickable(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /** A tap a second after the previous one. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started last, checked to target the class. */
    public static Intent started(Activity from, Class<? extends Activity> target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(target.getName(), intent.getComponent().getClassName());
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
