/*
 * Keeps the chat's message list in a state flow and publishes side actions, such as the rating
 * request and the bot answer panel, through a shared flow. handleMessagesAdded and deleteMessageBy
 * each copy the current list, edit the copy while holding messagesMutex and assign it back, so the
 * published list is only ever replaced whole. Unmatched incoming messages go to the front, and
 * index 0 is treated as the newest entry. doNewCheck first emits the action state a list implies,
 * then marks each message with whether to show its date and its place in a group.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.time.FastDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class MessagesDelegateImpl(
    internal val logger: HcLogger,
) : MessagesDelegate {

    /**
     * When true, new messages older than the front entry are re-timed, a bot message at index 0
     * can be overwritten, buffered batches are flushed, and bot answer state is emitted.
     */
    internal var botEnabled: Boolean = false

    var messagesRead: Boolean = false

    /**
     * Batches buffered by Int key; checkTempMessages adds only the batch for the given key and
     * then drops every batch.
     */
    internal val tempMessages = LinkedHashMap<Int, MutableList<MessageModel>>()

    internal val messagesState = MutableStateFlow<List<MessageModel>>(emptyList())

    // One list update at a time: each reads the list and writes it back whole
    private val messagesMutex = Mutex()

    /**
     * No replay and no buffer: emit waits for current collectors, and an event sent while nothing
     * collects is lost.
     */
    private val actionsEvents = MutableSharedFlow<ChatActionsViewState>()

    /**
     * transformLatest cancels the work for an older list as soon as a newer one is assigned to
     * messagesState.
     */
    val messages: Flow<List<MessageModel>> = messagesState.transformLatest(MessagesDelegateImplMessagesClosure(this))

    val actions: SharedFlow<ChatActionsViewState> = actionsEvents.asSharedFlow()

    internal suspend fun doNewCheck(messages: List<MessageModel>): List<MessageModel> {
        requestRatingBotRequestCheck(messages)
        // Index + 1 is the next entry and index - 1 the previous; at the ends the null neighbour
        // counts as not grouped, and the last entry always shows its date.
        return messages.mapIndexed { index, model ->
            val next = messages.getOrNull(index + 1)
            val previous = messages.getOrNull(index - 1)
            val nextTimestamp = next?.timestamp
            val sameDayAsNext = if (nextTimestamp != null) {
                // Days are compared as yyyyMMdd strings, so only the calendar day matters, not the
                // time.
                val format = FastDateFormat.getInstance("yyyyMMdd", Locale.ENGLISH)
                format.format(model.timestamp) == format.format(nextTimestamp)
            } else {
                false
            }
            val groupedWithNext = isSameGroup(model, next)
            val groupedWithPrevious = isSameGroup(previous, model)
            // For example, with three grouped messages A, B and C in that order, A gets LAST, B
            // gets MIDDLE and C gets FIRST; a message grouped with neither neighbour is SINGLE.
            val position = when {
                groupedWithNext && !groupedWithPrevious -> HCPosition.LAST
                groupedWithNext && groupedWithPrevious -> HCPosition.MIDDLE
                !groupedWithNext && groupedWithPrevious -> HCPosition.FIRST
                else -> HCPosition.SINGLE
            }
            model.copy(showDate = !sameDayAsNext, position = position)
        }
    }

    // Messages are grouped when they share tech status, author and sender on the same day
    private fun isSameGroup(first: MessageModel?, second: MessageModel?): Boolean {
        if (first != null && second != null) {
            // A message counts as tech if any of the three markers is set, so a SYSTEM message and
            // a TECH one fall in the same class.
            val firstIsTech = first.from == MessageModel.From.TECH ||
                    first.authorType == "tech" ||
                    first.type == MessageTypes.SYSTEM
            val secondIsTech = second.from == MessageModel.From.TECH ||
                    second.authorType == "tech" ||
                    second.type == MessageTypes.SYSTEM
            if (firstIsTech == secondIsTech && first.authorId == second.authorId && first.from == second.from) {
                val format = FastDateFormat.getInstance("yyyyMMdd", Locale.ENGLISH)
                if (format.format(first.timestamp) == format.format(second.timestamp)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Must not run while messagesMutex is held, because handleMessagesAdded locks it and a kotlinx
     * Mutex is not reentrant.
     */
    private suspend fun checkTempMessages(messageId: Int) {
        if (tempMessages.isNotEmpty() && botEnabled) {
            tempMessages[messageId]?.let { handleMessagesAdded(it) }
            tempMessages.clear()
        }
    }

    /**
     * Removes only the first match; if none matches, the state is left untouched.
     */
    internal suspend fun deleteMessageBy(predicate: (MessageModel) -> Boolean): Unit = messagesMutex.withLock {
        withContext(Dispatchers.Default) {
            val list = currentMessages()
            val index = list.indexOfFirst(predicate)
            if (index == -1) return@withContext
            list.removeAt(index)
            messagesState.value = list
        }
    }

    /**
     * Returns a fresh mutable copy, so edits stay private until the copy is assigned back to
     * messagesState.
     */
    internal fun currentMessages(): MutableList<MessageModel> = messagesState.value.toMutableList()

    /**
     * Each incoming model either updates a matching entry in place or is queued as new; queued
     * models are then put, in their incoming order, before all existing entries.
     */
    internal suspend fun handleMessagesAdded(messages: List<MessageModel>): Unit = messagesMutex.withLock {
        withContext(Dispatchers.IO) {
            val list = currentMessages()
            val newMessages = ArrayList<MessageModel>()
            messages.forEachIndexed { index, model ->
                val isBotEnabled = botEnabled
                var existingIndex = -1
                for ((position, existing) in list.withIndex()) {
                    val sameId = existing.id.isValidId() && existing.id == model.id
                    // A match needs a valid server id or a non-blank local id, so a message that
                    // has no valid id yet is still found by its local id.
                    val sameTempId = existing.localId.isNotBlank() && existing.localId == model.localId
                    if (sameId || sameTempId) {
                        existingIndex = position
                        break
                    }
                    // The newest bot message is replaced when it does not require an answer
                    if (isBotEnabled && existing.isBot() && model.isBot() && position == 0) {
                        val parameters = existing.botParameters
                        if (parameters != null && !parameters.isAnswerRequired()) {
                            existingIndex = 0
                            break
                        }
                    }
                }
                if (existingIndex >= 0 && existingIndex <= list.size) {
                    // Merging is skipped when the hash codes are equal, and the entry is treated
                    // as unchanged.
                    if (model.hashCode() != list[existingIndex].hashCode()) {
                        list[existingIndex] = list[existingIndex].mergeWith(model)
                    }
                } else {
                    // With bots on, a new model older than the front entry is moved just after it:
                    // with the front at 1000, a model at index 2 with timestamp 900 becomes 1003,
                    // which keeps the batch order.
                    val lastTimestamp = list.firstOrNull()?.timestamp ?: 0L
                    if (botEnabled && model.timestamp < lastTimestamp) {
                        model.timestamp = lastTimestamp + index + 1L
                    }
                    newMessages.add(model)
                }
            }
            if (newMessages.isEmpty()) {
                messagesState.value = list
            } else {
                val current = list
                // A second pass with the same rule; models already moved in the loop above no
                // longer fall below the front timestamp, so they stay as they are.
                newMessages.forEachIndexed { index, model ->
                    val lastTimestamp = current.firstOrNull()?.timestamp ?: 0L
                    if (botEnabled && model.timestamp < lastTimestamp) {
                        model.timestamp = lastTimestamp + index + 1L
                    }
                }
                val result = ArrayList<MessageModel>()
                result.addAll(newMessages)
                result.addAll(current)
                messagesState.value = result
            }
        }
    }

    /**
     * Rating takes priority: if any message asks for a rating and none sets one, the rating panel
     * is shown with scale 3 and no comment unless the tech says otherwise, and nothing else is
     * emitted.
     */
    private suspend fun requestRatingBotRequestCheck(messages: List<MessageModel>) {
        val requestIndex = messages.indexOfFirst { it.action == "request_rating" }
        val setIndex = messages.indexOfFirst { it.action == "set_rating" }
        val isRatingRequested = requestIndex >= 0 && setIndex < 0
        if (isRatingRequested) {
            val tech = messages.getOrNull(requestIndex)?.tech
            val ratingScale = tech?.ratingScale ?: 3
            val commentEnabled = tech?.isCommentEnabled ?: false
            actionsEvents.emit(ChatActionsViewState.RatingRequestVisible(ratingScale, commentEnabled))
            return
        }
        // None is emitted even when bots are off, before the bot check returns.
        actionsEvents.emit(ChatActionsViewState.None)

        val message = messages.firstOrNull()
        if (!botEnabled) return
        val parameters = message?.botParameters
        if (parameters != null) {
            // Content means at least one of options, placeholder, a field type other than NONE or
            // default text.
            val hasContent = !(parameters.options.isNullOrEmpty() &&
                    parameters.placeholder.isNullOrBlank() &&
                    parameters.fieldType == MessageModel.BotParameters.FieldType.NONE &&
                    parameters.defaultText.isNullOrBlank())
            // A non-bot message with content always shows the panel; a bot message shows it only
            // when it requires an answer.
            if (hasContent && (parameters.isAnswerRequired() || !message.isBot())) {
                logger.debug("ChatWarden", "1. Bot answer visible: ${message.botParameters}")
                actionsEvents.emit(
                    ChatActionsViewState.ChatBotAnswerRequestVisible(message.botParameters!!, message.authorId)
                )
                return
            }
        }
        // Reached when bots are on and the newest message has no parameters, has no content, or is
        // a bot message needing no answer.
        logger.debug("ChatWarden", "1. Bot answer gone\n $message")
        actionsEvents.emit(ChatActionsViewState.ChatBotAnswerRequestGone)
    }

    companion object
}
