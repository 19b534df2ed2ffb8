/*
 * Shows the customer's chats in a paged RecyclerView and opens one when it is tapped. The view
 * binding lives from onCreateView to onDestroyView, and every later access goes through binding?.,
 * so callbacks arriving without a view do nothing. The adapter and the paging listener are created
 * lazily on first use. setupObservers collects the chats and the view state on the view's
 * lifecycle scope, and setupListeners starts the first load.
 */
package com.synevik.library.ui.screens.chats_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHcChatsBinding
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.screens.chats_list.adapters.ChatsAdapter
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import com.synevik.library.utils.list.EndlessRecyclerViewScrollListener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The customer's chats, newest first; a tap opens the chat. */
internal class HcChatsListFragment : BaseFragment() {

    internal val viewModel by viewModel<HcChatsListViewModel>()

    fun getViewModel(): HcChatsListViewModel = viewModel

    @JvmField
    var binding: FragmentHcChatsBinding? = null

    /**
     * Its lazy value must be a ChatsAdapter, since getChatsAdapter casts it.
     */
    private val chatsAdapter = lazy(ChatsListFragmentCallable(this, 0))

    /**
     * Its lazy value must be an EndlessRecyclerViewScrollListener, since setupViews casts it.
     */
    private val pagesListener = lazy(ChatsListFragmentCallable(this, 1))

    fun getChatsAdapter(): ChatsAdapter = chatsAdapter.value as ChatsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHcChatsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed.
        binding = null
    }

    override fun setupViews() {
        binding?.chatsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = getChatsAdapter()
            addOnScrollListener(pagesListener.value as EndlessRecyclerViewScrollListener)
        }
    }

    override fun setupObservers() {
        // Both collectors run in the view lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = HcChatsListFragmentOnBindFlowInlinedLaunchOnLifecycleClosure5(
                viewLifecycleOwner,
                viewModel.chatsFlow,
                this
            )
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { state ->
                val placeholder = binding?.placeholderView ?: return@collect
                // Loading shows the spinner, Error shows the empty-list message with a retry
                // action, and any other state hides the spinner.
                when (state) {
                    is ChatsListViewState.Loading -> placeholder.setLoading(true)
                    is ChatsListViewState.Error -> placeholder.showError(
                        R.string.hc_chats_list_empty, null
                    ) { ChatsListFragmentCallable(this@HcChatsListFragment, 2).invoke() }
                    else -> placeholder.setLoading(false)
                }
            }
        }
    }

    override fun setupListeners() {
        viewModel.loadChats()
    }

    fun onEmptyChatsList() {
        binding?.placeholderView?.show()
    }

    /**
     * Does nothing unless the host activity is a SyneVikMainActivity.
     */
    fun openChat(chat: ChatData) {
        (activity as? SyneVikMainActivity)?.openChat(chat.id)
    }
}
