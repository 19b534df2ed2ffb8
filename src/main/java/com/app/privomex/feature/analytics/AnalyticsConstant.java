package com.app.privomex.feature.analytics;

public class AnalyticsConstant {
}
