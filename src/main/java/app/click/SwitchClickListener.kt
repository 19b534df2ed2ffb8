/*
 * Routes a click to one of many screens, view holders or views, picked by the integer kind fixed
 * when the listener is built. onClick casts target to the type that kind expects and runs that
 * type's action: dismissing a dialog, going back, passing an adapter position to a listener,
 * toggling a favourite, animating a check box or starting the home layout request. The pairing of
 * kind and target type is kept only by callers, so a mismatch throws ClassCastException at click
 * time. The clicked view is read only by kind 17 and the fallback branch.
 */
package app.click

import com.synevik.library.utils.extensions.ContextExt
import android.animation.ValueAnimator
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.callbacks2.MessageHandlerCallback
import app.network.async.GetRetryMessageHandler
import checkbox.CheckBoxAnimatorListener
import checkbox.CheckBoxRefreshRunnable
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.deliveryHours.DeliveryHoursBottomSheetFragment
import com.app.foodmandu.feature.deliverySchedule.DeliveryScheduleDialogFragment
import com.app.foodmandu.feature.http.HomeCategoriesHttpServiceGetHomeCategoriesClosure
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipVH
import com.app.foodmandu.mvpArch.feature.cart.riderTipBottomSheet.RiderTipBottomSheetFragment
import com.app.foodmandu.mvpArch.feature.cart.unavailableItems.UnavailableItemsDialogFragment
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNew
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.favourites.FavoritesFragment
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivityCallApiAndNavigateToHomeClosure
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.universalSearch.ParentAdapterUniversalSearchViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.dormeNix.DormeNixImagesViewHolder
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteFragment
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.PermissionUtils
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.PrefUtils
import com.synevik.library.ui.screens.file_picker.adapters.MediaAdapter
import com.synevik.library.utils.locale_picker.KbLocalePickerDialog
import com.synevik.library.utils.views.HCBrandingView
import com.synevik.library.utils.views.HCSmoothCheckBox
import com.synevik.library.utils.views.chat_bot_views.NumericKeyboard
import com.synevik.library.utils.views.input.HcInputView

