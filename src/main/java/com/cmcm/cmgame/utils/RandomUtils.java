package com.cmcm.cmgame.utils;

import java.util.Random;

/**
 * 随机数工具类
 */
public class RandomUtils {
    private static final Random random = new Random();

    /**
     * From min, inclusive, up to max, exclusive.
     */
    public static int nextInt(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
