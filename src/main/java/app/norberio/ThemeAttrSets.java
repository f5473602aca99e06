package app.norberio;

/**
 * Each array keeps ascending order, and some values repeat across arrays, so edit each array on
 * its own.
 */
public final class ThemeAttrSets {
    public static final int[] attrsFirst = {2130968964, 2130968965, 2130968966, 2130968967};

    public static final int[] attrsSecond = {2130968963, 2130968969, 2130968970, 2130968975};

    public static final int[] attrsThird = {2130968668, 2130968866, 2130968867, 2130968911, 2130969277, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969536, 2130969537, 2130969538, 2130969551, 2130969556, 2130969557,
            2130969558, 2130969577, 2130969578, 2130969720, 2130969759, 2130969786, 2130969789, 2130969790, 2130969791,
            2130969795};

    /**
     * 16843233 and 2130969580 appear in this array and several later ones; changing one array
     * leaves the others as they are.
     */
    public static final int[] attrsFourth = {16843233, 16843473, 2130969579, 2130969580, 2130969582, 2130969584};

    public static final int[] attrsFifth = {16843104, 16843110, 16843115, 16843233, 16843296, 2130969391, 2130969580, 2130969582};

    public static final int[] attrsSixth = {16843233, 2130969580, 2130969582, 2130969584};

    public static final int[] attrsSeventh = {16843233, 2130969440, 2130969580, 2130969581, 2130969582};

    public static final int[] attrsEighth = {2130969583};
}
