/*
 * Builds its layout in code: a weighted fragment container above a bottom navigation bar, which is
 * shown only when the view type offers both tabs. onCreate picks the first tab, and each tab click
 * calls openKnowledgeBase or openChats. openChats asks the view model for the last screen, passing
 * the intent's chat id and broadcast flag. openChat and showFragment replace the fragment in the
 * container. Only chats opened later through the default openChat arguments go on the back stack,
 * and handleBackPressed pops that stack or finishes the activity.
 */
package com.synevik.library.ui.screens.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.synevik.library.R
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseFragment
import com.synevik.library.utils.views.navigation.HcBottomNavigation
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.synevik.library.ui.screens.base.HCBaseActivity
import com.synevik.library.ui.screens.chat.chat.HcChatFragment
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The SDK's own activity: the chats list, or the chat the intent names; with the knowledge base as a second tab when the view type has both. */
class SyneVikMainActivity : HCBaseActivity() {

    internal val viewModel by viewModel<SyneVikMainViewModel>()

    private val containerId = R.id.container

    /**
     * A new id is generated for each activity instance; it is not a resource id.
     */
    private val navigationId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewType = viewModel.chatViewType
        val navigation = HcBottomNavigation(this).apply {
            id = navigationId
            // CHAT_FIRST and KB_FIRST show the bar; every other view type hides it.
            visibility = if (viewType == HcChatViewType.CHAT_FIRST || viewType == HcChatViewType.KB_FIRST) View.VISIBLE else View.GONE
            applyTheme(themeController)
            setOnItemClickListener { tab -> if (tab == KB_TAB) openKnowledgeBase() else openChats() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the container take all the height the wrapped
            // navigation leaves.
            addView(FrameLayout(context).apply { id = containerId }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(navigation, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })

        // On recreation the fragment manager has already restored the fragments, so choosing a tab
        // again would replace them.
        if (savedInstanceState != null) return

        if (viewType == HcChatViewType.KB_FIRST || viewType == HcChatViewType.KB_ONLY) {
            navigation.setSelected(KB_TAB)
            openKnowledgeBase()
        } else {
            navigation.setSelected(HcBottomNavigation.DEFAULT_TAG)
            openChats()
        }
    }

    /** The chats tab: the chat the intent or the last screen names, a new chat, or the chats list. */
    fun openChats() {
        // A missing extra reads as -1, and takeIf turns 0 or a negative id into null; 42 stays 42.
        val chatId = intent.getIntExtra(EXTRA_CHAT_ID, -1).takeIf { it > 0 }
        // The value stays null when the extra is absent, so the view model can tell "not given"
        // apart from false.
        val broadcast = if (intent.hasExtra(EXTRA_IS_BROADCAST)) intent.getBooleanExtra(EXTRA_IS_BROADCAST, false) else null
        val lastScreen = viewModel.getLastScreen(broadcast, chatId)
        val lastChatId = lastScreen.chatId
        // For example, with no chat id in the intent and a last screen of chatId 7 on CHATS_LIST,
        // the list opens; the same last screen with an intent chat id opens chat 7.
        if (lastChatId != null && lastChatId > 0 && (chatId != null || lastScreen.navDestination != CHATS_LIST)) {
            // The chat is not added to the back stack, so back from it finishes the activity.
            openChat(lastChatId, lastScreen.isBroadcast, false)
        } else if (lastChatId == null) {
            // no chat yet: the chat comes first, a new one
            openChat(-1, false, false)
        } else {
            showFragment(HcChatsListFragment(), false)
        }
    }

    /** The knowledge base tab; back steps back through its own screens (category, article) first. */
    fun openKnowledgeBase() {
        val fragment = HcKbBaseFragment()
        // As the primary navigation fragment, its child fragment manager handles back presses
        // before the activity's manager does.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment::class.java.simpleName)
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    /**
     * By default the chat goes on the back stack, so back returns to the screen it replaced.
     */
    fun openChat(chatId: Int, isBroadcast: Boolean = false, addToBackStack: Boolean = true) {
        val fragment = HcChatFragment().apply {
            arguments = bundleOf(
                HcChatFragment.EXTRA_CHAT_ID to chatId,
                HcChatFragment.EXTRA_IS_BROADCAST to isBroadcast
            )
        }
        showFragment(fragment, addToBackStack)
    }

    /**
     * The class's simple name is used as the fragment's tag.
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment::class.java.simpleName)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Back from a screen: the previous screen, or the activity closes. */
    fun handleBackPressed() {
        // This counts only the activity manager's entries, which are the chats opened with
        // addToBackStack.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        const val EXTRA_CHAT_ID = "chatId"
        const val EXTRA_IS_BROADCAST = "isBroadcast"
        const val KB_TAB = 1
        /**
         * This value is compared with the last screen's navDestination in openChats.
         */
        private const val CHATS_LIST = "HCChatsListFragment"
    }
}
