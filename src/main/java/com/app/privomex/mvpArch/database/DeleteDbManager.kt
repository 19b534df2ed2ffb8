/*
 * Declares an empty class with no fields, methods or database queries.
 */
package com.app.foodmandu.mvpArch.database

class DeleteDbManager{
}
