/*
 * Hosts the knowledge base screen. It loads the knowledge base settings, follows the view model's
 * state through one handler and shows articles in a child container. The binding lives between
 * onCreateView and onDestroyView, so later callbacks reach views only through binding?. Locale
 * codes and access errors arrive through KbFragmentListener, and articles open through
 * openArticle.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHcKbBaseBinding
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleFragment
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.theme_controller.ThemeController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The knowledge base: loads its settings, then shows the categories or the article asked for. */
class HcKbBaseFragment : Fragment(), KoinComponent, KbFragmentListener {

    override fun getKoin(): Koin = koinApp()

    val themeController: ThemeController by inject()

    internal val viewModel by viewModel<HcKbBaseViewModel>()

    var binding: FragmentHcKbBaseBinding? = null

    internal var listener: BaseFragment.Listener? = null

    val urlWrapper: Lazy<HcUrlWrapper> = lazy { HcUrlWrapper() }

    val urlWrapperListener = lazy(KbBaseLazyProvider(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHcKbBaseBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up again at each view creation: the parent fragment comes first, and the listener
        // is null when neither the parent nor the activity implements it.
        listener = (parentFragment as? BaseFragment.Listener) ?: (activity as? BaseFragment.Listener)
        viewModel.viewState.observe(
            viewLifecycleOwner,
            HcKbBaseFragmentSamAndroidxLifecycleObserverClosure0(HcKbBaseFragmentOnBindFlowClosure(this) as (Any?) -> Unit)
        )
        // Settings are loaded only on a fresh start; a restored fragment relies on the state the
        // view model already holds.
        if (savedInstanceState == null) {
            viewModel.launch(block = HcKbBaseViewModelLoadConfigClosure(viewModel))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun onConfigStateChanged(state: HcKbConfigViewState) {
        // Uses the same handler as the LiveData observer, so a direct call and an observed state
        // are treated alike.
        HcKbBaseFragmentOnBindFlowClosure(this).invoke(state)
    }

    fun setupView(toolbar: Toolbar, pickerMode: Boolean) {
        // A null config leaves the toolbar without a title.
        toolbar.title = viewModel.config?.headerText
        // In picker mode the navigation button gets no click listener here.
        if (!pickerMode) {
            toolbar.setNavigationOnClickListener { dismissScreen() }
        }
    }

    fun onCategoriesShown() {
        binding?.placeholder?.hide()
    }

    /** The content follows the current locale: the settings are fetched again. */
    fun reloadContent() {
        // Only assigns the current locale to the view model; any reload depends on what that
        // property does.
        viewModel.locale = viewModel.getLocaleUseCase.getLocale().current
    }

    fun openArticle(articleId: Int, title: String?) {
        val fragment = HcKbArticleFragment().apply {
            arguments = bundleOf(HcKbArticleFragment.EXTRA_ARTICLE_ID to articleId, HcKbArticleFragment.EXTRA_TITLE to title)
        }
        // Replacing inside the child manager and adding to the back stack lets back return to the
        // previous content.
        childFragmentManager.beginTransaction()
            .replace(com.synevik.library.R.id.fragmentContainer, fragment, "HcKbArticleFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onAccessDenied(reason: Int) {
        // The reason code is not used; every denial shows the same error.
        binding?.placeholder?.showError(com.synevik.library.R.string.hc_label_placeholder_error, null, null)
    }

    override fun onCodeSelected(code: String) {
        // The chosen code is assigned first, then reloadContent assigns the current locale, and
        // LocaleChanged is posted last. postValue lets this run from any thread.
        viewModel.locale = code
        reloadContent()
        viewModel.viewState.postValue(HcKbConfigViewState.LocaleChanged)
    }

    fun dismissScreen() {
        KbBaseLazyProvider(this, 0).invoke()
    }
}
