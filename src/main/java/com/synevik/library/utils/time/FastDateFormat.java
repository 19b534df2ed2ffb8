/*
 * Pairs a date printer and a date parser built from the same pattern, time zone and locale, and
 * serves as a java.text.Format. The static factories return instances from a shared FormatCache
 * keyed by pattern, zone and locale. getDateInstance first turns a locale's date style into a
 * pattern through the platform DateFormat, then looks up the formatter.
 */
package com.synevik.library.utils.time;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class FastDateFormat extends Format implements DateParser, DatePrinter {
    /**
     * Formatting goes to the printer and parsing to the parser; both are fixed at construction.
     */
    private final FastDatePrinter printer;
    private final FastDateParser parser;

    public static FastDateFormat getInstance(String pattern, Locale locale) {
        return (FastDateFormat) formatCache.getInstance(pattern, (TimeZone) null, locale);
    }

    /**
     * Builds each new instance that formatCache creates, using the three-argument constructor.
     */
    private static final FormatCache<FastDateFormat> formatCache = new FormatCache<FastDateFormat>() {
        @Override
        public FastDateFormat createInstance(String pattern, TimeZone timeZone,
                                             Locale locale) {
            return new FastDateFormat(pattern, timeZone, locale);
        }
    };

    public FastDateFormat(String pattern, TimeZone timeZone, Locale locale) {
        // A null century start is passed through to the parser.
        this(pattern, timeZone, locale, null);
    }

    public FastDateFormat(String pattern, TimeZone timeZone, Locale locale, Date centuryStart) {
        printer = new FastDatePrinter(pattern, timeZone, locale);
        parser = new FastDateParser(pattern, timeZone, locale, centuryStart);
    }

    public static FastDateFormat getInstance(String pattern, TimeZone timeZone, Locale locale) {
        return (FastDateFormat) formatCache.getInstance(pattern, timeZone, locale);
    }

    public static FastDateFormat getDateInstance(int style, Locale locale) {
        FormatCache<FastDateFormat> cache = formatCache;

        // A null locale is replaced before the key is built, so it shares cache entries with the
        // default locale.
        if (locale == null) {
            locale = Locale.getDefault();
        }

        FormatCache.MultipartKey key = new FormatCache.MultipartKey(style, null, locale);
        ConcurrentHashMap patternCache = FormatCache.patternCache;
        String pattern = (String) patternCache.get(key);

        if (pattern == null) {
            try {
                // The cast fails if the platform returns a formatter other than SimpleDateFormat;
                // that case is rethrown as IllegalArgumentException.
                SimpleDateFormat nativeFormatter = (SimpleDateFormat) DateFormat.getDateInstance(style, locale);
                pattern = nativeFormatter.toPattern();
                // If another thread stored a pattern first, putIfAbsent returns that pattern, and
                // it is used instead.
                String knownPattern = (String) patternCache.putIfAbsent(key, pattern);

                if (knownPattern != null) {
                    pattern = knownPattern;
                }
            } catch (final ClassCastException ex) {
                throw new IllegalArgumentException("No date time pattern for locale: " + locale);
            }
        }

        // The resolved pattern is looked up with a null time zone.
        return (FastDateFormat) cache.getInstance(pattern, (TimeZone) null, locale);
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return printer.format(obj, toAppendTo, fieldPosition);
    }

    public String formatLong(long millis) {
        return printer.formatMillis(millis);
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return parser.parseObject(source, pos);
    }

    public Date parse(String source) throws ParseException {
        return parser.parse(source);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is not an instance, so it returns false.
        if (!(obj instanceof FastDateFormat)) {
            return false;
        }
        FastDateFormat other = (FastDateFormat) obj;

        // Only the printer is compared, so two formats that differ only in the parser's century
        // start are equal.
        return printer.equals(other.printer);
    }

    @Override
    public int hashCode() {
        // The hash comes from the printer, which keeps it consistent with equals.
        return printer.hashCode();
    }

    @Override
    public String toString() {
        return "FastDateFormat[" + printer.getPattern() + "," + printer.getLocale() + "," + printer.getTimeZone().getID() + "]";
    }
}
