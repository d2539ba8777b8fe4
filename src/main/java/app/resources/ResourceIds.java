/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int idPrimary = 2131362149;
    public static final int idSecondary = 2131362347;
}
