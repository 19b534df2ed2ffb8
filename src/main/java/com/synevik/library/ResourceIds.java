/*
 * Holds resource id constants for the library. Every nested resource-type class is empty except
 * styleable, whose public int arrays group attribute ids into fixed, ordered sets. Nothing here
 * runs; other code reads these arrays by reference. The arrays are final only as references, so
 * any caller can still change their elements.
 */
package com.synevik.library;

public final class ResourceIds {
    /**
     * Empty, like every nested class here except styleable, so no id can be referenced through it.
     */
    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class xml {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class font {
    }

    public static final class layout {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class color {
    }

    public static final class drawable {
    }

    public static final class string {
    }

    public static final class menu {
    }

    public static final class raw {
    }

    public static final class fraction {
    }

    public static final class dimen {
    }

    public static final class plurals {
    }

    public static final class interpolator {
    }

    public static final class style {
    }

    /**
     * Each array lists its ids in ascending numeric order, and a position in an array stands for
     * one attribute. Inserting an id anywhere but its sorted place, or removing one, shifts the
     * position of every later entry.
     */
    public static final class styleable {
        public static final int[] sixCustomAttrs = new int[]{2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233};
        public static final int[] fifteenCustomAttrs = new int[]{2130969203, 2130969207, 2130969208, 2130969217, 2130969220, 2130969221,
                2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969231, 2130969256, 2130969257,
                2130969258};
        public static final int[] textSizeFontFamilyAttrs = new int[]{16842901, 16843692, 2130969219};
        public static final int[] threeCustomAttrs = new int[]{2130969204, 2130969205, 2130969206};
        public static final int[] sevenCustomAttrs = new int[]{2130969209, 2130969210, 2130969211, 2130969216, 2130969260, 2130969261,
                2130969262};
        public static final int[] sixOtherCustomAttrs = new int[]{2130969212, 2130969213, 2130969214, 2130969215, 2130969218, 2130969259};
        public static final int[] orientationAttrs = new int[]{16842948, 2130969063, 2130969064, 2130969065};
        /**
         * Its single id is also the last entry of textColorAttrs, so the same attribute is
         * reachable through both arrays.
         */
        public static final int[] singleCustomAttr = new int[]{2130969904};
        public static final int[] nineteenCustomAttrs = new int[]{2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
                2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
                2130969248, 2130969249, 2130969250, 2130969251, 2130969252};
        /**
         * Fifteen entries: eight smaller ids followed by seven larger ones, keeping the ascending
         * order the other arrays use.
         */
        public static final int[] textColorAttrs = new int[]{16842904, 16843041, 16843087, 16843088, 16843091, 16843104, 16843296, 16843364,
                2130968773, 2130969126, 2130969275, 2130969289, 2130969291, 2130969297, 2130969904};
        public static final int[] gravityMinHeightAttrs = new int[]{16842927, 16843072, 2130968753, 2130968851, 2130968852, 2130968949, 2130968950,
                2130968951, 2130968952, 2130968953, 2130968954, 2130969281, 2130969480, 2130969482, 2130969576,
                2130969586, 2130969675, 2130969676, 2130969775, 2130969936, 2130969938, 2130969939, 2130970081,
                2130970085, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090, 2130970092, 2130970093,
                2130970102};
    }
}
