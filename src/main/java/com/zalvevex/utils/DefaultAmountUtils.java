package com.zalvevex.utils;

import android.text.TextUtils;

import com.zalvevex.search.MapUrlBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The tip screen's default nickname (shown as the hint of its empty nickname field): the saved
 * nickname (DaShangActivity writes MapUrlBuilder.nickFilePath), else the timestamp a payment now would use.
 */
public class DefaultAmountUtils {

    public static String getDefaultAmount() {
        String saved = AssetUtils.readText(new File(MapUrlBuilder.nickFilePath));
        return TextUtils.isEmpty(saved) ? new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) : saved;
    }
}
