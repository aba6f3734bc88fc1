package com.cmcm.cmgame.h;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 文件
 */
public class AssetUtils {

    /**
     * The asset's text as UTF-8, or null when it is missing or can't be read.
     */
    public static String readAssetText(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return FileUtils.readStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
