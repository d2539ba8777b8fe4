// Stand-in for the push-message service client (not served): getToken() gives a token made on the
// device, the same for the whole process. It sends and receives no messages.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() { }

    /** The one instance. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A completed task holding this device's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
