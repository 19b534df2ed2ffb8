/*
 * Shows a dialog that lists the given languages, colored from the ThemeController, and passes the
 * tapped language tag to the listener. onCreateView inflates the layout and removes the window
 * title and background. onViewCreated then colors the views, fills the adapter and marks the
 * current locale. The dialog closes on a pick, on Cancel, when the list is empty, and whenever it
 * is paused, so it never stays open after going to the background.
 */
package com.synevik.library.utils.locale_picker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.R
import com.synevik.library.databinding.DialogHcLocalePickerBinding
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseFragmentListener
import com.synevik.library.utils.locale_picker.adapters.KbLocalePickerAdapter
import com.synevik.library.utils.theme_controller.ThemeController

internal class KbLocalePickerDialog(
    private val themeController: ThemeController,
    private val languages: List<KbConfigData.Language>,
    private val selectedLocale: String?,
    private val onLocaleSelected: HcKbBaseFragmentListener?
) : DialogFragment(), ThemeController.Listener {
  /**
   * This is set in onCreateView and read in onViewCreated, so any access before the view is
   * created throws.
   */
  private lateinit var binding: DialogHcLocalePickerBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // A transparent window background leaves the inflated card as the only visible surface.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding = inflater.inflate(R.layout.dialog_hc_locale_picker, container, false)
        .let(DialogHcLocalePickerBinding::bind)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setStyle(STYLE_NO_FRAME, android.R.style.Theme)

    themeController.apply {
      binding.hcLocalePickerCvRoot.setCardBackgroundColor(
          colorDelegate.get("systemAlerts.backgroundColor")
      )
      binding.hcLocalePickerTvMessage.setTextColor(
          colorDelegate.get("systemAlerts.messageTextColor")
      )
      binding.hcLocalePickerBtnCancel.setTextColor(
          colorDelegate.get("systemAlerts.cancelTextColor")
      )
    }

    // With no languages there is nothing to choose, so the dialog closes after being colored and
    // no adapter is attached.
    if (languages.isEmpty()) {
      dismiss()
      return
    }

    binding.hcLocalePickerRvContent.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = KbLocalePickerAdapter(themeController, listener = object : KbLocalePickerAdapter.Listener {
        override fun onLocaleSelected(locale: String) {
          // The listener is nullable; when it is null, a pick still closes the dialog but reports
          // nothing.
          onLocaleSelected?.invoke(locale)
          dismiss()
        }
      }).apply {
        // Clearing first replaces any earlier contents instead of appending duplicates.
        items.clear()
        items.addAll(languages)
        notifyDataSetChanged()

        // If no tag matches, indexOfFirst returns -1; for example, "fr" against "en" and "de"
        // gives -1. A null locale leaves the adapter's default selection.
        selectedLocale?.also { locale ->
          selectedPosition = items.indexOfFirst { it.langTag == locale }
        }
      }
    }

    binding.hcLocalePickerBtnCancel.setOnClickListener {
      dismiss()
    }
  }

  override fun onPause() {
    super.onPause()

    // Dismissing on pause means the dialog does not come back with stale state after the screen
    // returns.
    dismiss()
  }
}
