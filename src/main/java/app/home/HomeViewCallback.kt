/*
 * Forwards one value to a single HomeView method, with caseId picking the method and the type the
 * value is cast to. Cases 2, 3 and 5 also call showProgress after handling the value.
 */
package app.home

import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.FoodFest.shakeGame.ShakeGamePreResult
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.cityStatus.CityStatus
import com.app.foodmandu.model.response.HomeInfo

class HomeViewCallback(private val view: HomeView, private val caseId:Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when(caseId){
      // A null Throwable passes a null message instead of throwing.
      0 ->  view.showMessage((p1 as Throwable?)?.localizedMessage)
      1 ->view.showCityChangeDialog(p1 as CityStatus)
      2 -> {view.showAppInfo(p1 as AppInfo)
            view.showProgress()

      }
      3 ->{
        (p1 as Throwable).printStackTrace()
        view.showProgress()
      }
      4 -> view.onSyneVikCredentials(p1 as SyneVikCredentials)
      5 -> {
        view.showMessage((p1 as Throwable).localizedMessage)
        view.showProgress()
      }

      6 ->  view.updateServiceStatus(p1 as HomeInfo)
      else -> {
        // A null result is dropped and opens no game.
        val param = p1 as ShakeGamePreResult?
        if (param != null) view.openShakeGame(param)
      }
    }
    return Unit
  }
}
