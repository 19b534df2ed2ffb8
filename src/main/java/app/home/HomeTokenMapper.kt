package app.home

import app.callback.HomeOrdersOnSubscribe
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import io.reactivex.internal.operators.single.SingleCreate

class HomeTokenMapper(private val presenter: HomePresenter, private val caseId:Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val token = p1 as String
    when(caseId){
      0 ->{
        val res =   SingleCreate(HomeOrdersOnSubscribe(presenter.interactor.homeRepository,token,presenter.disposables, 0))
        return res
      }
      1->return presenter.mainInteractor.homePageLayoutRepository.fetchHomePageLayout(token,presenter.disposables)
      2->{
        val res =   SingleCreate(HomeOrdersOnSubscribe(presenter.interactor.homeRepository,token,presenter.disposables, 1))
        return res
      }
      else ->return  presenter.interactor.fetchAppInfo(token,presenter.disposables)

    }
  }
}
