/*
 * Acts as a single callback object whose integer kind selects which of many screen, presenter or
 * listener actions to run against the stored target, with the call argument cast to whatever that
 * action expects. Any Context argument bypasses the kind switch entirely and is handed, together
 * with this same dispatcher, to SqliteHelperFactory.withToken, so a later call can arrive with the
 * token as a String. Request kinds return the repository call's result or an unsubscribed
 * SingleCreate, UI kinds return Unit, and the last two kinds return the target itself or a
 * cache-key string.
 */
package app.callbacks

import app.network.async.SqliteHelperFactory
import android.content.Context
import android.app.Dialog
import android.os.Build
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment

import coil3.Image
import coil3.transform.Transformation

import com.app.foodmandu.R
import com.app.foodmandu.feature.homeCategories.CategoryListPresenter
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.`CartCheckoutFragment$getHomePageData$1`
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNewSetListClosure
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordFragment
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordPresenter
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressView
import com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackFragment
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityPresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfilePresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountPresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNotePresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteView
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.routes.Routes
import com.bumptech.glide.Glide
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity

import io.reactivex.internal.operators.single.SingleCreate

import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

import app.callbacks4.RequestDispatcher
import app.callbacks3.ApiCompat
import app.privomex.lambda.DismissClick
import app.callback.ReactiveTaskDispatcher

