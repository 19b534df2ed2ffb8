/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.amazonaws.services.dynamodbv;

public final class R_2 {
}
