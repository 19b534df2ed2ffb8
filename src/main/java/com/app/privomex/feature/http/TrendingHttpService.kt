/*
 * Declares an empty class that has no members or behavior.
 */
package com.app.foodmandu.feature.http

class TrendingHttpService
{



}
