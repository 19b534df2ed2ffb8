/*
 * ActiveAndroid record whose @Column fields are saved as table columns.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column

open class SyneVikCredentials : Model() {
    @Column
    var organisation = ""

    @Column
    var appId = 0

    @Column
    var secret = ""

    var userId = ""
}
