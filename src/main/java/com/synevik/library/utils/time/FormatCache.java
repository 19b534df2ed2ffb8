/*
 * Hands out one shared Format per pattern, time zone and locale, creating it through the
 * subclass's createInstance on the first request and returning the cached one afterwards.
 */
package com.synevik.library.utils.time;

import java.text.Format;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one format per pattern, time zone and locale. */
abstract class FormatCache<F extends Format> {
    static final ConcurrentHashMap<MultipartKey, String> patternCache = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<MultipartKey, F> instanceCache = new ConcurrentHashMap<>();

    public F getInstance(String pattern, TimeZone timeZone, Locale locale) {
        // Nulls become the defaults before the key is built, so a null and the explicit default
        // share one cached entry.
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        MultipartKey key = new MultipartKey(pattern, timeZone, locale);
        F format = instanceCache.get(key);
        // Two threads can both miss and create; putIfAbsent keeps the first stored format, and the
        // loser returns that one and drops its own.
        if (format == null) {
            format = createInstance(pattern, timeZone, locale);
            F previous = instanceCache.putIfAbsent(key, format);
            if (previous != null) {
                format = previous;
            }
        }
        return format;
    }

    protected abstract F createInstance(String pattern, TimeZone timeZone, Locale locale);

    /**
     * Keys compare element by element and in order, so the same pattern, zone and locale built
     * twice give equal keys with equal hashes.
     */
    static class MultipartKey {
        private final Object[] keys;

        MultipartKey(Object... keys) {
            this.keys = keys;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof MultipartKey && Arrays.equals(keys, ((MultipartKey) obj).keys);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(keys);
        }
    }
}
