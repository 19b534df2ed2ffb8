/*
 * Parses text into Dates by building a SimpleDateFormat from the stored pattern, time zone, locale
 * and two-digit-year start on every call, so no format object is shared between calls.
 */
package com.synevik.library.utils.time;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Parses dates in a pattern, for a time zone and locale; two-digit years fall after centuryStart. */
public class FastDateParser {
    private final String pattern;
    private final TimeZone timeZone;
    private final Locale locale;
    private final Date centuryStart;

    public FastDateParser(String pattern, TimeZone timeZone, Locale locale, Date centuryStart) {
        this.pattern = pattern;
        this.timeZone = timeZone;
        this.locale = locale;
        this.centuryStart = centuryStart;
    }

    private SimpleDateFormat newFormat() {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        // With no centuryStart, two-digit years keep SimpleDateFormat's default window.
        if (centuryStart != null) {
            format.set2DigitYearStart(centuryStart);
        }
        return format;
    }

    /**
     * Returns null on failure and leaves the error index in pos, while parse throws ParseException
     * instead.
     */
    public Object parseObject(String source, ParsePosition pos) {
        return newFormat().parse(source, pos);
    }

    public Date parse(String source) throws ParseException {
        return newFormat().parse(source);
    }
}
