/*
 * Appends two strings to the caller's builder and returns its whole content.
 */
package app.theme;

public final class StringBuilders {
    public static String appendTail(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
