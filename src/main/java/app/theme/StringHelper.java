package app.theme;

public final class StringHelper {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Folds the hash of s into h, then multiplies by m. */
    public static int addHash(String s, int h, int m) {
        return (h + s.hashCode()) * m;
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
