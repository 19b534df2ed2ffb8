/*
 * Handles the reply to an app-info request by parsing the JSON body and rebuilding the locally
 * stored configuration: app info, contact numbers, shake game settings, cancel-tip reasons and
 * feedback questions. It also replaces the SyneVik credentials and hands delivery schedules to a
 * background database task. Then it may run a version check and passes an order-rating notice to
 * the home fragment. State is shared through VersionHttpService statics: the contacts list, the
 * updateDialogShown flag and homeFragment. Success, a caught parse error and failure each post an
 * AppInfoEvent.
 */
package com.app.foodmandu.feature.http

import android.content.Context
import com.app.foodmandu.Notice
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.CancelTipReason
import com.app.foodmandu.model.Link
import com.app.foodmandu.model.QaFeedback
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.ShakeGameConfig
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class VersionHttpServiceGetVersionCodeClosure internal constructor(val service: VersionHttpService, val context: Context) : AsyncHttpResponseHandler {

    override fun onServiceUnavailable(message: String) {
        // This handler only evaluates homeFragment with !!, which throws if it is null. It posts
        // no AppInfoEvent.
        VersionHttpService.homeFragment!!
    }

    override fun onFinish() {

    }

    override fun onSuccess(responseBytes: ByteArray?, statusCode: Int) {
        try {
            val notice = Notice()
            // A null responseBytes makes !! throw, and the catch below handles it.
            val response = String(responseBytes!!, Charsets.UTF_8)

            val jsonObject = JSONObject(response)
            val appInfo = AppInfo()
            appInfo.setCopyright(jsonObject.getString("copyright"))
            appInfo.setVersion(jsonObject.getString("version"))
            // notificationCount falls back to 0 when it is absent or not numeric.
            appInfo.setNotificationCount(jsonObject.optInt("notificationCount", 0))

            if (jsonObject.has("notice")) {
                val noticeObject = jsonObject.getJSONObject("notice")
                val noticeId = noticeObject.getString("noticeId")
                val noticeTitle = noticeObject.optString("notice")
                val noticeActionTitle = noticeObject.optString("actionTitle")
                val imagePath = noticeObject.optString("imagePath")
                val okTitle = noticeObject.optString("okTitle")
                val type = noticeObject.optString("type")
                val title = noticeObject.optString("title")
                val linkText = noticeObject.optString("linkText")
                val linkObject = noticeObject.optJSONObject("link")
                var link: Link? = null
                if (linkObject != null) {
                    link = Link()
                    // Absent ids default to -1 and absent strings to "". menuCategoryId and
                    // orderId use optLong without a default, so they become 0.
                    link.setVendor_id(linkObject.optLong("vendorId", -1))
                    link.setMenu_id(linkObject.optLong("menuId", -1))
                    link.setLayoutName(linkObject.optString("layoutId", ""))
                    link.setType(linkObject.optString("type", ""))
                    link.setKeyword(linkObject.optString("keyword", ""))
                    link.setAction(linkObject.optString("action", ""))
                    link.setCategory_id(linkObject.optLong("categoryId", -1))
                    link.setProductId(linkObject.optLong("productId", -1))
                    link.setUrl(linkObject.optString("url"))
                    link.setMenuCategoryId(linkObject.optLong("menuCategoryId"))
                    link.setOrderId(linkObject.optLong("orderId"))
                }

            }

            // Fetching SyneVik Credentials
            if (jsonObject.has("syneVik")) {
                // Stored credentials are deleted before the new ones are saved, so only the latest
                // set remains. A failure while deleting is printed and does not stop the save.
                try {
                    val credentialsList = SyneVikDbManager.getSyneVikCredentials()
                    if (credentialsList != null && credentialsList.isNotEmpty()) {
                        for (credentials in credentialsList) {
                            credentials.delete()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // optJSONObject yields null when "syneVik" holds something other than an object.
                // The save call then receives null.
                VersionHttpService.saveSyneVikCredentials(service, jsonObject.optJSONObject("syneVik"))

            }

            //fetching delivery schedule data
            if (jsonObject.has("deliverySchedule")) {
                // optJSONArray returns null when deliverySchedule is not an array, and the null
                // check below then skips the whole block.
                val productDeliveryTargetArray = jsonObject.optJSONArray("deliverySchedule")
                try {
                    if (productDeliveryTargetArray != null) {
                        val deliveryScheduleDbManager = DeliveryScheduleDbManager()
                        val singleObservable = deliveryScheduleDbManager.createDeliverySingle()
                        val deliveryScheduleObserver = DeliveryScheduleObserver(
                            productDeliveryTargetArray,
                            deliveryScheduleDbManager,
                        )

                        // subscribeOn(io) runs the database Single off the main thread, and
                        // observeOn moves the observer's callbacks back to the main thread. The
                        // observer holds the parsed array and the same manager instance.
                        singleObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(deliveryScheduleObserver)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            if (jsonObject.has("orderRating")) {
                val orderRatingObject = jsonObject.optJSONObject("orderRating")

                if (orderRatingObject != null) {
                    // The rating's ratingId becomes the noticeId. If orderRating is absent, notice
                    // keeps its defaults and is still passed to showOrderRatingDialog below.
                    notice.noticeId = orderRatingObject.optString("ratingId")
                    notice.noticeString = orderRatingObject.optString("notice")

                    notice.actionTitle = orderRatingObject.optString("actionTitle")
                    notice.okTitle = orderRatingObject.optString("okTitle")
                    notice.imagePath = orderRatingObject.optString("imagePath")
                    val linkObject = orderRatingObject.optJSONObject("link")
                    if (linkObject != null) {
                        val link = Link()
                        link.setVendor_id(linkObject.optLong("vendorId", -1))
                        link.setMenu_id(linkObject.optLong("menuId", -1))
                        link.setLayoutName(linkObject.optString("layoutId", ""))
                        link.setType(linkObject.optString("type", ""))
                        link.setKeyword(linkObject.optString("keyword", ""))
                        link.setAction(linkObject.optString("action", ""))
                        link.setCategory_id(linkObject.optLong("categoryId", -1))
                        // Unlike the link parsed under "notice", this link sets no productId.
                        link.setUrl(linkObject.optString("url"))
                        link.setMenuCategoryId(linkObject.optLong("menuCategoryId"))
                        link.setOrderId(linkObject.optLong("orderId"))
                        notice.link = link
                    }

                }

            }

            // The key is all lowercase, and a missing value means the chat window is hidden.
            val showChatWindow = jsonObject.optBoolean("showchatwindow", false)

            //social info
            val socialInfo = jsonObject.getJSONObject("social")
            appInfo.setFacebook_url(socialInfo.getString("facebook"))
            appInfo.setWebsite_url(socialInfo.getString("website"))
            // youtube is optional and falls back to "". The other social keys use getString, which
            // throws when a key is missing.
            appInfo.setYoutube_url(socialInfo.optString("youtube"))
            appInfo.setTwitter_url(socialInfo.getString("twitter"))
            appInfo.setInstragram_url(socialInfo.getString("instagram"))

            appInfo.setTiktok_url(socialInfo.getString("tiktok"))
            appInfo.setLinkedin_url(socialInfo.getString("linkedin"))

            // The key must match this exact casing, and getInt throws when the key is absent or
            // not a number.
            appInfo.setSessionOutInSeconds(jsonObject.getInt("sessionOutInseconds"))
            appInfo.setShowChatWindow(showChatWindow)


            //Contact numbers
            val phoneArray = jsonObject.getJSONArray("phone")
            // phone and shakeGame are both read before the deleteAll calls. If either is missing,
            // the exception fires before any stored rows are cleared.
            val shakeGameObject = jsonObject.getJSONObject("shakeGame")

            // Reaching this line means response parsed as a JSON object, so it is never empty and
            // these tables are always cleared.
            if (response.length > 0) {
                AppInfo.deleteAll()
                AppContacts.deleteAll()
                ShakeGameConfig.deleteAll()
                CancelTipReason.deleteAll()
                CancelTipFeedback.deleteAll()
                QaFeedback.deleteAll()
                RateFeedBack.deleteAll()
            }

            for (i in 0 until phoneArray.length()) {
                // Each phone string is saved as an AppContacts row. The result of saveContact goes
                // into the shared VersionHttpService.contacts, which is later attached to appInfo.
                VersionHttpService.contacts.add(AppContacts(phoneArray.getString(i)).saveContact())
            }

            //Shake Game Info
            val gameId = shakeGameObject.optInt("gameId")
            // Missing fields fall back to 0 for gameId, false for show and "" for start and end.
            val show = shakeGameObject.optBoolean("show")
            val gameStart = shakeGameObject.optString("start")
            val gameEnd = shakeGameObject.optString("end")
            ShakeGameConfig(gameId, show, gameStart, gameEnd).save()

            //canceltip
            val cancelTipObj = jsonObject.optJSONObject("cancelTip")
            // A CancelTipReason row is saved even when cancelTip is absent, and its title is then
            // left unset.
            val cancelTipReason = CancelTipReason()
            if (cancelTipObj != null) {
                cancelTipReason.title = cancelTipObj.optString("title")
            }
            cancelTipReason.save()

            var arrayReasons: JSONArray? = null
            if (cancelTipObj != null) {
                arrayReasons = cancelTipObj.optJSONArray("reasons")
            }
            if (arrayReasons != null) {
                for (i in 0 until arrayReasons.length()) {
                    val reasonObj = arrayReasons.optJSONObject(i)
                    // Each reason becomes one CancelTipFeedback row made from its id and value
                    // strings.
                    val id = reasonObj.optString("id")
                    val value = reasonObj.optString("value")
                    CancelTipFeedback(id, value).save()
                }
            }

            //feedback
            val covidFeedbackObj = jsonObject.optJSONObject("covidFeedback")
            var feedbackCategories: JSONArray? = null
            if (covidFeedbackObj != null) {
                feedbackCategories = covidFeedbackObj.optJSONArray("questionaries")
            }
            if (feedbackCategories != null && feedbackCategories.length() > 0) {

                // Only the first category is read. Its nested "questionaries" array holds the
                // individual questions.
                val categoryObj = feedbackCategories[0] as JSONObject
                val categoryTitle = categoryObj.optString("title")
                val rateFeedBack = RateFeedBack(categoryTitle)

                val questionaries = categoryObj.optJSONArray("questionaries")
                if (questionaries != null) {
                    for (i in 0 until questionaries.length()) {
                        val questionaryObj = questionaries.optJSONObject(i)
                        val questionaryId = questionaryObj.optString("id")
                        val title = questionaryObj.optString("title")
                        val type = questionaryObj.optString("type")
                        // A missing value is stored as null rather than "".
                        val value = questionaryObj.optString("value", null)
                        QaFeedback(questionaryId, title, type, value).save()
                    }
                }

                // The category row is saved after all of its question rows.
                rateFeedBack.save()
            }

            appInfo.setContacts(VersionHttpService.contacts)
            // The flag is stored as the string "true" or "false", and it defaults to "false".
            appInfo.setForceUpdate(jsonObject.optBoolean("forceUpdate", false).toString())
            appInfo.save()

            // appInfo was saved just above, so getAll is normally non-empty. The version check
            // then depends only on whether the update dialog has already been shown.
            if (AppInfo.getAll().size != 0 && !VersionHttpService.updateDialogShown) {
                VersionHttpService.checkVersion(service, context)
            }

            //Show order rating
            VersionHttpService.homeFragment!!
            // If homeFragment is null, !! throws and the catch still posts AppInfoEvent. Otherwise
            // the dialog receives the notice built from orderRating or its defaults.
            VersionHttpService.homeFragment!!.showOrderRatingDialog(notice)

            // This event is posted only when every earlier step succeeds.
            EventBus.getDefault().post(AppInfoEvent())
        } catch (e: Exception) {
            e.printStackTrace()
            // On a caught error the event is still posted, but any tables already cleared or
            // rewritten stay as they are.
            EventBus.getDefault().post(AppInfoEvent())
        }
    }

    override fun onFailure(statusCode: Int, response: String, error: Throwable) {
        // On a failed request the event is posted without touching stored data. onFinish does
        // nothing.
        EventBus.getDefault().post(AppInfoEvent())
    }
}
