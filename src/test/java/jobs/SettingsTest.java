/*
 * Exercises the change-password screen, reached by signing in, choosing the settings item in the
 * main screen's navigation menu and tapping the password entry on the settings page.
 * openChangePassword builds each screen from the intent the one before it started. submit fills
 * the three fields, taps the button and waits for a toast, which every outcome here is expected to
 * show. storedPassword reads the seeded user's password from the stub server, while
 * PreferenceStore's USER_PW holds the app's local copy. checked reads the validity icons by
 * comparing their bitmaps with the check and cancel drawables.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.support.PreferenceStore;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import kr.calnenix.youyoungmaterial2.menu.setting.ChangePwActivity;
import kr.calnenix.youyoungmaterial2.menu.setting.SettingActivity;
import stubserver.StubServer;
import testsupport.Steps;
import testsupport.AppTestCase;

public class SettingsTest extends AppTestCase {
    private ChangePwActivity change;

    /** Main screen, settings item, then the settings page's password entry. */
    @Before
    public void openChangePassword() {
        // Also idles the main looper.
        MainActivity main = Steps.signedInMain();
        ((NavigationView) main.findViewById(R.id.main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_main_btn_settings, 0);
        // Robolectric only records the started intent, so the settings screen must be built from
        // it by hand.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Steps.tap(settings.findViewById(R.id.setting_btn_change_password));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        change = Robolectric.buildActivity(ChangePwActivity.class, intent).setup().get();
    }

    private void submit(String current, String next, String confirm) {
        // Clears earlier toasts so the wait below stops on this submit's toast; without it, a
        // second submit in one test would return at once.
        ShadowToast.reset();
        Steps.type(change, R.id.txt_current_password, current);
        Steps.type(change, R.id.txt_new_password, next);
        Steps.type(change, R.id.txt_confirm_password, confirm);
        Steps.tap(change.findViewById(R.id.btn_change_password));
        // Both a refusal before sending and a server answer are expected to end in a toast.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }

    private String storedPassword() {
        // Read anew on each call, so it shows what the server holds after the request.
        return StubServer.user("tester").get("password").getAsString();
    }

    @Test
    public void rightChangeStoresNewPasswordAndCloses() {
        submit("test1234", "newpass99", "newpass99");
        assertEquals(change.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // The new password is stored both on the server and in the app's preferences.
        assertEquals("newpass99", storedPassword());
        assertEquals("newpass99", new PreferenceStore(RuntimeEnvironment.getApplication()).getValue("USER_PW", ""));
    }

    /** Waits for the icon's image to arrive and tells whether it is the check (or the cancel) icon. */
    private boolean checked(int id) {
        // The icon may change only after the looper idles.
        ImageView icon = change.findViewById(id);
        Bitmap check = BitmapFactory.decodeResource(change.getResources(), R.drawable.ic_check_circle_green_24dp);
        Bitmap cancel = BitmapFactory.decodeResource(change.getResources(), R.drawable.ic_cancel_gray_24dp);
        // The wait goes on until the icon shows one of the two bitmaps, so an empty or other image
        // never reads as cancel; sameAs compares pixels.
        waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable
                && (shown(icon).sameAs(check) || shown(icon).sameAs(cancel)));
        return shown(icon).sameAs(check);
    }

    /**
     * The cast relies on checked having waited for a BitmapDrawable.
     */
    private static Bitmap shown(ImageView icon) {
        return ((BitmapDrawable) icon.getDrawable()).getBitmap();
    }

    @Test
    public void checkIconsFollowRules() {
        // The six-character "short1" is expected to be invalid; the confirm field is still empty,
        // so it shows cancel.
        Steps.type(change, R.id.txt_new_password, "short1");
        assertFalse(checked(R.id.img_valid_new_pw));
        assertFalse(checked(R.id.img_valid_conf_password));
        Steps.type(change, R.id.txt_new_password, "newpass99");
        assertTrue(checked(R.id.img_valid_new_pw));
        assertFalse(checked(R.id.img_valid_conf_password));
        // "newpass98" differs from "newpass99" only in its last character, which is enough to
        // leave the confirm icon on cancel.
        Steps.type(change, R.id.txt_confirm_password, "newpass98");
        assertTrue(checked(R.id.img_valid_new_pw));
        assertFalse(checked(R.id.img_valid_conf_password));
        Steps.type(change, R.id.txt_confirm_password, "newpass99");
        assertTrue(checked(R.id.img_valid_conf_password));
        // Changing the new password after a match turns the confirm icon back to cancel, since the
        // confirm field still holds "newpass99".
        Steps.type(change, R.id.txt_new_password, "newpass98");
        assertTrue(checked(R.id.img_valid_new_pw));
        assertFalse(checked(R.id.img_valid_conf_password));
    }

    @Test
    public void badOrMismatchedInputIsRefusedBeforeSending() {
        // "wrong" is refused before sending and focuses the current field, whereas "wrong1234" in
        // the next test reaches the server's wrong-current answer.
        submit("wrong", "newpass99", "newpass99");
        assertEquals(change.getString(R.string.enterPassword), ShadowToast.getTextOfLatestToast());
        assertTrue(change.findViewById(R.id.txt_current_password).isFocused());
        // An empty confirm field gives the same toast, with focus on the confirm field.
        submit("test1234", "newpass99", "");
        assertEquals(change.getString(R.string.enterPassword), ShadowToast.getTextOfLatestToast());
        assertTrue(change.findViewById(R.id.txt_confirm_password).isFocused());
        // A mismatch puts focus on the new-password field.
        submit("test1234", "newpass99", "newpass98");
        assertEquals(change.getString(R.string.error_password_not_match), ShadowToast.getTextOfLatestToast());
        assertTrue(change.findViewById(R.id.txt_new_password).isFocused());
        // None of the three refused submits changed the stored password.
        assertEquals("test1234", storedPassword());
    }

    @Test
    public void wrongCurrentAndUnchangedPasswordShowTheirToasts() {
        submit("wrong1234", "newpass99", "newpass99");
        assertEquals(change.getString(R.string.error_password_current_wrong), ShadowToast.getTextOfLatestToast());
        // A new password equal to the current one is rejected, and focus returns to the current
        // field.
        submit("test1234", "test1234", "test1234");
        assertEquals(change.getString(R.string.error_password_same_as_current), ShadowToast.getTextOfLatestToast());
        assertTrue(change.findViewById(R.id.txt_current_password).isFocused());
        // After both rejections the screen stays open and the local copy is unchanged.
        assertFalse(change.isFinishing());
        assertEquals("test1234", new PreferenceStore(RuntimeEnvironment.getApplication()).getValue("USER_PW", ""));
    }
}
