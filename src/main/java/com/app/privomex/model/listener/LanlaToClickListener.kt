/*
 * Three per-position choice callbacks: first team, draw or second team.
 */
package com.app.foodmandu.model.listener

interface LanlaToClickListener {

    fun onFirstTeamClicked(position: Int)
    fun onDrawSelected(position: Int)
    fun onSecondTeamClicked(position: Int)

}
