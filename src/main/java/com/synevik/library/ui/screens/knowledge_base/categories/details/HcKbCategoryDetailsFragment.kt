/*
 * Shows the articles of one knowledge base category as a flat list of titles and opens a tapped
 * article through the parent fragment. The category id comes from the arguments. refresh turns on
 * the placeholder's loading state and asks the view model to load. The view model's category or
 * error LiveData then either fills the list or shows an error whose retry calls refresh again. The
 * articles list is what the adapter reads by position, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHcKbListBinding
import com.synevik.library.ui.models.knowledge_base.KbArticle
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseFragment
import com.synevik.library.ui.screens.knowledge_base.base.KbRefreshableFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One knowledge base category: its articles, section by section; a tap opens the article. */
internal class HcKbCategoryDetailsFragment : BaseFragment(), KbRefreshableFragment {

    private val viewModel by viewModel<HcKbCategoryDetailsViewModel>()

    private var binding: FragmentHcKbListBinding? = null

    private val articles = ArrayList<KbArticle>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = articles.size

        // Each row is a bare TextView with 32 px of padding (raw pixels, not dp), and no layout is
        // inflated.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val article = articles[position]
            (holder.itemView as TextView).text = article.title
            // The article opens only when the parent fragment is an HcKbBaseFragment; under any
            // other parent the tap does nothing.
            holder.itemView.setOnClickListener {
                (parentFragment as? HcKbBaseFragment)?.openArticle(article.id, article.title)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHcKbListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped along with the view; the binding?. calls elsewhere then do
        // nothing for callbacks that arrive later.
        binding = null
    }

    override fun setupViews() {
        binding?.kbList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HcKbCategoryDetailsFragment.adapter
        }
    }

    override fun setupObservers() {
        viewModel.category.observe(viewLifecycleOwner) { category ->
            binding?.placeholder?.hide()
            articles.clear()
            articles.addAll(category.articles)
            // Flattened order: the category's own articles come first, then each section's
            // articles in section order, with no section headings between them.
            category.sections.forEach { articles.addAll(it.articles) }
            adapter.notifyDataSetChanged()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding?.placeholder?.showError(com.synevik.library.R.string.hc_label_placeholder_error, null) { refresh() }
        }
    }

    override fun setupListeners() {
        refresh()
    }

    override fun refresh() {
        binding?.placeholder?.setLoading(true)
        // A missing key and a missing arguments bundle both give -1, and that value is still
        // passed to the view model.
        viewModel.loadCategory(arguments?.getInt(EXTRA_CATEGORY_ID, -1) ?: -1)
    }

    companion object {
        const val EXTRA_CATEGORY_ID = "category_id"
    }
}