// Shared click listener; kind selects which action runs on target.
class SwitchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
	/**
	 * view can be null by signature, but kind 17 and the fallback dereference it with !!, so those
	 * listeners must be attached to a real view.
	 */
	override fun onClick(view: View?) {
		// Any kind not matched below, including 10, zero or numbers above 26, falls to the last
		// branch and is cast to HCBrandingView.
		when (kind) {
			1 -> (target as DeliveryHoursBottomSheetFragment).dismiss()
			2 -> (target as DeliveryScheduleDialogFragment).dismiss()
			// The position is read at click time, so it follows the holder's current place in the
			// adapter and can be RecyclerView.NO_POSITION (-1) when the holder is unbound.
			3 -> { val h = target as ParentAdapterUniversalSearchViewHolder; h.foodItemSearchListener.onParentItemClicked(h.absoluteAdapterPosition) }
			4 -> (target as MediaAdapter.Listener).onCameraClick()
			5 -> { val h = target as DormeNixImagesViewHolder; h.listener.invoke(h.absoluteAdapterPosition) }
			6 -> { val ac = target as OffersOnDeviceShakeActivity; Util.showMessageDialog(ac, ac.rules, "Game_Info", MessageHandlerCallback(0), true, null) }
			7 -> (target as OrderHistoryDetailNewFragment).onViewClicked()
			// The flag is flipped before the icon is redrawn from it, so false becomes true and
			// the icon shows true. Kind 9 also reports the new value to onFavouriteToggle after
			// the icon update.
			8 -> { val sh = target as StoreAddToCartBottomSheet; sh.favourite = !sh.favourite; sh.updateFavouriteIcon(sh.favourite) }
			9 -> { val sh = target as StoreEditCartBottomSheet; sh.isFavourite = !sh.isFavourite; sh.setFavouriteIcon(sh.isFavourite); sh.onFavouriteToggle.invoke(sh.isFavourite) }
			11 -> (target as KbLocalePickerDialog).dismiss()
			12 -> { val vh = target as CancelTipVH; vh.listener.onClick(vh.absoluteAdapterPosition) }
			// The activity check guards requireActivity, which throws when the fragment is not
			// attached. Kind 21 does the same.
			13 -> { if ((target as UpdateProfileFragment).activity != null) target.requireActivity().onBackPressed() }
			// toggle runs first, so checked holds the new state. The tick is cleared and its
			// progress reset before either animator starts. When checking, the first animator runs
			// 1 to 0 over two thirds of animDuration (300 gives 200 ms) and a refresh runnable is
			// posted after the full duration. When unchecking, it runs 0 to 1 over the full
			// duration and nothing is posted. Both cases add the same 1 to 0.8 to 1 animator.
			14 -> { val cb = target as HCSmoothCheckBox; cb.toggle(); cb.isTickDrawn = false; cb.tickProgress = 0f; if (cb.checked) { val a1 = ValueAnimator.ofFloat(1f, 0f); a1.duration = (cb.animDuration / 3 * 2).toLong(); a1.interpolator = LinearInterpolator(); a1.addUpdateListener(CheckBoxAnimatorListener(cb, 2)); a1.start(); val a2 = ValueAnimator.ofFloat(1f, 0.8f, 1f); a2.duration = cb.animDuration.toLong(); a2.interpolator = LinearInterpolator(); a2.addUpdateListener(CheckBoxAnimatorListener(cb, 3)); a2.start(); cb.postDelayed(CheckBoxRefreshRunnable(cb, 1), cb.animDuration.toLong()) } else { val a1 = ValueAnimator.ofFloat(0f, 1f); a1.duration = cb.animDuration.toLong(); a1.interpolator = LinearInterpolator(); a1.addUpdateListener(CheckBoxAnimatorListener(cb, 0)); a1.start(); val a2 = ValueAnimator.ofFloat(1f, 0.8f, 1f); a2.duration = cb.animDuration.toLong(); a2.interpolator = LinearInterpolator(); a2.addUpdateListener(CheckBoxAnimatorListener(cb, 1)); a2.start() } }
			// fragmentManager is null when the fragment is detached, and the pop is then skipped.
			15 -> (target as DeleteAccountFragment).fragmentManager?.popBackStack()
			16 -> (target as DeleteAccountImportantNoteFragment).fragmentManager?.popBackStack()
			// A TextView key inserts its text, with null text sent as an empty string. An
			// ImageView key sends backspace. Haptic feedback plays for every key, even with no
			// listener set.
			17 -> { val kb = target as NumericKeyboard; val v = view!!; if (v is TextView) kb.listener?.onTextInserted(v.text?.toString().orEmpty()) else if (v is ImageView) kb.listener?.onBackspace(); v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) }
			// Selects the 150 preset by checking its button, clearing the other four and writing
			// 150 into the custom field. tip is set even when binding is null and the view updates
			// are skipped.
			18 -> { val b = (target as RiderTipBottomSheetFragment).binding; b?.rbRs150?.isChecked = true; b?.rbNoTip?.isChecked = false; b?.rbRs20?.isChecked = false; b?.rbRs50?.isChecked = false; b?.rbRs100?.isChecked = false; b?.etCustomEnterTip?.setText("150"); target.tip = "150" }
			19 -> (target as VoucherVaultActivity).onBackPressed()
			20 -> (target as UnavailableItemsDialogFragment).dismiss()
			21 -> { if ((target as ChangePasswordFragment).activity != null) target.requireActivity().onBackPressed() }
			22 -> (target as HcInputView).editText.requestFocus()
			23 -> (target as CategoryDetailFragmentNew).openSearch("", false)
			24 -> (target as FavoritesFragment).activity?.onBackPressed()
			25 -> (target as OrderHistoryFragmentNew).activity?.onBackPressed()
			// The home layout request runs only when intentSource is "Splash" and location
			// permission is granted; every other case just goes back. Latitude and longitude are
			// sent only when a saved address exists, otherwise params stays null. ensureLoggedIn
			// receives a retry handler that holds the page closure, which wraps the navigate-home
			// closure.
			26 -> { val ac = target as PreferredLocationActivity; if (ac.intentSource == "Splash") { if (PermissionUtils.hasLocationPermission(ac)) { Util.showProgress(ac); PrefUtils.setIntentShowNotification(true); val cb = PreferredLocationActivityCallApiAndNavigateToHomeClosure(ac); var params: RequestParams? = null; if (LocationPreference.savedAddress != null) { params = RequestParams(); params.put("LocationLat", LocationPreference.latitude); params.put("LocationLng", LocationPreference.longitude) }; PrivoMexRestClient.ensureLoggedIn(GetRetryMessageHandler(ac, HomeCategoriesHttpServiceGetHomeCategoriesClosure(ac, cb), params, "General/HomePageLayoutV2")) } else ac.onBackPressed() } else ac.onBackPressed() }
			else -> { val hc = target as HCBrandingView; if (view!!.alpha == 1f) ContextExt.openUrl(hc.context, "https://synevik.com/?utm_source=hc-android-sdk&utm_medium=referral&utm_campaign=chat-link") }
		}
	}
}
