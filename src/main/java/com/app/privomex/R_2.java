/*
 * Holds static nested classes named for resource categories, all empty except styleable, which
 * carries eight public int arrays of attribute identifiers sized one, two, twenty-two, twenty,
 * five, five, four and two. Nothing here runs code; readers only take the arrays by name.
 */
package com.app.foodmandu;

public final class R_2 {

	public static final class anim {
	}

	public static final class animator {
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

	public static final class font {
	}

	public static final class fraction {
	}

	public static final class id {
	}

	public static final class integer {
	}

	public static final class interpolator {
	}

	public static final class layout {
	}

	public static final class menu {
	}

	public static final class mipmap {
	}

	public static final class plurals {
	}

	public static final class raw {
	}

	public static final class string {
	}

	public static final class style {
	}

	/**
	 * The arrays are final references, but Java leaves their elements writable, so a store by any
	 * caller changes the values every other reader sees.
	 */
	public static final class styleable {
		public static final int[] singleAttrIds = {2130969167};
		public static final int[] pairAttrIds = {2130970046, 2130970077};
		/**
		 * Each array here lists its values in ascending order; adding or removing an entry shifts
		 * the position of every later one.
		 */
		public static final int[] wideAttrIds = {
 2130969705, 2130969706, 2130969707, 2130969708, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969852, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970166
				};
		public static final int[] mediumAttrIds = {
 2130968693, 2130968696, 2130968697, 2130968830, 2130969127, 2130969458, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969784, 2130969808, 2130969809, 2130969895
				};
		public static final int[] smallAttrIds = {
 2130969184, 2130969728, 2130969729, 2130969823, 2130970096
				};
		public static final int[] fiveAttrIds = {
 2130968733, 2130968734, 2130968978, 2130970108, 2130970109
				};
		public static final int[] quadAttrIds = {
 2130968651, 2130969315, 2130969709, 2130969710
				};
		public static final int[] duoAttrIds = {
 2130968772, 2130969726
				};
	}

	public static final class xml {
	}

}
