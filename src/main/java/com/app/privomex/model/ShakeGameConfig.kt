/*
 * Persists a shake game's id, show flag and start and end strings in the ShakeGame table through
 * ActiveAndroid. The companion can wipe the table or fetch its first row, which is null when the
 * table is empty.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.activeandroid.query.Select

@Table(name = "ShakeGame")
class ShakeGameConfig: Model {

    @Column
    var gameId: Int = 0

    @Column
    var show: Boolean = false

    @Column
    var start: String = ""

    @Column
    var end: String = ""

    /**
     * ActiveAndroid needs this no-argument constructor to build the objects it loads from rows.
     */
    constructor()


    constructor(
        gameId: Int,
        show: Boolean,
        start: String,
        end: String
    ) {
        this.gameId = gameId
        this.show = show
        this.start = start
        this.end = end
    }


    companion object {
        fun deleteAll() {
            Delete().from(ShakeGameConfig::class.java).execute<ShakeGameConfig>()
        }

        fun get(): ShakeGameConfig? {
            return Select().from(ShakeGameConfig::class.java).executeSingle<ShakeGameConfig>()
        }

    }

}
