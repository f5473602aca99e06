package app.resources2;

public final class TextBuilders {
    /**
     * Appends to the caller's builder, so anything already in it appears in the result.
     */
    public static String appendChar(final StringBuilder builder, final String text, final char suffix) {
        return builder.append(text).append(suffix).toString();
    }

    /**
     * Example: ("Page ", 2, " of ", 5, ".") gives "Page 2 of 5.".
     */
    public static StringBuilder buildLabel(final String prefix, final int current, final String separator, final int total, final String suffix) {
        return new StringBuilder(prefix).append(current).append(separator).append(total).append(suffix);
    }
}
