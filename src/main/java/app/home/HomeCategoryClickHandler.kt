/*
 * Routes a home-screen click to one of two behaviours chosen by the constructor's caseId. Case 0
 * treats the argument as a HomeCategoryItems and sends its see-more link to the fragment. Any
 * other id treats the argument as a category id, opens that category and logs the click through
 * the presenter.
 */
package app.home

import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.SeeMoreSetting
import com.app.foodmandu.model.request.LogAction

class HomeCategoryClickHandler(private val fragment: HomeFragment, private val caseId: Int) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    when(caseId) {
        0 -> {
            // The argument type is only checked by this cast, which throws on a mismatch.
            val params = p1 as HomeCategoryItems
            val seeMore = HomeCategoryItems.getsettings(params.seeMoreSettingId)
            // When no see-more setting matches the id, the click does nothing.
            if (seeMore != null) {
                val linkInfo = SeeMoreSetting.getLinkInfo(seeMore.linkId)
                fragment.handleLink(linkInfo, "SeeMore", params.layoutId, "home")
            }
        }
      else -> {
        val categoryId = p1 as Long
        fragment.openCategory(categoryId)
        val logAction = LogAction("home", 0L)
        logAction.actionTo = "Category"
        logAction.actionToId = categoryId
        val presenter = fragment.presenter as HomePresenter
        presenter.ifViewAttached(HomeLogClickAction(presenter,
            logAction))
      }
    }
    return Unit
  }
}
