package com.amazonaws.services.dynamodbv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
