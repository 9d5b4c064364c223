/*
 * Reading goes through the private read() method, which gathers a whole stream before decoding it
 * as UTF-8; readAsset and readText only open and close the stream around it. ensureFileExists and
 * writeText are independent writers, and writeText replaces any earlier content of the file.
 */
package com.zalvevex.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text of app assets and small files. Failures are logged and give "" (or no write).
 */
public class AssetUtils {

    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return read(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void ensureFileExists(String path) {
        File file = new File(path);
        try {
            // A bare file name has no parent, so only a path with a folder part creates its
            // folders first.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // createNewFile leaves an existing file alone, so calling this again keeps its
            // content.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeText(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readText(File file) {
        // A missing file gives "" without opening a stream, so no stack trace is printed for that
        // case.
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return read(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Decoding waits until every byte is gathered, so a multi-byte UTF-8 character split
        // across two 8192-byte reads still decodes correctly.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
