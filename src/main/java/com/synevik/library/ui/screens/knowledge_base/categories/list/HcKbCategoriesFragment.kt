/*
 * Lists the knowledge base categories under a search field and swaps in search results while the
 * field holds text. Data moves from the view model's categories and searchResults LiveData into
 * rows, a list of title and click-action pairs that the single adapter renders. items keeps the
 * last categories, so a cleared search can rebuild rows without a new request. Each text change
 * either restores the categories or starts a search. Both observers check the field's current
 * text, so a late answer does not replace what that text calls for. Tapping a category swaps this
 * fragment for its details fragment.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHcKbListBinding
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.ui.models.knowledge_base.KbSearchItem
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseFragment
import com.synevik.library.utils.views.search_view.SearchFieldView
import com.synevik.library.ui.screens.knowledge_base.base.KbRefreshableFragment
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The knowledge base categories; a tap opens the category. Its search field lists the matching articles instead; a tap opens the article. */
internal class HcKbCategoriesFragment : BaseFragment(), KbRefreshableFragment {

    private val viewModel by viewModel<HcKbCategoriesViewModel>()

    private var binding: FragmentHcKbListBinding? = null

    /**
     * The last loaded categories, kept apart from rows so that clearing the search can show them
     * again without reloading.
     */
    private val items = ArrayList<KbCategory>()

    /** What the list shows: the categories, or the search's results while the search field holds a query. */
    private val rows = ArrayList<Pair<String, () -> Unit>>()

    private var searchField: SearchFieldView? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (title, open) = rows[position]
            (holder.itemView as TextView).text = title
            holder.itemView.setOnClickListener { open() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHcKbListBinding.inflate(inflater, container, false)
        this.binding = binding
        val searchField = SearchFieldView(inflater.context, null).also { this.searchField = it }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // The search field takes its own height. The list below gets height 0 with weight 1,
            // so it fills whatever space remains.
            addView(searchField, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Both are dropped with the view; observers and listeners reach them through ?. calls, so
        // late calls do nothing.
        searchField = null
    }

    override fun setupViews() {
        binding?.kbList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HcKbCategoriesFragment.adapter
        }
    }

    override fun setupObservers() {
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            binding?.placeholder?.hide()
            items.clear()
            items.addAll(categories)
            // While the field holds a query, new categories are only stored and not shown, so the
            // search results stay on screen.
            if (searchField?.getText().isNullOrBlank()) showCategories()
        }
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            if (searchField?.getText().isNullOrBlank()) return@observe
            rows.clear()
            // Rows are ordered articles first, then categories, whatever order the results came
            // in; results of any other kind are dropped.
            results.filterIsInstance<KbSearchItem.Article>().forEach { result ->
                rows.add(result.article.title to { (parentFragment as? HcKbBaseFragment)?.openArticle(result.article.id, result.article.title) })
            }
            results.filterIsInstance<KbSearchItem.Category>().forEach { result -> rows.add(result.category.title to { openCategory(result.category) }) }
            adapter.notifyDataSetChanged()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding?.placeholder?.showError(com.synevik.library.R.string.hc_label_placeholder_error, null) { refresh() }
        }
    }

    override fun setupListeners() {
        searchField?.apply {
            setHint(com.synevik.library.R.string.hc_kb_search_hint)
            editorActionListener = SearchEditorActionListener(requireContext())
            // Every text change goes through here. A blank query (empty or only spaces) restores
            // the stored categories with no request; any other text starts a search.
            afterTextChangedListener = { query -> if (query.isBlank()) showCategories() else viewModel.search(query) }
            onClearIconClick = { setText("") }
        }
        refresh()
    }

    private fun showCategories() {
        rows.clear()
        items.forEach { category -> rows.add(category.title to { openCategory(category) }) }
        adapter.notifyDataSetChanged()
    }

    override fun refresh() {
        binding?.placeholder?.setLoading(true)
        viewModel.loadCategories()
    }

    private fun openCategory(category: KbCategory) {
        val fragment = HcKbCategoryDetailsFragment().apply {
            // The details fragment reads the id under EXTRA_CATEGORY_ID and falls back to -1 when
            // it is missing.
            arguments = bundleOf(HcKbCategoryDetailsFragment.EXTRA_CATEGORY_ID to category.id, "title" to category.title)
        }
        // id is the id of this fragment's container, so the details fragment takes this fragment's
        // place. The back stack entry makes Back return to the list.
        parentFragmentManager.beginTransaction()
            .replace(id, fragment, "HcKbCategoryDetailsFragment")
            .addToBackStack(null)
            .commit()
    }
}
