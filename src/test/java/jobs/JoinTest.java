/*
 * Covers the join screen reached from the login screen. openJoin builds the join screen from the
 * intent that login started, optionally after stopping the server, and waits until brand loading
 * ends. pickBrand reads the brand dialog's choices and picks one, fill types the four text fields,
 * and submitExpect taps join and checks the toast and the focused field. The tests cover a join
 * that returns the id to login, the brand fallback from resources, each refused field, a taken id
 * and a mismatched confirmation.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.login.JoinActivity;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import stubserver.StubServer;
import testsupport.Steps;
import testsupport.AppTestCase;

public class JoinTest extends AppTestCase {
    private LoginActivity login;
    private JoinActivity join;

    /** The login screen, its join link tapped, and the join screen from that intent with its brands loaded. */
    private Intent openJoin(boolean serverUp) {
        login = Steps.launch();
        Steps.tap(login.findViewById(R.id.btn_join));
        // The intent is kept so the join result can later be fed back to this same login screen.
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Stopping the server before setup makes the brand request fail.
        if (!serverUp) StubServer.stop();
        join = Robolectric.buildActivity(JoinActivity.class, intent).setup().get();
        ViewGroup content = join.findViewById(android.R.id.content);
        // The screen's progress bar is the last child of its content, so its hiding marks the end
        // of the brand request, whether it succeeded or failed.
        waitUntil(() -> {
            View last = content.getChildAt(content.getChildCount() - 1);
            return last instanceof ProgressBar && last.getVisibility() == View.GONE;
        });
        return intent;
    }

    /** Opens the brand dialog, returns its choices and picks the one at index pick. */
    private List<String> pickBrand(int pick) {
        Steps.tap(join.findViewById(R.id.text1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        List<String> brands = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) brands.add(String.valueOf(list.getAdapter().getItem(i)));
        // An item click followed by the positive button picks the brand as a user would.
        shadowOf(list).performItemClick(pick);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return brands;
    }

    private void fill(String name, String id, String pw, String confirm) {
        Steps.type(join, R.id.input2, name);
        Steps.type(join, R.id.input3, id);
        Steps.type(join, R.id.input4, pw);
        Steps.type(join, R.id.input5, confirm);
    }

    /** Taps join and waits for the toast; asserts its text and the focused field. */
    private void submitExpect(int toast, int focused) {
        // Toasts are cleared first so the wait ends on this submission's toast.
        ShadowToast.reset();
        Steps.tap(join.findViewById(R.id.btn_save));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(join.getString(toast), ShadowToast.getTextOfLatestToast());
        assertTrue(join.findViewById(focused).isFocused());
    }

    @Test
    public void goodJoinReturnsIdToLogin() {
        Intent intent = openJoin(true);
        assertEquals(JoinActivity.class.getName(), intent.getComponent().getClassName());
        // Index 3 of the returned list is the brand that the stored user shows below as PUMA.
        assertTrue(pickBrand(3).containsAll(Arrays.asList("ADDIDAS", "NEW BALANCE", "NIKE", "PUMA")));
        fill("Kim Young", "newuser1", "abcd1234", "abcd1234");
        Steps.tap(join.findViewById(R.id.btn_save));
        waitUntil(join::isFinishing);
        assertEquals("PUMA", StubServer.user("newuser1").get("brand").getAsString());
        assertEquals("abcd1234", StubServer.user("newuser1").get("password").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        // The shadow does not deliver the result to login by itself, so the test passes join's
        // result over; login then fills the new id and focuses the password.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, shadowOf(join).getResultIntent());
        assertEquals("newuser1", ((EditText) login.findViewById(R.id.edit_account)).getText().toString());
        assertTrue(login.findViewById(R.id.edit_password).isFocused());
    }

    @Test
    public void brandsFallBackToStringArrayWithoutServer() {
        openJoin(false);
        assertEquals(Arrays.asList(join.getResources().getStringArray(R.array.brands)), pickBrand(0));
    }

    @Test
    public void eachFieldCheckRefusesBadInput() {
        openJoin(true);
        fill("Kim Young", "newuser1", "abcd1234", "abcd1234");
        // The checks stop at the first bad field in the order brand, name, id, password,
        // confirmation, each with its own toast and focus, and no user is created.
        submitExpect(R.string.请选择品牌, R.id.text1);
        pickBrand(0);
        fill("K", "newuser1", "abcd1234", "abcd1234");
        submitExpect(R.string.请输入正确的姓名, R.id.input2);
        fill("Kim Young", "1abc", "abcd1234", "abcd1234");
        submitExpect(R.string.请输入正确的ID, R.id.input3);
        fill("Kim Young", "newuser1", "abcdefgh", "abcd1234");
        submitExpect(R.string.密码格式不正确, R.id.input4);
        fill("Kim Young", "newuser1", "abcd1234", "");
        submitExpect(R.string.确认密码格式不正确, R.id.input5);
        assertNull(StubServer.user("newuser1"));
    }

    @Test
    public void takenIdAndConfirmMismatchShowTheirToasts() {
        openJoin(true);
        pickBrand(0);
        fill("Kim Young", "tester", "abcd1234", "abcd1234");
        // tester already exists on the stub, so the server refuses the id as taken.
        submitExpect(R.string.id已经存在, R.id.input3);
        fill("Kim Young", "newuser1", "abcd1234", "abcd9999");
        submitExpect(R.string.确认密码不一致, R.id.input5);
        assertNull(StubServer.user("newuser1"));
        assertFalse(join.isFinishing());
    }
}
