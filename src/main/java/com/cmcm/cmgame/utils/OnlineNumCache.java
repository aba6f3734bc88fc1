/*
 * Holds each game's online count in a concurrent map that any thread may use; get returns the
 * caller's default for an id never put.
 */
package com.cmcm.cmgame.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 游戏在线人数缓存
 */
public class OnlineNumCache {
    private static final Map<String, Integer> onlineNums = new ConcurrentHashMap<>();

    public static int get(String gameId, int defaultNum) {
        Integer num = onlineNums.get(gameId);
        return num != null ? num : defaultNum;
    }

    public static void put(String gameId, int num) {
        onlineNums.put(gameId, num);
    }
}
