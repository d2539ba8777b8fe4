package kotlin.text;

import java.util.Collection;

/**
 * Adds no members; it only joins Collection and g2.a_2 into one type.
 */
public interface i_2 extends Collection, g2.a_2 {
}
