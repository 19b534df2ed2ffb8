/*
 * Selects one of two address slots, ADDRESS1 or ADDRESS2.
 */
package com.app.foodmandu.enums

enum class AddressWhich {

    ADDRESS1,ADDRESS2
}
