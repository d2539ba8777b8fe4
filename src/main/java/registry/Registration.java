package registry;

/**
 * What a class registered with a ClassEventListener is registered as.
 */
public interface Registration {
}
