/*
 * Callbacks for registering and unregistering a Registration for a class.
 */
package registry;

public interface ClassEventListener {
    void register(Class clazz, Registration registration);

    void unregister(Class clazz, Registration registration);
}
