/*
 * Declares an empty class with no members, queries or stored state.
 */
package com.app.foodmandu.mvpArch.database

class UserCredentialsDbManager{
}
