package com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
