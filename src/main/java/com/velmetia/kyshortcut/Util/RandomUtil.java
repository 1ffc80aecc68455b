package com.velmetia.kyshortcut.Util;

import java.util.Random;

public class RandomUtil {

    private static final Random mRandom = new Random();

    /**
     * Returns a random int from min to max, both included. For example, (1, 6) gives 1..6.
     */
    public static int getRandomNum(int min, int max) {
        return min + mRandom.nextInt(max - min + 1);
    }
}
