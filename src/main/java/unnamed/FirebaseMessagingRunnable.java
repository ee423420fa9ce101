/*
 * Runs one of three static FirebaseMessaging operations on the stored messaging instance and task
 * completion, chosen by an action code fixed at construction.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingRunnable implements Runnable {
    public final int action;
    public final TaskCompletion payload;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingRunnable(FirebaseMessaging firebaseMessaging, TaskCompletion taskCompletion, int action) {
        this.action = action;
        this.messaging = firebaseMessaging;
        this.payload = taskCompletion;
    }

    @Override
    public void run() {
        FirebaseMessaging messaging = this.messaging;
        TaskCompletion payload = this.payload;

        // Action 0 calls o and 1 calls e. Every other value, not only 2, falls through to f.
        switch (this.action) {
            case 0:
                FirebaseMessaging.o(messaging, payload);
                break;
            case 1:
                FirebaseMessaging.e(messaging, payload);
                break;
            default:
                FirebaseMessaging.f(messaging, payload);
                break;
        }
    }
}
