/*
 * Lists matches to predict for an order and sends the pick the user taps. onCreate binds the
 * layout, reads the order number, sets up the list and its click listener, then starts the
 * match-list request through PrivoMexRestClient with LanlaToActivityHolder. Each click takes the
 * match at its position and passes the match id and the chosen option's id to submitPrediction.
 */
package com.app.foodmandu.feature.predictAndWin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.lanlato.PredictionSubmitHandler
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityPredictAndWinBinding
import com.app.foodmandu.feature.http.LanlaToHttpService
import com.app.foodmandu.feature.http.LanlaToHttpServiceGetMatchListClosure
import com.app.foodmandu.model.Match
import com.app.foodmandu.model.listener.LanlaToClickListener
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util

// Predict and win: after an order, the user picks the winner (or a draw) of the listed matches;
// the pick is sent with the order number (extra "orderNo").
class LanlaToActivity : AppCompatActivity() {

    var binding: ActivityPredictAndWinBinding? = null
    var orderNumber: String? = null
    var predictionService: LanlaToHttpService? = null
    /**
     * Starts as an empty list that initRecyclerView hands to the adapter; the click listener reads
     * this field at click time.
     */
    var matches: ArrayList<Match>? = ArrayList()
    var adapter: LanlaToAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPredictAndWinBinding.bind(layoutInflater.inflate(R.layout.activity_predict_and_win, null))
        // binding!! holds because the line above has just assigned it.
        setContentView(binding!!.root)
        orderNumber = intent.getStringExtra("orderNo")
        predictionService = LanlaToHttpService(this)
        initRecyclerView()
        // Runs after initRecyclerView, so the adapter and its click listener exist before the
        // match-list request starts.
        PrivoMexRestClient.getV1(LanlaToHttpServiceGetMatchListClosure(predictionService!!, LanlaToActivityHolder(this)))
    }

    private fun initRecyclerView() {
        val clickListener = object : LanlaToClickListener {
            override fun onFirstTeamClicked(position: Int) {
                // getOrNull turns a position outside the list into no action instead of an
                // IndexOutOfBoundsException.
                matches?.getOrNull(position)?.let { submitPrediction(it.matchId, it.teamOneId) }
            }

            override fun onDrawSelected(position: Int) {
                matches?.getOrNull(position)?.let { submitPrediction(it.matchId, it.optionDrawId) }
            }

            override fun onSecondTeamClicked(position: Int) {
                matches?.getOrNull(position)?.let { submitPrediction(it.matchId, it.teamTwoId) }
            }
        }
        adapter = LanlaToAdapter(this, matches!!, clickListener)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
    }

    private fun submitPrediction(matchId: Int, teamId: Int) {
        // Posts an empty message with what 0 to a main-thread Handler. Its callback is a
        // PredictionSubmitHandler built with this activity, the match id and the chosen option's
        // id.
        Handler(Looper.getMainLooper(), PredictionSubmitHandler(this, matchId, teamId)).sendEmptyMessage(0)
    }
}
