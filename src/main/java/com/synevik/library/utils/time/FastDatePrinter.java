/*
 * Formats dates in a fixed pattern, zone and locale by creating a fresh SimpleDateFormat for each
 * call from the three final fields; the getters expose those fields and equality rests on all
 * three.
 */
package com.synevik.library.utils.time;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/** Prints dates, longs and calendars in a pattern, for a time zone and locale. */
public class FastDatePrinter {
    private final String pattern;
    private final TimeZone timeZone;
    private final Locale locale;

    public FastDatePrinter(String pattern, TimeZone timeZone, Locale locale) {
        this.pattern = pattern;
        this.timeZone = timeZone;
        this.locale = locale;
    }

    private SimpleDateFormat newFormat() {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return format;
    }

    /**
     * Appends to toAppendTo; DateFormat accepts a Date or a Number of epoch milliseconds here and
     * throws IllegalArgumentException for other objects.
     */
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return newFormat().format(obj, toAppendTo, fieldPosition);
    }

    public String formatMillis(long millis) {
        return newFormat().format(new Date(millis));
    }

    public String getPattern() {
        return pattern;
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Two printers with equal pattern, zone and locale are equal and hash alike, so they can share
     * a map key.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FastDatePrinter)) {
            return false;
        }
        FastDatePrinter other = (FastDatePrinter) obj;
        return pattern.equals(other.pattern) && timeZone.equals(other.timeZone) && locale.equals(other.locale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pattern, timeZone, locale);
    }
}
