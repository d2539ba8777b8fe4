package metadata;

import media.Metadata;

/**
 * An event message: scheme and value identify the kind of event, duration and id describe it, and
 * messageData carries its payload.
 */
public final class EventMessage implements Metadata.Entry {

    public final String scheme;

    /**
     * May be null; EventMessageEncoder writes null as "".
     */
    public final String value;

    public final long duration;

    public final long id;

    public final byte[] messageData;

    public EventMessage(String scheme, String value, long duration, long id, byte[] messageData) {
        this.scheme = scheme;
        this.value = value;
        this.duration = duration;
        this.id = id;
        this.messageData = messageData;
    }
}
