/*
 * Builds one of ten use cases, kinds 0 to 9, as a Koin definition: the kind fixed at construction
 * selects the branch, and invoke resolves each constructor argument from the scope by type. As in
 * MapperLambda, the parameter holder is never read, so call-time parameters are ignored.
 */
package app.di.definitions

import com.synevik.library.repository.use_cases.HcDisconnectSocketUseCase
import com.synevik.library.repository.use_cases.HcGetArticlePreviewUseCase
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcSaveOptionsUseCase
import com.synevik.library.repository.use_cases.HcSaveScreenTagUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibilityUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions of the chat, article and options use cases, by index. */
class ParamLambda(
    val kind: Int
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Lookups happen only when the definition is resolved, so a type missing from the container
     * fails then. Kinds 6 and 8 resolve the whole HcSdkDatabase and call kbDao() on it, so the
     * database, not the DAO, must be registered; kind 7 needs the Android context given to Koin.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Kinds are matched by number alone, so changing a branch's number changes what each
        // registration using it builds. For example, ParamLambda(5) resolves a customer and a
        // remote repository and returns a new HcUpdateUserUseCase, while ParamLambda(10) throws
        // IllegalArgumentException.
        return when (kind) {
            /** HcDisconnectSocketUseCase **/
            0 -> HcDisconnectSocketUseCase(
                socketRepository = scope.get()
            )

            /** HcLoadChatUseCase **/
            1 -> HcLoadChatUseCase(
                remoteRepository = scope.get(),
                chatInfoMapper = scope.get()
            )

            /** HcSetChatVisibilityUseCase **/
            2 -> HcSetChatVisibilityUseCase(
                inMemoryRepository = scope.get()
            )

            /** HcGetArticlePreviewUseCase **/
            3 -> HcGetArticlePreviewUseCase(
                getKbLocaleUseCase = scope.get(),
                getSdkConfigUseCase = scope.get(),
                remoteRepository = scope.get()
            )

            /** HcParseUrlUseCase **/
            4 -> HcParseUrlUseCase(
                remoteRepository = scope.get()
            )

            /** HcUpdateUserUseCase **/
            5 -> HcUpdateUserUseCase(
                customerRepository = scope.get(),
                remoteRepository = scope.get()
            )

            /** HcRateArticleUseCase **/
            6 -> HcRateArticleUseCase(
                remoteRepository = scope.get(),
                kbDao = scope.get<com.synevik.library.repository.storage.database.HcSdkDatabase>().kbDao(),
                customerRepository = scope.get()
            )

            /** HcSaveOptionsUseCase **/
            7 -> HcSaveOptionsUseCase(
                context = scope.androidContext(),
                settingsRepository = scope.get(),
                secureRepository = scope.get(),
                inMemoryRepository = scope.get()
            )

            /** HcUpdateArticleViewersUseCase **/
            8 -> HcUpdateArticleViewersUseCase(
                remoteRepository = scope.get(),
                kbDao = scope.get<com.synevik.library.repository.storage.database.HcSdkDatabase>().kbDao(),
                customerRepository = scope.get()
            )

            /** HcSaveScreenTagUseCase **/
            9 -> HcSaveScreenTagUseCase(
                customerRepository = scope.get()
            )

            else -> throw IllegalArgumentException("Unknown definition $kind")
        }
    }
}
