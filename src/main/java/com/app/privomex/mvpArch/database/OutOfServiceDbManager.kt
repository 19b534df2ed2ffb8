/*
 * An empty class in the database package with no members.
 */
package com.app.foodmandu.mvpArch.database

class OutOfServiceDbManager{
}
