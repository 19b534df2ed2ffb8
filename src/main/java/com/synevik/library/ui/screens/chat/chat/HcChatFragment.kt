/*
 * Shows one chat. onViewCreated builds ChatWarden, the messages list and the input field, then
 * starts coroutines on the view lifecycle for the view model's state, UI-action, agent, chat-data
 * and message flows, and finally asks the view model to open the chat id from the arguments. User
 * input goes out through ChatWarden.sendAnswer (typed text, picked files, chosen bot options),
 * while pre-chat form results go to the view model to create the user or set the department.
 * binding, chatWarden and messagesAdapter are lateinit and valid only after onCreateView and
 * onViewCreated. A push receiver is registered only between onResume and onPause.
 */
package com.synevik.library.ui.screens.chat.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.R
import com.synevik.library.databinding.FragmentHcChatBinding
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chat.chat.adapters.ChatViewHolderFactory
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesAdapter
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesListener
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HcPreChatFragment
import com.synevik.library.ui.screens.file_picker.MediaPickerBottomSheet
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity
import com.synevik.library.utils.extensions.ACTION_PUSH_RECEIVED
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.text.TypingHandler
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.upload_download.DownloaderDelegate
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The chat screen: the messages of one chat, the message field and the bot and rating panels. */
class HcChatFragment : PreChatFormHost(), KoinComponent, ChatWarden.Listener, DownloaderDelegate.Listener,
    MediaPickerBottomSheet.Listener {

    /**
     * inject() and the other KoinComponent lookups in this fragment resolve against the Koin
     * returned by koinApp().
     */
    override fun getKoin(): Koin = koinApp()

    /**
     * Resolved on first use; the holder factory and the input view share it.
     */
    val themeController: ThemeController by inject()

    internal val viewModel by viewModel<HcChatViewModel>()

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentHcChatBinding

    /**
     * Created in onViewCreated; the send paths (typed text, picked files, chosen options) need it
     * and so must not run earlier.
     */
    internal lateinit var chatWarden: ChatWarden

    internal lateinit var messagesAdapter: MessagesAdapter

    /**
     * Routes message-list events: refresh, image taps and chosen bot options act on the screen,
     * and the current and other users are answered for display.
     */
    internal val messagesListener: MessagesListener = object : MessagesListener {
        override fun onItemAction(id: Int, code: Int, callback: ((Map<String, String>) -> Unit)?) = Unit
        // Reloads the first page of messages.
        override fun onRefresh() = viewModel.loadMessagesPage(0, true)
        override fun onCustomAction(action: String?, callback: ((Map<String, String>) -> Unit)?) = Unit
        override fun onArticleClick(article: MessageModel.Article) = Unit
        override fun onFileClick(file: MessagePart.File?) = Unit
        override fun onUriClick(errorMessage: String?, errorModelId: String?, image: SUri?, model: MessageModel) {
            // Prefers the tapped image's uri, then the url of the message's first Image part; with
            // neither, nothing opens.
            val address = image?.uri?.toString() ?: model.parts.filterIsInstance<MessagePart.Image>().firstOrNull()?.url ?: return
            startActivity(Intent(requireContext(), HCImagePreviewerActivity::class.java).putExtra(HCImagePreviewerActivity.EXTRA_IMAGE_URI, address))
        }
        override fun onVideoClick(preview: VideoPreviewModel?, type: MessageModel.Broadcast.Type?, sendTime: Int?) = Unit
        override fun onPrivateChanged(message: MessageModel, isPrivate: Boolean) = Unit
        override fun onPartClick(errorModelId: String?, message: MessageModel, part: MessagePart?) = Unit
        override fun onOptionSelected(option: MessageModel.AnswerVariant) {
            chatWarden.sendAnswer(answerVariant = option)
        }
        override fun onLinkClicked(link: Link) = Unit
        override fun onLinkLongPressed(link: Link) = Unit
        // Drops type and broadcastId and handles the click as a plain link click.
        override fun onLinkClick(link: Link, type: MessageModel.Broadcast.Type?, broadcastId: Int?) = onLinkClicked(link)
        override fun onLinkLongClick(link: Link, type: MessageModel.Broadcast.Type?, broadcastId: Int?) = onLinkLongPressed(link)
        // Without a current user, an empty model (id 0) is returned, so callers never get null.
        override fun getCurrentUser(): HcUserModel = viewModel.getCurrentUserModel() ?: HcUserModel()
        // Builds a bare model carrying only the id; a null id becomes -1.
        override fun getUserById(id: Int?): HcUserModel = HcUserModel(id = id ?: -1)
    }

    var typingHandler: TypingHandler? = null

    val scrollListener = lazy { HcChatFragmentGetEndlessRecyclerViewScrollListenerClosure(this) }

    /**
     * Created on first use, so the context is read then; the application context keeps the
     * delegate from holding the activity.
     */
    @JvmField
    val downloaderDelegate: Lazy<DownloaderDelegate> = lazy { DownloaderDelegate(context?.applicationContext) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root itself.
        binding = FragmentHcChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner, so the warden is tied to the view, which can be destroyed while
        // the fragment lives on.
        chatWarden = ChatWarden(viewLifecycleOwner, binding, viewModel, this, viewModel.logger)
        // The factory gets themeController before the adapter creates any holder.
        messagesAdapter = MessagesAdapter(binding.messagesList, false, ChatViewHolderFactory(messagesListener).also { it.themeController = themeController })
        binding.messagesList.apply {
            // reverseLayout puts item 0 at the bottom, and earlier items stack upward from it.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
            adapter = messagesAdapter
            addOnScrollListener(scrollListener.value)
        }
        messagesAdapter.registerAdapterDataObserver(HcChatFragmentInitMessagesListClosure1x1x1(this))
        binding.inputView.themeController = themeController
        binding.inputView.setRichTextListener(HcChatFragmentInitViewsClosure1x3x5(this))
        binding.inputView.setOnSendClickListener { onTextSubmitted(binding.inputView.messageText) }
        // Posted to the list's message queue, so the picker opens after the click handling has
        // finished.
        binding.inputView.setOnAttachClickListener { binding.messagesList.post(ChatActionRunnable(this, ChatActionRunnable.SHOW_FILE_PICKER)) }
        binding.inputView.editText.addTextChangedListener(
            HcChatFragmentInitViewsLambdaLambdaInlinedAddTextChangedListenerDefaultClosure50x46x1(this)
        )
        typingHandler = TypingHandler(HcChatFragmentInitTypingClosure(this))

        // Coroutines in the view lifecycle's scope are cancelled when the view is destroyed, so a
        // recreated view does not get duplicate collectors.
        val owner = viewLifecycleOwner
        // Five separate coroutines, one per flow, so a slow collector does not hold up the others.
        owner.lifecycleScope.launch { owner.bindChatState(viewModel.viewStateFlowHotFlow, this@HcChatFragment) }
        owner.lifecycleScope.launch(
            block = HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure7(owner, viewModel.messagesUiActionsFlowHotFlow, this)
        )
        owner.lifecycleScope.launch(
            block = HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure8(owner, viewModel.agentsFlow, this)
        )
        owner.lifecycleScope.launch(
            block = HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure9(owner, viewModel.chatDataWithWardenFlow, this)
        )
        owner.lifecycleScope.launch(
            block = HcChatFragmentOnBindFlowInlinedLaunchOnLifecycleClosure10(owner, viewModel.messagesDelegate.messages, this)
        )
        arguments?.let {
            // Missing keys give chat id -1 and isBroadcast false; without arguments, no chat is
            // set.
            viewModel.launch(block = HcChatViewModelSetChatIdClosure(viewModel, it.getInt(EXTRA_CHAT_ID, -1), it.getBoolean(EXTRA_IS_BROADCAST)))
        }
    }

    /** While the chat is on screen, a push of this chat shows no notification. */
    private val notificationResultReceiver by lazy { HcChatFragmentGetNotificationResultReceiverClosure(this) }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; registering in
        // onResume pairs it with the unregister in onPause.
        ContextCompat.registerReceiver(requireContext(), notificationResultReceiver, IntentFilter(ACTION_PUSH_RECEIVED), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        // The lazy receiver is the same instance that onResume registered, so unregistering
        // matches it.
        requireContext().unregisterReceiver(notificationResultReceiver)
        super.onPause()
    }

    companion object {
        const val EXTRA_CHAT_ID = "chatId"
        const val EXTRA_IS_BROADCAST = "isBroadcast"
    }

    override fun onUserTyping(to: HcUserModel?) = Unit

    /** The pre-chat form filled in: the customer as the form gives it, and the messages typed before it are sent. */
    override fun onUserSubmitted(user: HCUser, departmentId: Int?) {
        // The form is removed before the request starts, so it does not stay on screen while the
        // user is created.
        closePreChatForm()
        viewModel.launch(block = HcChatViewModelCreateUserAndSendMessageClosure(viewModel, user, departmentId))
    }

    override fun onDepartmentSelected(departmentId: Int?) {
        closePreChatForm()
        viewModel.launch(block = HcChatViewModelSetDepartmentIdClosure(viewModel, departmentId))
    }

    private fun closePreChatForm() {
        // Finds the form by its tag; commitAllowingStateLoss avoids an exception after the state
        // is saved, but the removal may then be lost on restore.
        childFragmentManager.findFragmentByTag("HCPreChatFragment")?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    /** A picture or video picked in the media picker is sent to the chat. */
    override fun onFileChosen(uri: SUri) {
        // Picked media goes through the same send path as typed text and chosen options.
        chatWarden.sendAnswer(sUri = uri)
    }

    override fun onPickerCancelled() = Unit

    override fun onTextSubmitted(text: String) {
        chatWarden.sendAnswer(text = text)
    }

    override fun showValidationError(error: String?) {
        // A null error shows nothing.
        if (error != null) Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    fun showStatus(status: String) {
        binding.toolbar.setStatus(status)
    }

    fun showSomeoneTyping(name: String?) {
        // A null name sets null text and so clears the typing line.
        binding.typingText.text = name?.let { getString(R.string.hc_typing, it) }
    }

    fun showMessage(@StringRes messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    fun showError(throwable: Throwable?) {
        // Every error shows the same placeholder text in stateView.
        binding.stateView.showError(R.string.hc_label_placeholder_error, null, null)
    }

    fun setWaitingFormVisible(visible: Boolean) {
        // GONE also removes the container from layout, so it takes no space.
        binding.additionalChatContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A closed chat takes no more messages. */
    fun setClosedState(isClosed: Boolean) {
        binding.inputView.setInputEnabled(!isClosed)
    }

    fun hideChatActions() {
        binding.underKeyboardContainer.removeAllViews()
        binding.underKeyboardContainer.visibility = View.GONE
    }

    fun removeChildFragments() {
        val transaction = childFragmentManager.beginTransaction()
        // Removes all child fragments, the pre-chat form included, in one transaction.
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }

    override fun onFileDownloaded(uri: Uri?, openAfterDownload: Boolean) {
        // A failed download (null uri) shows an error toast and opens nothing.
        if (uri == null) {
            showMessage(R.string.hc_label_placeholder_error)
            return
        }
        // A download without the open flag ends here.
        if (!openAfterDownload) return
        try {
            // The read grant lets the viewing app read a content uri from this app.
            startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: ActivityNotFoundException) {
            showError(e)
        }
    }

    fun onChatClosed() {
        // Closes the chat through the back dispatcher, the same path as a back press; without an
        // activity nothing happens.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
