/*
 * Application start-up that records whether the installed package is debuggable and then asks
 * Firebase Messaging for the device token. The token request completes asynchronously. On success
 * the token is saved in preferences under FCM_TOKEN, and a failure is logged only when the
 * debuggable flag is set.
 */
package kr.calnenix.youyoungmaterial2.base.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;

import app.support.PreferenceStore;

public class BaseApplication extends Application {
    /**
     * Static so other classes can check it; it stays false until onCreate runs.
     */
    public static boolean debuggable = false;

    private boolean isDebuggable(Context context) {
        try {
            int flags = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).flags;
            // Checks the FLAG_DEBUGGABLE bit in the installed package's flags rather than a build
            // constant.
            return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        debuggable = isDebuggable(this);
        // The flag is set first so that handleTokenResult, which runs later, sees the real value
        // when deciding whether to log.
        fetchFcmToken();
    }

    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::handleTokenResult);
    }

    /**
     * When isSuccessful() is true, getResult() is stored as the token under FCM_TOKEN. Otherwise the error from getException()
     * is logged, and only in debuggable builds.
     */
    private void handleTokenResult(Task<String> task) {
        if (task.isSuccessful()) {
            String token = task.getResult();
            // Stores the value under FCM_TOKEN, replacing any token from an earlier start.
            new PreferenceStore(getApplicationContext()).putValue("FCM_TOKEN", token);
        } else {
            if (BaseApplication.debuggable) {
                Log.e("BaseApplication", "FCM token fetch failed", task.getException());
            }
        }
    }
}
