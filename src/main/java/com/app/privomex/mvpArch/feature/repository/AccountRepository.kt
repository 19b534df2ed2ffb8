/*
 * Empty repository class with no members, state or behaviour of its own.
 */
package com.app.foodmandu.mvpArch.feature.repository

class AccountRepository
