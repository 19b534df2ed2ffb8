/*
 * Turns a match-list HTTP response into the list shown by the activity that activityHolder
 * currently holds. onSuccess parses the JSON body into Match objects and replaces the contents of
 * activity.matches. It then tells activity.adapter to redraw. An empty result, whether from a null
 * body or a parse error, shows a failure dialog instead. Transport failures show the same dialog
 * with the error text, and an unavailable service opens maintenance mode.
 */
package com.app.foodmandu.feature.http

import app.lanlato.LanlaToNavHandler
import com.app.foodmandu.R
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.feature.predictAndWin.LanlaToActivityHolder
import com.app.foodmandu.model.Match
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes
import org.json.JSONArray
import org.json.JSONObject

class LanlaToHttpServiceGetMatchListClosure(val service: LanlaToHttpService, val activityHolder: LanlaToActivityHolder) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // Starts empty so that a null body goes straight to the empty-result dialog below.
        var matches: MutableCollection<Match> = mutableListOf()
        if(responseBody != null){
            val inString = String(responseBody)
            val parsed = ArrayList<Match>()
            try {
                val jsonObject = JSONObject(inString)
                // The "matches" value is read as a string and parsed again into a JSONArray.
                val matchArray = JSONArray(jsonObject.getString("matches"))
                for (index in 0 until matchArray.length()) {
                    val matchJson = matchArray.getJSONObject(index)
                    val match = Match()
                    // Every key below is required, and a missing key or wrong type throws, which
                    // ends the loop early.
                    match.matchId = matchJson.getInt("id")
                    match.question = matchJson.getString("question")
                    match.teamOneId = matchJson.getInt("optionA_id")
                    match.teamTwoId = matchJson.getInt("optionB_id")
                    match.teamOne = matchJson.getString("optionA_title")
                    match.teamTwo = matchJson.getString("optionB_title")
                    match.teamOneFlag = matchJson.getString("optionA_image")
                    match.teamTwoFlag = matchJson.getString("optionB_image")
                    match.setHasDrawOption(matchJson.getBoolean("has_DrawOption"))
                    match.optionDrawId = matchJson.getInt("optionDraw_id")
                    parsed.add(match)
                }
            } catch (e:Exception){
                // Matches parsed before the failure stay in parsed. For example, if the third
                // entry lacks "question", the first two are still shown.
                e.printStackTrace()
            }
            // Assigned outside the try so that partial results survive a parse error.
            matches = parsed
        }
        val activity = activityHolder.activity
        // Cleared in both branches so that an empty result never leaves stale matches on screen.
        activity.matches?.clear()
        if(matches.isEmpty()){
            Util.showFailedDialogWithOkay(activity ,activity.getString(R.string.try_again_later), LanlaToNavHandler(activity, 0))
        }
        else{
            activity.matches?.addAll(matches)
        }
        // Runs in both branches so the view also reflects a list that was only cleared.
        activity.adapter?.notifyDataSetChanged()
    }

    override fun onFailure(statusCode: Int, headers: String, error: Throwable) {
        val activity = activityHolder.activity
        // Falls back to the unknown_error text when the Throwable carries no message.
        val message = error.message ?: service.activity.getString(R.string.unknown_error)
        Util.showFailedDialogWithOkay(activity, message, LanlaToNavHandler(activity, 0))
    }

    override fun onFinish() {
        //Do Nothing here
    }

    override fun onServiceUnavailable(message: String) {
        // Hands the server's message to the maintenance screen.
        Routes.openMaintenanceMode(activityHolder.activity, message)
    }
}
