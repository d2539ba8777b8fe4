package kotlin.text;

import java.util.Collection;

/**
 * Adds no members; it only joins Collection and KMappedMarker into one type.
 */
public interface i_2 extends Collection, kotlin.jvm.internal.markers.KMappedMarker {
}
