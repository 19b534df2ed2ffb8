/*
 * Declares a marker interface with no members.
 */
package com.app.foodmandu.apiInterface

interface OnNoticeFetchListener
