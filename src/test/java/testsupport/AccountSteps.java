package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.robolectric.Robolectric;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;

/** Steps shared by the account jobs (sign in, join, main screen, settings). */
public final class AccountSteps {
    private AccountSteps() { }

    /** Lets the clock run past SingleClickListener's interval, then taps. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The launcher screen, as the app starts it. */
    public static LoginActivity launch() {
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in from the launcher and waits for the screen it starts; returns that intent or null. */
    public static Intent signIn(LoginActivity login, String id, String password) {
        type(login, R.id.edit_account, id);
        type(login, R.id.edit_password, password);
        tap(login.findViewById(R.id.btn_forget_password));
        Intent[] next = new Intent[1];
        AppTestCase.waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        return next[0];
    }

    /** Launcher, sign in as the seeded user, then the main screen built from the app's intent. */
    public static <T extends Activity> T signedInMain(Class<T> main) {
        Intent intent = signIn(launch(), "tester", "test1234");
        return Robolectric.buildActivity(main, intent).setup().get();
    }
}
