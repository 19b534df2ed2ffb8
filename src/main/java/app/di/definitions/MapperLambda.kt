/*
 * Builds one dependency per call for Koin: MapperLambda has the function type Koin uses for a
 * definition, (Scope, ParametersHolder) -> Any?, and the kind fixed at construction picks which of
 * thirty objects, kinds 0 to 29, invoke builds. Each branch asks the scope for its constructor's
 * arguments, by type or by a named qualifier, so an object resolves only if every type it needs is
 * registered in the same container. The holder of call-time parameters is never read, so nothing
 * passed at the injection site reaches these constructors. Kinds 0 to 18 build use cases, 19 an
 * empty map, and 20 to 29 message mappers, a logger and text-parsing placeholder strategies.
 */
package app.di.definitions

import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelFromDbMapper
import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelToDbMapper
import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.mappers.messages.content.TextBundleToMessagePartMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.BooleanParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.DateParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.DefaultParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TechParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.repository.use_cases.HcCurrentCustomerIdUseCase
import com.synevik.library.repository.use_cases.HcEmitInnerSocketEventUseCase
import com.synevik.library.repository.use_cases.HcEmitTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcGetAdvancedSettingsUseCase
import com.synevik.library.repository.use_cases.HcGetAgentsListUseCase
import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.repository.use_cases.HcSaveInitDataUseCase
import com.synevik.library.repository.use_cases.HcSetCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcSetOrganizationOnlineUseCase
import com.synevik.library.repository.use_cases.HcSubscribeOnTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUnsubscribeFromTypingEventsUseCase
import org.koin.android.ext.koin.androidContext
import com.synevik.library.utils.logger.HcLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Koin definitions of the socket and state use cases, the message mappers and the text parsers, by index. */
class MapperLambda(
    val kind: Int
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Arguments are resolved only when this definition is asked for, because scope.get() runs
     * inside invoke, so a missing registration shows up as a Koin exception at that moment and not
     * at startup. Branches such as 20, 24 and 29 take mappers, a parser factory or strategies
     * resolved by type from the scope, so they depend on whatever definitions are registered for
     * those types. Whether a caller gets a new or a cached object depends on how the definition is
     * registered; invoke itself constructs a new instance on every run, except kind 19, whose
     * emptyMap() is the standard library's shared empty map.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // The kind is the only link between a registration and the object it builds, so
        // renumbering or reordering branches changes what every registration using that number
        // produces; new kinds belong after 29. Trace: MapperLambda(22) resolves the options
        // provider by type and the scope qualified as SDKCoroutineScope, then returns a new
        // HcLogger; MapperLambda(20) asks for the text-bundle mapper under the qualifier made from
        // MessageModel.From.CUSTOMER, so an unqualified one will not match. Kind 28 calls
        // androidContext(), which fails unless an Android context was given to Koin at startup.
        // Any kind outside 0 to 29, such as 30 or -1, throws IllegalArgumentException.
        return when (kind) {
            /** HcGetLastChatModelUseCase **/
            0 -> HcGetLastChatModelUseCase(
                secureRepository = scope.get(),
                customerRepository = scope.get(),
                inMemoryRepository = scope.get()
            )

            /** HcSaveInitDataUseCase **/
            1 -> HcSaveInitDataUseCase(
                secureRepository = scope.get(),
                domainRepository = scope.get()
            )

            /** HcGetInitDataUseCase **/
            2 -> HcGetInitDataUseCase(
                secureRepository = scope.get()
            )

            /** HcGetChatsCreationThresholdUseCase **/
            3 -> HcGetChatsCreationThresholdUseCase(
                settingsRepository = scope.get(),
                secureRepository = scope.get(),
                logger = scope.get()
            )

            /** HcGetAgentsListUseCase **/
            4 -> HcGetAgentsListUseCase(
                inMemoryRepository = scope.get()
            )

            /** HcObserveAgentsUseCase **/
            5 -> HcObserveAgentsUseCase(
                inMemoryRepository = scope.get()
            )

            /** HcObserveSocketEventsUseCase **/
            6 -> HcObserveSocketEventsUseCase(
                socketRepository = scope.get()
            )

            /** HcSubscribeOnTypingEventsUseCase **/
            7 -> HcSubscribeOnTypingEventsUseCase(
                socketRepository = scope.get()
            )

            /** HcUnsubscribeFromTypingEventsUseCase **/
            8 -> HcUnsubscribeFromTypingEventsUseCase(
                socketRepository = scope.get()
            )

            /** HcEmitTypingEventsUseCase **/
            9 -> HcEmitTypingEventsUseCase(
                socketRepository = scope.get()
            )

            /** HcSetOrganizationOnlineUseCase **/
            10 -> HcSetOrganizationOnlineUseCase(
                inMemoryRepository = scope.get()
            )

            /** HcObserveSocketStatusUseCase **/
            11 -> HcObserveSocketStatusUseCase(
                socketRepository = scope.get()
            )

            /** HcEmitInnerSocketEventUseCase **/
            12 -> HcEmitInnerSocketEventUseCase(
                socketRepository = scope.get()
            )

            /** HcGetAdvancedSettingsUseCase **/
            13 -> HcGetAdvancedSettingsUseCase(
                advancedSettingsRepository = scope.get()
            )

            /** HcSetCurrentChatStateUseCase **/
            14 -> HcSetCurrentChatStateUseCase(
                inMemoryRepository = scope.get()
            )

            /** HcObserveCurrentChatStateUseCase **/
            15 -> HcObserveCurrentChatStateUseCase(
                inMemoryRepository = scope.get()
            )

            /** HcLoadApplicationUseCase **/
            16 -> HcLoadApplicationUseCase(
                remoteRepository = scope.get(),
                settingsRepository = scope.get(),
                inMemoryRepository = scope.get()
            )

            /** HcChatsPageUseCase **/
            17 -> HcChatsPageUseCase(
                chatInfoMapper = scope.get(),
                remoteRepository = scope.get(),
                inMemoryRepository = scope.get()
            )

            /** HcCurrentCustomerIdUseCase **/
            18 -> HcCurrentCustomerIdUseCase(
                customerRepository = scope.get()
            )

            /** Map (replacementData) **/
            19 -> emptyMap<String, String>()

            /** NContentItemToMessageContentMapper **/
            20 -> NContentItemToMessageContentMapper(
                textParserFactory = scope.get(),
                textBundleMapper = scope.get(named(com.synevik.library.ui.models.messages.MessageModel.From.CUSTOMER))
            )

            /** TextBundleToMessagePartMapper **/
            21 -> TextBundleToMessagePartMapper()

            /** HcLogger **/
            22 -> HcLogger(
                optionsProvider = scope.get(),
                scope = scope.get(named("SDKCoroutineScope"))
            )

            /** MessageOutModelToDbMapper **/
            23 -> MessageOutModelToDbMapper()

            /** MessageOutModelFromDbMapper **/
            24 -> MessageOutModelFromDbMapper(
                contentMapper = scope.get()
            )

            /** BooleanParserPlaceholderStrategy **/
            25 -> BooleanParserPlaceholderStrategy()

            /** DateParserPlaceholderStrategy **/
            26 -> DateParserPlaceholderStrategy()

            /** DefaultParserPlaceholderStrategy **/
            27 -> DefaultParserPlaceholderStrategy()

            /** TechParserPlaceholderStrategy **/
            28 -> TechParserPlaceholderStrategy(
                context = scope.androidContext(),
                agentModelProvider = scope.get(),
                logger = scope.get()
            )

            /** TextParserFactory **/
            29 -> TextParserFactory(
                booleanStrategy = scope.get(),
                dateStrategy = scope.get(),
                systemStrategy = scope.get(),
                defaultStrategy = scope.get()
            )

            else -> throw IllegalArgumentException("Unknown definition $kind")
        }
    }
}
