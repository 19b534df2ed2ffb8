/*
 * Declares an empty public class with no fields, constants or methods.
 */
package com.app.foodmandu.feature.analytics;

public class AnalyticsConstant {
}
