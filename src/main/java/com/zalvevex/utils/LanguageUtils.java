/*
 * Tells whether the device's default locale has the language code "zh".
 */
package com.zalvevex.utils;

import java.util.Locale;

public class LanguageUtils {

    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
