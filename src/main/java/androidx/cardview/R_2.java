/*
 * Declares resource identifier groups; only the styleable group has content, one array of thirteen
 * integer identifiers.
 */
package androidx.cardview;

public final class R_2 {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {16843071, 16843072, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779, 2130968955, 2130968956, 2130968958, 2130968959, 2130968961};
    }
}
