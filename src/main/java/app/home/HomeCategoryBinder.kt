package app.home

import android.view.View
import android.widget.TextView
import app.callbacks10.MultiClickListener
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.Link

class HomeCategoryBinder(private val fragment: HomeFragment, private val caseId: Int) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when(caseId) {
      0 -> {
        val view = p1 as View
        val item = p2 as HomeCategoryItems
        val layoutName = p3 as String
        var tvTag : TextView? = null
        var tvHeader : TextView? = null
        var tvSeeMore : TextView? = null
        // Each layout type has its own header, tagline and optional "see more" views
        when (layoutName) {
          "O" -> {
            tvHeader = view.findViewById(2131429427)
            tvTag = view.findViewById(2131429426)
          }
          "CATEGORIES" -> {
            tvHeader = view.findViewById(2131428412)
            tvTag = view.findViewById(2131428411)
          }
          "A" -> {
            tvHeader = view.findViewById(2131428348)
            tvTag = view.findViewById(2131428347)
          }
          "B" -> {
            tvHeader = view.findViewById(2131428364)
            tvTag = view.findViewById(2131428362)
          }
          "C" -> {
            tvHeader = view.findViewById(2131428412)
            tvTag = view.findViewById(2131428411)
          }
          "D" -> {
            tvHeader = view.findViewById(2131428370)
            tvTag = view.findViewById(2131428369)
            tvSeeMore = view.findViewById(2131428368)

          }
          "E" -> {
            tvHeader = view.findViewById(2131428376)
            tvTag = view.findViewById(2131428375)
          }
          "F" -> {
            tvHeader = view.findViewById(2131428383)
            tvTag = view.findViewById(2131428382)
          }
          "G" -> {
            tvHeader = view.findViewById(2131428388)
            tvTag = view.findViewById(2131428386)
            tvSeeMore = view.findViewById(2131428385)
          }
          "H" -> {
            tvHeader = view.findViewById(2131428417)
            tvTag = view.findViewById(2131428416)
            tvSeeMore = view.findViewById(2131428415)

          }

          "I" -> {
            tvHeader = view.findViewById(2131428395)
            tvTag = view.findViewById(2131428394)
            tvSeeMore = view.findViewById(2131428393)
          }

          "NEARBY" -> {
            tvHeader = view.findViewById(2131428420)
            tvTag = view.findViewById(2131428419)
          }

          "J" -> {
            tvHeader = view.findViewById(2131428398)
            tvTag = view.findViewById(2131428397)
            tvSeeMore = view.findViewById(2131428396)
          }
          "K" -> {
            tvHeader = view.findViewById(2131429427)
            tvTag = view.findViewById(2131429426)
          }
        }
        if(tvSeeMore!=null) {
          val settingItem = HomeCategoryItems.getsettings(item.seeMoreSettingId)
          if (settingItem != null) {
            if (settingItem.title != null && settingItem.title.length > 0) {
              tvSeeMore.text  = settingItem.title
              tvSeeMore.visibility = View.VISIBLE
            } else {
                     tvSeeMore.visibility = View.GONE
            }
          }
         tvSeeMore.setOnClickListener(MultiClickListener(fragment, item, 3))

        }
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
