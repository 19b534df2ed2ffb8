/*
 * Exercises the shake-to-win and predict-and-win games and the AR game's calls, checking both the
 * screens and the records State holds after each server call. openShakeGame registers an
 * accelerometer and switches the game on before launching, then marks the game window visible by
 * reflection; shake feeds it sensor events and gameDialog waits for the outcome. openPredictions
 * follows the order-placed screen's event image into the predictions screen, and closed hands that
 * screen's result back. arCall runs a token-taking Single and returns whatever it emits or fails
 * with.
 */
package com.app.foodmandu

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.feature.cart.successDialog.SuccessDialogFragmentNew
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.feature.predictAndWin.LanlaToActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import standin.State
import standin.StandIn

/** K: the games: shake to win (from Home), predict and win (from the order-placed screen). */
class GamesTest : AppTest() {

    /** Signed in with the shake game on, back on Home: the game screen Home opens with the prize the server drew. */
    private fun openShakeGame(): Pair<MainActivity, OffersOnDeviceShakeActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The accelerometer is registered before anything launches, so getDefaultSensor, as used
        // in shake, returns it rather than null.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        StandIn.showShakeGame(true)
        val main = launchToMain()
        signIn(main)
        tabs(main).getChildAt(0).performClick()
        val game = next(main, OffersOnDeviceShakeActivity::class.java)
        // the window manager tells the shown screen's window it is visible (Robolectric does not; the game's animation waits for it)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(game.window.decorView.parent, "dispatchAppVisibility",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        return main to game
    }

    /** The phone shaken for half a second: the accelerometer's events as Android delivers them to the game's listener. */
    private fun shake(game: Activity) {
        // Events go through the SensorManager shadow to the listeners registered at that moment,
        // so the game must already be listening when shake is called.
        val sensors = shadowOf(game.getSystemService(SensorManager::class.java))
        val accelerometer = game.getSystemService(SensorManager::class.java).getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // 0..10 is inclusive: 11 events 50 ms apart, with timestamps from 0 to 500,000,000 ns,
        // which is half a second; x flips between 20 and -20 on each event (a swing of 40), while
        // y stays at 3 and z at 9.8.
        for (i in 0..10) sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(i * 50_000_000L).setValues(floatArrayOf(if (i % 2 == 0) 20f else -20f, 3f, 9.8f)).build()
        )
    }

    /** The game's message dialog (win or lose) once the animation has ended. */
    private fun gameDialog() = until("the game's message") {
        (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.txt_message) != null }
    }

    @Test
    fun `a shake on the game Home opens wins the prize drawn and the server holds it claimed`() {
        val (_, game) = openShakeGame()
        assertNotNull(game.binding!!.imageView.drawable) // the rules control's face
        shake(game)
        val won = gameDialog()
        // State.shakes().single() throws unless exactly one shake was recorded, and that record's
        // code must appear in the message.
        assertEquals("You won Free Momo Platter! Your coupon code is ${State.shakes().single()["code"].asString}.", won.findViewById<TextView>(R.id.txt_message)!!.text.toString())
        assertEquals("Free Momo Platter", game.binding!!.titleText.text.toString())
        assertTrue(State.shakes().single()["claimed"].asBoolean)
        tap(won.findViewById(R.id.btn_close)!!)
        // takeIf { it } yields null while the activity is not finishing, so this waits for the
        // close button to finish it.
        until("the game closed") { game.isFinishing.takeIf { it } }
    }

    @Test
    fun `a game that ends before the prize is claimed shows the server's refusal in the lose dialog`() {
        val (_, game) = openShakeGame()
        // The game is switched off after the screen has opened but before the shake, so the claim
        // reaches a server that refuses it.
        StandIn.showShakeGame(false)
        shake(game)
        assertEquals("The game is over. Better luck next time!", gameDialog().findViewById<TextView>(R.id.txt_message)!!.text.toString())
        assertTrue(!State.shakes().single()["claimed"].asBoolean)
    }

    /** An order placed, and "predict and win" tapped on its order-placed screen (its label, then the event's image in its
     *  place, both shown): the predictions screen with its match list. */
    private fun openPredictions(): Triple<Activity, SuccessDialogFragmentNew, LanlaToActivity> {
        val basket = placeOrder(launchToMain())
        val placed = basket.supportFragmentManager.findFragmentByTag("checkout_success_dialog") as SuccessDialogFragmentNew
        assertEquals("Predict and win", placed.binding!!.eventLabel!!.text.toString())
        // The image must both have a drawable and be VISIBLE, so the wait covers its loading as
        // well as its replacing the label.
        val image = until("the event's image") { placed.binding!!.eventImage!!.takeIf { it.drawable != null && it.visibility == View.VISIBLE } }
        tap(image)
        val predictions = next(basket, LanlaToActivity::class.java)
        // Two matches must be listed before the list is laid out, so that getChildAt(0) in the
        // tests finds a row.
        until("the match list") { predictions.adapter?.takeIf { it.itemCount == 2 } }
        layout(predictions.binding!!.recyclerView)
        return Triple(basket, placed, predictions)
    }

    /** The predictions screen closed: its result handed back to the order-placed screen. */
    private fun closed(basket: Activity, predictions: LanlaToActivity) {
        assertTrue(predictions.isFinishing)
        shadowOf(basket).receiveResult(android.content.Intent(basket, LanlaToActivity::class.java), shadowOf(predictions).resultCode, shadowOf(predictions).resultIntent)
    }

    @Test
    fun `a winner picked for a match is stored with the order number and the event leaves the order-placed screen`() {
        val (basket, placed, predictions) = openPredictions()
        val row = predictions.binding!!.recyclerView.getChildAt(0)
        assertEquals("Who wins the final?", row.findViewById<TextView>(R.id.questionView).text.toString())
        // Comparing bottom with top checks that the teams sit below the question, not beside it.
        assertTrue(row.findViewById<View>(R.id.questionView).bottom <= row.findViewById<View>(R.id.teamsLayout).top) // the teams under the question
        assertEquals("Draw", row.findViewById<TextView>(R.id.drawView).text.toString())
        tap(row.findViewById(R.id.teamOneLayout))
        val done = alert("the prediction taken", SweetAlertDialog.SUCCESS_TYPE)
        assertEquals("Your prediction is in. Good luck!", done.contentText)
        val order = State.orders().first()["OrderNumber"].asString
        // Each prediction is formatted as order number, match id and predicted team id, so tapping
        // team one must store exactly one record: match 1, team 11, against the first order's
        // number.
        assertEquals(listOf("$order 1 11"), State.predictions().map { "${it["OrderNumber"].asString} ${it["MatchId"].asInt} ${it["PredictedTeamId"].asInt}" })
        done.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        closed(basket, predictions)
        // Receiving the success result hides the event image; in the refusal test it stays
        // VISIBLE.
        assertEquals(View.GONE, placed.binding!!.eventImage!!.visibility)
    }

    @Test
    fun `a match closed before the pick is refused by the server and the event stays`() {
        val (basket, placed, predictions) = openPredictions()
        // Match 1 is closed after the list has loaded, so the screen still offers it and the
        // refusal comes from the server.
        StandIn.closeMatch(1)
        tap(predictions.binding!!.recyclerView.getChildAt(0).findViewById(R.id.drawLayout))
        val refused = alert("the prediction refused", SweetAlertDialog.ERROR_TYPE)
        assertEquals("Predictions for this match are closed.", refused.contentText)
        assertTrue(State.predictions().isEmpty())
        refused.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
        closed(basket, predictions)
        assertEquals(View.VISIBLE, placed.binding!!.eventImage!!.visibility)
    }

    /** The AR game's calls as the code makes them (no screen makes them), with the signed-in user's token. */
    private fun <T> arCall(main: Activity, call: (String) -> io.reactivex.Single<*>): T {
        // An AtomicReference carries the value out of the subscribe callbacks, which may run on a
        // thread other than the test's.
        val result = java.util.concurrent.atomic.AtomicReference<Any>()
        // withToken's value is cast to String for the call; success and error both go into result,
        // so the caller's T decides whether it expects an answer or a Throwable.
        app.network.async.SqliteHelperFactory.withToken(main) { call(it as String) }.subscribe({ result.set(it) }, { result.set(it) })
        @Suppress("UNCHECKED_CAST") return until("the AR game's answer") { result.get() } as T
    }

    @Test
    fun `the AR game lists the coupons near the player and one is claimed once`() {
        val main = launchToMain()
        signIn(main)
        val repository = com.app.foodmandu.feature.shared.repository.RestaurantRepository()
        // At 27.7152, 85.3123 the server returns coupon AR100; at 28.2096, 83.9856 below, it
        // returns only noMessage.
        val near = arCall<retrofit2.Response<com.app.foodmandu.model.ar.ARPreResult>>(main) { repository.api.preResultArGame(it, 27.7152, 85.3123) }.body()!!
        assertEquals(listOf("AR100"), near.coupons!!.map { it.code })
        assertEquals("No coupons around you.", arCall<retrofit2.Response<com.app.foodmandu.model.ar.ARPreResult>>(main) { repository.api.preResultArGame(it, 28.2096, 83.9856) }.body()!!.noMessage)
        // Each call of claim builds a fresh SingleCreate around a new RepositoryCallSubscriber for
        // the first nearby coupon, so the two arCall uses below send two separate claims.
        val claim = { token: String -> io.reactivex.internal.operators.single.SingleCreate(app.callback.RepositoryCallSubscriber(repository, token, near.coupons!![0].id, 27.7152, 85.3123, io.reactivex.disposables.CompositeDisposable(), 0)) }
        assertEquals("You claimed Rs 100 off. Your coupon code is AR100.", arCall<com.app.foodmandu.model.response.GeneralSuccessResponse>(main, claim).msgText)
        // The second claim of the same coupon fails, so arCall returns the Throwable, whose
        // message is the server's refusal.
        assertEquals("You have already claimed this coupon.", arCall<Throwable>(main, claim).message)
    }
}
