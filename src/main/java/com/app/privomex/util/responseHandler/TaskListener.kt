/*
 * Declares a generic listener interface that has no members to implement.
 */
package com.app.foodmandu.util.responseHandler

interface TaskListener<T> {

}
