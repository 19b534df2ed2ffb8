package com.app.privomex.enums

enum class AddressWhich {

    ADDRESS1,ADDRESS2
}
