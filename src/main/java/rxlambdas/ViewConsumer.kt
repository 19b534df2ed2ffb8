package rxlambdas

import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView

// kind 0: the splash screen's social login failed.
class ViewConsumer(private val view: SplashScreenView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        view.showErrorMessage((value as Throwable).localizedMessage)
        return Unit
    }
}
