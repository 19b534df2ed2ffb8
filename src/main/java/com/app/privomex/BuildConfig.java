package com.app.foodmandu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
