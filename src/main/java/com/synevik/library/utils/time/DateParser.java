/*
 * Contract for turning text of one fixed pattern into a Date, strictly or from a position.
 */
package com.synevik.library.utils.time;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/** Parses dates of one pattern. */
public interface DateParser {
    Date parse(String source) throws ParseException;

    Object parseObject(String source, ParsePosition pos);
}
