package com.cmcm.cmgame.h;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * The library's folder in the app's private files, where files saved from the network lie.
     * Null when there is no context or the folder can't be made.
     */
    public static File getDataDir(Context context) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "cmgamesdk");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /**
     * The file's text as UTF-8, or null when it is missing or can't be read.
     */
    public static String readText(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }
}
