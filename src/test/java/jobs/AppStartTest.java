/*
 * Checks, end to end through the launched app and the stub server, that signing in stores the push
 * token from the messaging library under FCM_TOKEN. The same token must also reach the server as
 * the user's push_token.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.support.PreferenceStore;
import com.google.firebase.messaging.FirebaseMessaging;
import stubserver.StubServer;
import testsupport.Steps;
import testsupport.AppTestCase;

public class AppStartTest extends AppTestCase {
    @Test
    public void startStoresPushTokenThatLoginSends() {
        Steps.signIn(Steps.launch(), "tester", "test1234");
        String token = new PreferenceStore(RuntimeEnvironment.getApplication()).getValue("FCM_TOKEN", "");
        // Without this check, an empty token in all three places would pass both of the equality
        // checks below.
        assertFalse(token.isEmpty());
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), token);
        assertEquals(token, StubServer.user("tester").get("push_token").getAsString());
    }
}
