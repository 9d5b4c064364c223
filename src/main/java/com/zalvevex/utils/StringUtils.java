/*
 * Joins and splits strings. split quotes the separator, so "." or "|" match literally; for
 * example, "a||b|" split on "|" gives a and b.
 */
package com.zalvevex.utils;

import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    public static String join(List<String> items, String separator) {
        return String.join(separator, items);
    }

    /**
     * Splits on the literal separator and drops empty pieces.
     */
    public static String[] split(String value, String separator) {
        return Pattern.compile(Pattern.quote(separator)).splitAsStream(value)
                .filter(s -> !s.isEmpty()).toArray(String[]::new);
    }
}