/** Runs one of several callbacks on [target], chosen by [kind]. */
class LambdaDispatcher (@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  /**
   * Pins kind to 1; the two String arguments are discarded and exist only to give this constructor
   * a separate signature.
   */
  constructor(_this: CategoryListPresenter, @Suppress("UNUSED_PARAMETER") dummy: String,  @Suppress("UNUSED_PARAMETER") dummy2: String) : this(_this, 1)

  // Fed by BasePresenter.createContextSingle(), the kinds that send a request get the view's context: the token is fetched with it first.
  override fun invoke(p1: Any?): Any? = if (p1 is Context) SqliteHelperFactory.withToken(p1, this) else when(kind) {
    // Passes the throwable's localized message on as is, so the listener may receive null when the
    // throwable has none.
    0 -> {
      (target as CategoryDetailFragmentNewSetListClosure).onError((p1 as Throwable).localizedMessage)
      Unit
    }
    1 -> (target as CategoryListPresenter).let { presenter ->
      val token: String = p1 as String
      val interactor = presenter.interactor
      val disposables = presenter.disposables
      val repository = interactor.repository
      // Wraps the repository request, tagged 4, with the token and the presenter's disposables;
      // the Single is returned unsubscribed, so whoever receives the result decides when it runs.
      SingleCreate(SingleSubscriptionAction(repository, 4, token, disposables))
    }
    2 -> (target as ShoppingCartPresenter).let { presenter ->
      val token: String = p1 as String
      // Returns whatever fetchShoppingCart returns rather than Unit; kinds 5 and 17 follow the
      // same pattern against other repositories.
      presenter.interactor.repository.fetchShoppingCart(token, presenter.disposables)
    }
    3 -> (target as HCImagePreviewerActivity).let { activity ->
      if (Build.VERSION.SDK_INT >= 34) {
        ApiCompat.applyFadeOutTransition(activity)
      } else {
        activity.overridePendingTransition(0, android.R.anim.fade_out)
      }
      activity.finish()
      Unit
    }
    4 -> {
      Routes.showDeliveryScheduleDialog(target as Fragment, p1 as DeliverySchedule)
      Unit
    }
    5 -> (target as OrderHistoryDetailPresenter).let { presenter ->
      val token: String = p1 as String
      presenter.interactor.shoppingCartRepository.fetchShoppingCart(token, presenter.disposables)
    }
    6 -> {
      (target as Food).setDeliveryScheduleIcon((p1 as DeliverySchedule).targetIcon)
      Unit
    }
    7 -> (target as SplashScreenActivity).let { activity ->
      activity.requestLocationUpdates()
      Unit
    }
    8 -> {
      (target as HomeCategoriesHttpService.HomeCategoriesListener).onError((p1 as Throwable).localizedMessage)
      Unit
    }
    9 -> (target as StoreMenuFragment).let { fragment ->
      val productId: Int? = p1 as Int?
      fragment.hideProgress()
      fragment.removeFromCart(productId)
      Unit
    }
    10 -> (target as HostActivityPresenter).let { presenter ->
      val token: String = p1 as String
      presenter.interactor.loadData(token, presenter.disposables)
    }
    11 -> (target as UpdateProfileFragment).let { fragment ->
      val presenter = fragment.presenter as UpdateProfilePresenter
      // If binding or a field is null, toString() on the null chain yields the literal text
      // "null", which is then trimmed and sent like user input.
      val firstName = fragment.binding?.firstName?.text.toString().trim()
      val lastName = fragment.binding?.lastName?.text.toString().trim()
      val phoneNumber = fragment.binding?.phone?.text.toString().trim()
      // The three trimmed fields go through the view-attached guard, so the request, tagged 10, is
      // built only while the presenter still has a view.
      presenter.ifViewAttached(RequestDispatcher(firstName, lastName, phoneNumber, presenter, 10))
      Unit
    }
    12 -> (target as UpdateProfilePresenter).let { presenter ->
      val token: String = p1 as String
      val repository = presenter.interactor.repository
      // Uses the RequestDispatcher from app.cart.handler, tagged 3, not the one imported from
      // app.callbacks4.
      SingleCreate(app.cart.handler.RequestDispatcher(repository, 3, token, presenter.disposables))
    }
    13 -> {
      (target as `CartCheckoutFragment$getHomePageData$1`).onError((p1 as Throwable).localizedMessage)
      Unit
    }
    14 -> (target as DeleteAccountPresenter).let { presenter ->
      val token: String = p1 as String
      val repository = presenter.interactor.repository
      // Kinds 14 and 18 build the same Single with tag 5, one for each delete-account presenter.
      SingleCreate(SingleSubscriptionAction(repository, 5, token, presenter.disposables))
    }
    16 -> (target as CartFragment).let { fragment ->
      val productId: Int? = p1 as Int?
      fragment.hideProgress()
      // Nothing is sent when the user is logged out or no cart row matches the id; a null id skips
      // the lookup entirely.
      if (Util.isLoggedIn()) {
        val cart = productId?.let { CartItem.getCartByProductId(it) }
        if (cart != null) {
          val presenter = fragment.presenter as CartFragmentPresenter
          val categoryId = fragment.restaurantId?.toInt()
          presenter.ifViewAttached(
            ReactiveTaskDispatcher(presenter, cart.getShoppingCartItemId(), categoryId, cart.getShoppingCartId(), cart.getProductId(), 7)
          )
        }
      }
      Unit
    }
    17 -> (target as CartFragmentPresenter).let { presenter ->
      val token: String = p1 as String
      // When the presenter has no shopping cart interactor the let yields null, so invoke returns
      // null for this kind.
      presenter.shoppingCartInteractor?.let {
        it.repository.fetchShoppingCart(token, presenter.disposables)
      }
    }
    18 -> (target as DeleteAccountImportantNotePresenter).let { presenter ->
      val token: String = p1 as String
      val repository = presenter.interactor.repository
      SingleCreate(SingleSubscriptionAction(repository, 5, token, presenter.disposables))
    }
    19 -> (target as DeleteAccountImportantNoteView).let { view ->
      val error: Throwable = p1 as Throwable
      view.showMessage(error.localizedMessage)
      view.showProgress()
      Unit
    }
    20 -> (target as ChangePasswordFragment).let { fragment ->
      fragment.bindSubmitButton()
      val presenter = fragment.presenter as ChangePasswordPresenter
      // Unlike the profile fields in kind 11, the password fields are sent untrimmed.
      val currentPassword = fragment.binding?.currentPasswordInput?.text.toString()
      val newPassword = fragment.binding?.newPasswordInput?.text.toString()
      val confirmPassword = fragment.binding?.confirmPasswordInput?.text.toString()
      presenter.ifViewAttached(RequestDispatcher(currentPassword, newPassword, confirmPassword, presenter, 11))
      Unit
    }
    21 -> {
      (target as CartDeliveryToAddressView).showMessage((p1 as Throwable?)?.localizedMessage)
      Unit
    }
    // Runs the Callable on the calling thread and returns its result.
    22 -> (target as Callable<*>).call()
    25 -> (target as SendFeedbackFragment).let { fragment ->
      val position = p1 as Int
      // The position must lie within imageUrls, or the lookup throws before any dialog is built.
      val url: String = fragment.imageUrls[position]
      // A full-screen translucent dialog that is cancelable, so back or the close button dismisses
      // it; the close listener is tagged 1.
      val imageDialog = Dialog(fragment.requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
      imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      imageDialog.setCancelable(true)
      imageDialog.setContentView(R.layout.dialog_preview_image)
      val closeButton: Button = imageDialog.findViewById(R.id.closeButton)
      val imageView: ImageView = imageDialog.findViewById(R.id.previewImageView)
      Glide.with(fragment.requireContext()).load(url).into(imageView)
      closeButton.setOnClickListener(DismissClick(imageDialog, 1))
      imageDialog.show()
      Unit
    }
    // Ignores p1 and returns the stored target cast to Image.
    28 -> target as Image
    else -> (target as Ref.IntRef).let { counter ->
      val transformation: Transformation = p1 as Transformation
      "${counter.element++}:${transformation.cacheKey}"
    }
  }
}
