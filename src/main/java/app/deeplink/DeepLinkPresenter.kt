/*
 * Keeps the given DeepLink as its view, passed through GuavaUtil.checkNotNull and cast to
 * PaymentView.
 */
package app.deeplink

import com.melderel.checkout.banking.deepLinkReceiver.DeepLink
import com.melderel.utils.GuavaUtil

class DeepLinkPresenter(view : DeepLink) : PaymentListener {
    val view: PaymentView = GuavaUtil.checkNotNull(view) as PaymentView
}
