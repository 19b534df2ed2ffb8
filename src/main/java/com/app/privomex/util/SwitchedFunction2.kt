/*
 * Implements one two-argument function whose behavior is fixed by the selector given at
 * construction, so a single class can stand in for several unrelated lambdas. These are a
 * descending comparison of UserAddressDetail by isDefault, accumulator steps for folding coroutine
 * contexts, an equality test, and Koin definition factories that build chat use cases from a
 * Scope. Arguments arrive as Any? and each branch casts them to the types it expects, so passing
 * the wrong types for a selector throws ClassCastException. The file-level Suppress lets the code
 * reference the internal kotlin.coroutines.CombinedContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.foodmandu.util

import com.app.foodmandu.model.UserAddressDetail
import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.HcEndChatUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatUrlUseCase
import com.synevik.library.repository.use_cases.HcGetUserDeviceDataUseCase
import com.synevik.library.repository.use_cases.HcObserveAllDraftMessagesUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcRateChatUseCase
import com.synevik.library.repository.use_cases.HcSaveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSendCustomerEventUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibleUseCase
import com.synevik.library.repository.use_cases.HcSetCustomerHaveChatsUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageRepliedUseCase
import com.synevik.library.utils.logger.HcLogger
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.scope.Scope

/**
 * The selector never changes after construction, so each instance runs the same branch of invoke
 * on every call.
 */
class SwitchedFunction2(
    private val selector: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The result type depends on the branch: an Int for the comparisons, a CoroutineContext or
     * Boolean for the fold steps, a Boolean for equality, and a new object for the factory
     * selectors.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        // Selectors 0, 1 and 2 behave identically. Comparing b to a instead of a to b reverses the
        // natural order, so the address with the larger isDefault value sorts first. For example,
        // if a's value is larger, the result is negative and a is placed before b.
        0 -> { val a = p1 as UserAddressDetail
               val b = p2 as UserAddressDetail
               b.isDefault.compareTo(a.isDefault) }
        1 -> { val a = p1 as UserAddressDetail
               val b = p2 as UserAddressDetail
               b.isDefault.compareTo(a.isDefault) }
        2 -> { val a = p1 as UserAddressDetail
               val b = p2 as UserAddressDetail
               b.isDefault.compareTo(a.isDefault) }
        // Accumulator step for adding an element to a context: left is the context built so far
        // and element is the next item to merge in.
        4 -> { val left = p1 as CoroutineContext
               val element = p2 as CoroutineContext.Element
               // Removing the element's key first means a later element with the same key replaces
               // the earlier one rather than appearing twice.
               left.minusKey(element.key).let { context ->
                   if (context === kotlin.coroutines.EmptyCoroutineContext) element else {
                       val interceptor = context[kotlin.coroutines.ContinuationInterceptor]
                       if (interceptor == null) CombinedContext(context, element)
                       else {
                           val left2 = context.minusKey(kotlin.coroutines.ContinuationInterceptor)
                           // Example: left holds a dispatcher and a Job, and element is a name.
                           // minusKey leaves both, interceptor is the dispatcher and left2 is the
                           // Job, so the result is CombinedContext(CombinedContext(Job, name),
                           // dispatcher).
                           if (left2 === kotlin.coroutines.EmptyCoroutineContext) CombinedContext(element, interceptor)
                           else CombinedContext(CombinedContext(left2, element), interceptor)
                       }
                   }
               } }
        // Fold step that becomes true as soon as any element is a CopyableThreadContextElement;
        // once s is true it stays true for the rest of the fold.
        5 -> { val s  = p1 as Boolean
               val e = p2 as CoroutineContext.Element
               s || e is kotlinx.coroutines.CopyableThreadContextElement<*> }
        6 -> { val ctx = p1 as CoroutineContext
               val e   = p2 as CoroutineContext.Element
               // Fold step that builds a child context: copyable thread-context elements are added
               // as the copies returned by copyForChild, and all other elements are added
               // unchanged.
               if (e is kotlinx.coroutines.CopyableThreadContextElement<*>) ctx + (e as kotlinx.coroutines.CopyableThreadContextElement<*>).copyForChild()
               else ctx + e }
        // Uses equals-based equality, so either argument may be null without throwing.
        7 -> p1 == p2
        // Koin factory that returns a new KoinFragmentFactory on each call; both arguments are
        // ignored.
        11 -> KoinFragmentFactory()
        // From this branch on, p1 is the Koin Scope that resolves dependencies and p2 is never
        // read. Each get call passes no qualifier and no parameters, and a new use case is
        // constructed on every invocation.
        12 -> { val scope = p1 as Scope
                HcSendCustomerEventUseCase(
                    scope.get(CustomerRepository::class, null, null),
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        13 -> { val scope = p1 as Scope
                HcEndChatUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        14 -> { val scope = p1 as Scope
                HcRateChatUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        15 -> { val scope = p1 as Scope
                HcSetManualMessageClickedUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        16 -> { val scope = p1 as Scope
                HcSetAutoMessageClickedUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        17 -> { val scope = p1 as Scope
                HcSetManualMessageOpenedUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        // Besides the customer repository, the secure repository and the logger, this use case
        // also receives the Android Context registered with Koin, obtained through
        // androidContext().
        18 -> { val scope = p1 as Scope
                HcGetUserDeviceDataUseCase(
                    scope.androidContext(),
                    scope.get(CustomerRepository::class, null, null),
                    scope.get(SecureRepository::class, null, null),
                    scope.get(HcLogger::class, null, null)
                ) }
        19 -> { val scope = p1 as Scope
                HcSetAutoMessageOpenedUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        20 -> { val scope = p1 as Scope
                HcSetAutoMessageRepliedUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        21 -> { val scope = p1 as Scope
                HcSetManualMessageRepliedUseCase(
                    scope.get(HcRemoteRepository::class, null, null)
                ) }
        // Selectors 22 to 24 each resolve DraftMessagesRepositoryI from the scope, so they fail in
        // the same way if that type has no definition.
        22 -> { val scope = p1 as Scope
                HcSaveDraftMessageUseCase(
                    scope.get(DraftMessagesRepositoryI::class, null, null)
                ) }
        23 -> { val scope = p1 as Scope
                HcObserveDraftMessageUseCase(
                    scope.get(DraftMessagesRepositoryI::class, null, null)
                ) }
        24 -> { val scope = p1 as Scope
                HcObserveAllDraftMessagesUseCase(
                    scope.get(DraftMessagesRepositoryI::class, null, null)
                ) }
        25 -> { val scope = p1 as Scope
                HcObserveChatsStateCounterUseCase(
                    scope.get(InMemoryRepository::class, null, null)
                ) }
        26 -> { val scope = p1 as Scope
                HcSetCustomerHaveChatsUseCase(
                    scope.get(InMemoryRepository::class, null, null)
                ) }
        27 -> { val scope = p1 as Scope
                HcSaveLastChatIdUseCase(
                    scope.get(CustomerRepository::class, null, null)
                ) }
        28 -> { val scope = p1 as Scope
                HcGetLastChatUrlUseCase(
                    scope.get(CustomerRepository::class, null, null),
                    scope.get(DomainRepository::class, null, null)
                ) }
        else -> { val scope = p1 as Scope
                // Every selector not handled by a branch above lands here, including gaps such as
                // 3, 8, 9 and 10, and builds an HcSetChatVisibleUseCase from the
                // InMemoryRepository.
                HcSetChatVisibleUseCase(
                    scope.get(InMemoryRepository::class, null, null)
                ) }
    }
}
