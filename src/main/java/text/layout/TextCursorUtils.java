/*
 * Moves a cursor offset to the nearest valid position before or after it, using the paint's
 * shaping of the text.
 */
package text.layout;

import android.graphics.Paint;
import android.text.TextPaint;

public abstract class TextCursorUtils {

    public static int cursorBefore(TextPaint paint, CharSequence text, int contextLength, int cursor) {
        // The shaping context is characters 0 to contextLength, laid out as left-to-right.
        return paint.getTextRunCursor(text, 0, contextLength, false, cursor, Paint.CURSOR_BEFORE);
    }

    public static int cursorAfter(TextPaint paint, CharSequence text, int contextLength, int cursor) {
        return paint.getTextRunCursor(text, 0, contextLength, false, cursor, Paint.CURSOR_AFTER);
    }
}
