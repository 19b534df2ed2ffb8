package com.app.privomex.enums

enum class TimeType {

    STARTTIME, ENDTIME, INTERVALTIME
}
