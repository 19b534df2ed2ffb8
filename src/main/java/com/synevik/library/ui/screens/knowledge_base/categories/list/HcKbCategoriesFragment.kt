package com.synevik.library.ui.screens.knowledge_base.categories.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHcKbListBinding
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.ui.screens.knowledge_base.base.KbRefreshableFragment
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The knowledge base categories; a tap opens the category. */
internal class HcKbCategoriesFragment : BaseFragment(), KbRefreshableFragment {

    private val viewModel by viewModel<HcKbCategoriesViewModel>()

    private var binding: FragmentHcKbListBinding? = null

    private val items = ArrayList<KbCategory>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = items[position]
            (holder.itemView as TextView).text = category.title
            holder.itemView.setOnClickListener { openCategory(category) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHcKbListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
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
        viewModel.loadCategories()
    }

    private fun openCategory(category: KbCategory) {
        val fragment = HcKbCategoryDetailsFragment().apply {
            arguments = bundleOf(HcKbCategoryDetailsFragment.EXTRA_CATEGORY_ID to category.id, "title" to category.title)
        }
        parentFragmentManager.beginTransaction()
            .replace(id, fragment, "HcKbCategoryDetailsFragment")
            .addToBackStack(null)
            .commit()
    }
}
