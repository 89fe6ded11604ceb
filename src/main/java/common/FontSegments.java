package common;

import java.util.Arrays;
import java.util.List;

/**
 * The parts of the default font id: "fnt_" and these joined with "_".
 */
public final class FontSegments {
    public static final List<String> DEFAULT_FONT = Arrays.asList("sans", "regular");
}
