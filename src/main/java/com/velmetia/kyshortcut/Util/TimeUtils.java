package com.velmetia.kyshortcut.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class TimeUtils {
    private static final AtomicLong LAST_ID = new AtomicLong();

    /**
     * A unique id from the current time in milliseconds; two calls in the same millisecond still
     * get different ids.
     */
    public static String createID() {
        long now = System.currentTimeMillis();
        long last;
        do {
            last = LAST_ID.get();
            now = Math.max(now, last + 1);
        } while (!LAST_ID.compareAndSet(last, now));
        return String.valueOf(now);
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
