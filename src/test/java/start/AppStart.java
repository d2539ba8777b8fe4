/*
 * The nested Launch test does the actual start-up and printing, and main runs it through
 * JUnitCore.
 */
package start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import stubserver.StubServer;

/**
 * Starts the app the way its host does: the server stub on the app's server address, then
 * Robolectric creates the application (BaseApplication, from the manifest) and the launcher
 * activity (LoginActivity) and sets them going. Prints the launcher screen's visible texts.
 */
public class AppStart {
    public static void main(String[] args) {
        // Runs the nested class as a test so that Robolectric's runner sets up the Android
        // environment; a plain main could not build activities.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exit code 0 on success and 1 on any failure, so a caller can tell the two apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            StubServer.start(8080);
            try {
                // setup() takes the activity through create, start and resume, so the screen is
                // laid out before the texts are read.
                Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
                System.out.println("Server: http://127.0.0.1:8080/");
                System.out.println("Screen: " + activity.getClass().getSimpleName());
                printTexts(activity.getWindow().getDecorView());
            } finally {
                // Stops the server even when the launch throws, so the port is freed.
                StubServer.stop();
            }
        }

        private static void printTexts(View view) {
            // A view that is not VISIBLE is skipped along with all its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // An empty field prints its hint, so blank inputs still show their label.
                CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
                if (shown != null && shown.length() > 0) {
                    System.out.println("  " + shown);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
