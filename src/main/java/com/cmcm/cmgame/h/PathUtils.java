/*
 * Example: "a/b" becomes "a/b/", while "a/b/" comes back unchanged.
 */
package com.cmcm.cmgame.h;

import java.io.File;

/**
 * 路径工具类
 */
public class PathUtils {

    public static String ensureTrailingSeparator(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
