package com.synevik.library.utils.time;

import java.text.FieldPosition;

/** Prints dates of one pattern. */
public interface DatePrinter {
    StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition fieldPosition);
}
