/*
 * Tests the login screen's sign-in against the stub server that AppTestCase starts fresh for every
 * test. Each test launches LoginActivity through Steps, whose signIn types the id and password,
 * taps, then idles the main looper until an activity is started (that intent is returned) or a
 * toast appears (null is returned). The assertions then check the started screen, whether the
 * login activity finishes, the toast text and what was written to the preferences.
 */
package jobs;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.support.PreferenceStore;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import stubserver.StubServer;
import testsupport.Steps;
import testsupport.AppTestCase;

public class SignInTest extends AppTestCase {
    /**
     * Built on the application context, so values the activity stores during a test can be read
     * back here.
     */
    private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

    private String text(LoginActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rightLoginStoresUserAndOpensMain() {
        LoginActivity login = Steps.launch();
        Intent next = Steps.signIn(login, "tester", "test1234");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The token's value comes from the server, so only its presence is checked; the default ""
        // makes a missing token fail.
        assertFalse(prefs.getValue("ACCESS_TOKEN", "").isEmpty());
        assertEquals("Test User", prefs.getValue("USER_NAME", null));
        assertEquals("NIKE", prefs.getValue("USER_BRAND", null));
        assertEquals("tester@example.com", prefs.getValue("USER_EMAIL", null));
    }

    @Test
    public void nextLaunchIsPrefilledWithStoredIdAndPassword() {
        // The first sign-in stores the credentials; the second launch builds a new activity that
        // must read them back into its fields.
        Steps.signIn(Steps.launch(), "tester", "test1234");
        LoginActivity login = Steps.launch();
        assertEquals("tester", text(login, R.id.edit_account));
        assertEquals("test1234", text(login, R.id.edit_password));
        assertTrue(login.findViewById(R.id.til_account).isSelected());
        // what the preferences file holds is not the password as typed
        String stored = login.getSharedPreferences("youyoung", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains("test1234"));
    }

    @Test
    public void wrongPasswordShowsCode14ToastAndStays() {
        LoginActivity login = Steps.launch();
        // Null means waitUntil ended on a toast, not on a started activity.
        assertNull(Steps.signIn(login, "tester", "wrong999"));
        assertEquals(login.getString(R.string.账号或密码错误), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", prefs.getValue("ACCESS_TOKEN", ""));
    }

    @Test
    public void noServerShowsConnectionToast() {
        LoginActivity login = Steps.launch();
        // The server is stopped after the screen is up, so only the sign-in request finds no
        // server.
        StubServer.stop();
        assertNull(Steps.signIn(login, "tester", "test1234"));
        assertEquals(login.getString(R.string.error_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
