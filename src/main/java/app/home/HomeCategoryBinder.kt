/*
 * Implements a three-argument function so one class can serve as two different home-fragment
 * callbacks, chosen by the case id fixed at construction. Case 0 finds a section's header, tagline
 * and, for some layouts, a "see more" label inside the given view, then fills or hides each from
 * the item. Any other case id forwards a link, a string and an int to the fragment's handleLink
 * with the source "home". The result is always Unit.
 */
package app.home

import android.view.View
import android.widget.TextView
import app.callbacks10.MultiClickListener
import com.app.foodmandu.R
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.Link

/**
 * Case 0 expects a View, a HomeCategoryItems and a layout name, and other ids expect a Link, a
 * String and an Int. An argument of the wrong type fails at its cast with a ClassCastException.
 */
class HomeCategoryBinder(private val fragment: HomeFragment, private val caseId: Int) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when(caseId) {
      0 -> {
        val view = p1 as View
        val item = p2 as HomeCategoryItems
        val layoutName = p3 as String
        // These stay null unless the layout name matches a branch below, so an unmatched name
        // binds nothing.
        var tvTag : TextView? = null
        var tvHeader : TextView? = null
        var tvSeeMore : TextView? = null
        // Each layout type has its own header, tagline and optional "see more" views
        when (layoutName) {
          "O" -> {
            tvHeader = view.findViewById(R.id.home_header)
            tvTag = view.findViewById(R.id.home_tag)
          }
          "CATEGORIES" -> {
            tvHeader = view.findViewById(R.id.categories_header)
            tvTag = view.findViewById(R.id.categories_tag)
          }
          "A" -> {
            tvHeader = view.findViewById(R.id.layout_a_header)
            tvTag = view.findViewById(R.id.layout_a_tag)
          }
          "B" -> {
            tvHeader = view.findViewById(R.id.layout_b_header)
            tvTag = view.findViewById(R.id.layout_b_tag)
          }
          "C" -> {
            // "C" reuses the categories ids and "K" reuses the home ids, so each of those pairs is
            // bound the same way.
            tvHeader = view.findViewById(R.id.categories_header)
            tvTag = view.findViewById(R.id.categories_tag)
          }
          "D" -> {
            tvHeader = view.findViewById(R.id.layout_d_header)
            tvTag = view.findViewById(R.id.layout_d_tag)
            tvSeeMore = view.findViewById(R.id.layout_d_see_more)

          }
          "E" -> {
            tvHeader = view.findViewById(R.id.layout_e_header)
            tvTag = view.findViewById(R.id.layout_e_tag)
          }
          "F" -> {
            tvHeader = view.findViewById(R.id.layout_f_header)
            tvTag = view.findViewById(R.id.layout_f_tag)
          }
          "G" -> {
            tvHeader = view.findViewById(R.id.layout_g_header)
            tvTag = view.findViewById(R.id.layout_g_tag)
            tvSeeMore = view.findViewById(R.id.layout_g_see_more)
          }
          "H" -> {
            tvHeader = view.findViewById(R.id.layout_h_header)
            tvTag = view.findViewById(R.id.layout_h_tag)
            tvSeeMore = view.findViewById(R.id.layout_h_see_more)

          }

          "I" -> {
            tvHeader = view.findViewById(R.id.layout_i_header)
            tvTag = view.findViewById(R.id.layout_i_tag)
            tvSeeMore = view.findViewById(R.id.layout_i_see_more)
          }

          "NEARBY" -> {
            tvHeader = view.findViewById(R.id.nearby_header)
            tvTag = view.findViewById(R.id.nearby_tag)
          }

          "J" -> {
            tvHeader = view.findViewById(R.id.layout_j_header)
            tvTag = view.findViewById(R.id.layout_j_tag)
            tvSeeMore = view.findViewById(R.id.layout_j_see_more)
          }
          "K" -> {
            tvHeader = view.findViewById(R.id.home_header)
            tvTag = view.findViewById(R.id.home_tag)
          }
        }
        if(tvSeeMore!=null) {
          val settingItem = HomeCategoryItems.getsettings(item.seeMoreSettingId)
          if (settingItem != null) {
            // A null or empty setting title hides the label rather than showing it blank.
            if (settingItem.title != null && settingItem.title.length > 0) {
              tvSeeMore.text  = settingItem.title
              tvSeeMore.visibility = View.VISIBLE
            } else {
                     tvSeeMore.visibility = View.GONE
            }
          }
         tvSeeMore.setOnClickListener(MultiClickListener(fragment, item, 3))

        }
        // Both views must be found. An empty title or tagline hides its view, and VISIBLE is set
        // explicitly so a view hidden by an earlier call is shown again.
        if (tvHeader != null && tvTag != null) {
          if (item.title.length == 0) {
            tvHeader.visibility = View.GONE
          } else {
            tvHeader.visibility = View.VISIBLE
            tvHeader.setText(item.title)
          }
          if (item.tagLine.length == 0) {
            tvTag.visibility = View.GONE
          } else {
            tvTag.visibility = View.VISIBLE
            tvTag.setText(item.tagLine)
          }
        }
      }
      else -> fragment.handleLink(p1 as Link, p2 as String, p3 as Int, "home")
    }
    return Unit
  }
}
