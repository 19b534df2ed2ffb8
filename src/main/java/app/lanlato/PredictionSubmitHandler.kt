/*
 * Submits the user's team pick for a match when a Handler message arrives. It reads the order
 * number from the LanlaToActivity and shows progress. It then builds OrderNumber, MatchId and
 * PredictedTeamId parameters and hands them to PrivoMexRestClient.ensureLoggedIn, together with an
 * insert-prediction closure that wraps a team-selected callback.
 */
package app.lanlato

import android.os.Handler
import android.os.Message
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.http.LanlaToHttpServiceInsertPredectionClosure
import com.app.foodmandu.feature.predictAndWin.LanlaToActivity
import com.app.foodmandu.feature.predictAndWin.LanlaToActivityOnTeamSelectedClosure
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import app.handlers.MessageDispatcher

class PredictionSubmitHandler(private val activity: LanlaToActivity, private val matchId: Int, private val teamId: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        // If the activity has no predictionService, nothing is sent and the method just returns
        // false.
        activity.predictionService?.let { service ->
            val orderNumber = activity.orderNumber
            val callback = LanlaToActivityOnTeamSelectedClosure(activity)
            val context = service.activity
            Util.showProgress(context)

            // A null or empty order number ends the submission before any request is built, and
            // shows string resource 2132017350 through the callback with false.
            if (orderNumber.isNullOrEmpty()) {
                callback.showMessage(context.getString(2132017350), false)
                return false
            }

            val params = RequestParams().apply {
                put("OrderNumber", orderNumber)
                put("MatchId", matchId)
                put("PredictedTeamId", teamId)
            }
            PrivoMexRestClient.ensureLoggedIn(MessageDispatcher(params, LanlaToHttpServiceInsertPredectionClosure(callback, service), 1))
        }
        return false
    }
}
