/*
 * Turns a context or a token into one of the home screen's data requests, chosen by the case id
 * fixed at construction. A Context goes, together with this mapper, to
 * SqliteHelperFactory.withToken, and that result is returned. A String is used as the token.
 */
package app.home

import app.network.async.SqliteHelperFactory
import android.content.Context
import app.callback.HomeOrdersOnSubscribe
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import io.reactivex.internal.operators.single.SingleCreate

class HomeTokenMapper(private val presenter: HomePresenter, private val caseId:Int) : (Any?) -> Any? {
  // Fed by createContextSingle(): the token is fetched with the view's context first.
  override fun invoke(p1: Any?): Any? {
    if (p1 is Context) return SqliteHelperFactory.withToken(p1, this)
    val token = p1 as String
    // Cases 0 and 2 differ only in the last flag, 0 or 1. Any other id fetches app info, which
    // throws if the presenter's disposables are null.
    when(caseId){
      0 ->{
        return SingleCreate(HomeOrdersOnSubscribe(presenter.interactor.homeRepository,token,presenter.disposables, 0))
      }
      1->return presenter.mainInteractor.homePageLayoutRepository.fetchHomePageLayout(token,presenter.disposables)
      2->{
        return SingleCreate(HomeOrdersOnSubscribe(presenter.interactor.homeRepository,token,presenter.disposables, 1))
      }
      else ->return  presenter.interactor.fetchAppInfo(token,presenter.disposables!!)

    }
  }
}
