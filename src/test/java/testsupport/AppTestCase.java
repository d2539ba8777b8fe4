package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Runs a test in Robolectric with the server stub on the app's server address (127.0.0.1:8080),
 * fresh from its seed data for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final int SERVER_PORT = 8080;

    @Before
    public void startServer() {
        StubServer.start(SERVER_PORT);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Network answers arrive on other threads and are posted to the main looper: idle it until the
     * condition holds, for at most ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
