package media;

/**
 * The entries decoded from one buffer.
 */
public final class Metadata {

    /**
     * One decoded item, such as an event message.
     */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
