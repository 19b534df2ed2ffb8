/*
 * Holds only empty static nested classes, each named for a resource category; none declares a
 * field or method, so the class supplies no constants and no behavior.
 */
package com.app.foodmandu;

public final class R2 {

	public static final class anim {
	}

	public static final class array {
	}

	public static final class attr {
	}

	public static final class bool {
	}

	public static final class color {
	}

	public static final class dimen {
	}

	public static final class drawable {
	}

	public static final class id {
	}

	public static final class integer {
	}

	public static final class layout {
	}

	public static final class menu {
	}

	public static final class plurals {
	}

	public static final class string {
	}

	public static final class style {
	}

	public static final class styleable {
	}

}
