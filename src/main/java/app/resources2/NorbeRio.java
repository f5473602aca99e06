package app.resources2;

/**
 * Every array keeps its values in ascending order; new entries should keep that order.
 */
public final class NorbeRio {
    public static final int[] singleAttrs = {2130969401};

    public static final int[] pairAttrs = {2130969401, 2130969530};

    public static final int[] tripleAttrs = {2130969115, 2130969116, 2130969401};
}
