/*
 * Holds a fixed array of integer attribute resource IDs.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969214, 2130969550, 2130969625, 2130969635};
}
