package event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide event bus. post() may be called from any thread; listeners get each event later on
 * the main thread, in the order events were posted. A listener must be registered when the event
 * is delivered, not only when it is posted.
 */
public final class EventDispatcher {

    public interface Listener {
        void onEvent(Object event);
    }

    private static final EventDispatcher instance = new EventDispatcher();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    /**
     * Registering the same listener twice has no further effect.
     */
    public void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onEvent(event);
                }
            }
        });
    }
}
