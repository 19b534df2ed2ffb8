/*
 * These are small top-level helpers for layout inflation, string building, regex splitting, Koin
 * instance-factory registration and posting a cart event. ViewHelper forwards four of them under
 * other names.
 */
package app.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.app.foodmandu.model.event.CartChangeEvent

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import org.greenrobot.eventbus.EventBus
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Inflates the layout and fails with the given expression text if the result is null.
inline fun Context.inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup?,
                               attachToRoot: Boolean, expression: String) : View {
    // With attachToRoot true and a non-null parent, inflate returns the parent rather than the
    // inflated root.
    val view = LayoutInflater.from(this).inflate(layoutRes, parent, attachToRoot)
    Intrinsics.checkNotNullExpressionValue(view, expression)
    return view
}

/**
 * It works like inflateView but takes the context from this ViewGroup and has no null check. The
 * parent is passed separately and need not be the receiver.
 */
inline fun ViewGroup.inflate(@LayoutRes layoutRes: Int, parent: ViewGroup?,
                             attachToRoot: Boolean) : View
          = LayoutInflater.from(context).inflate(layoutRes, parent, attachToRoot)

// Appends this string and the given one to the builder and returns the builder's content.
inline fun String.append(string: String?, builder: StringBuilder): String {
    builder.append(this)
    builder.append(string)
    // The builder keeps its earlier content, so the result includes everything appended before. A
    // null string is appended as "null".
    return builder.toString()
}

/**
 * A limit of 0 means no limit, and a negative limit throws. Trailing empty parts are kept. For
 * example, limit 0 with "," on "a,b," gives [a, b, ""], and limit 2 on "a,b,c" gives [a, b,c].
 */
inline fun split(limit: Int, pattern: String, input: String): List<String> {
    return Regex(pattern).split(input, limit)
}

// Checks both parameters for null under the given names and returns the Kotlin class of clazz.
fun kotlinClassOf(
    scope: Scope?,
    scopeName: String,
    params: ParametersHolder?,
    paramsName: String,
    clazz: Class<*>
) : ClassReference {
    // The name arguments only label the exception thrown when a value is null.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(params, paramsName)
    return Reflection.getOrCreateKotlinClass(clazz) as ClassReference
}

@OptIn(KoinInternalApi::class)
fun <T> registerFactory(definition: BeanDefinition<T>, module: Module) : FactoryInstanceFactory<T> {
    val instanceFactory = FactoryInstanceFactory(definition)
    // The factory is indexed in the module by the definition's primary type, so lookups of that
    // type resolve to it. A FactoryInstanceFactory creates a new instance on each request.
    module.indexPrimaryType(instanceFactory)
    return instanceFactory
}

@OptIn(KoinInternalApi::class)
fun <T> registerSingle(definition: BeanDefinition<T>, module: Module) : SingleInstanceFactory<T> {
    // A SingleInstanceFactory creates its instance once and then returns that same one.
    val instanceFactory = SingleInstanceFactory(definition)
    module.indexPrimaryType(instanceFactory)
    return instanceFactory
}

/**
 * receiverName only labels the null check. markdown goes to the other builder while value goes to
 * this one, so the two builders receive different text. A null value is appended as "null".
 */
fun StringBuilder.appendMarkdown(receiverName: String, markdownBuilder: StringBuilder, markdown: String, value: String?) {
    Intrinsics.checkNotNullParameter(this, receiverName)
    markdownBuilder.append(markdown)
    append(value)
}

/**
 * Each call posts a fresh CartChangeEvent to the subscribers registered for that type.
 */
fun EventBus.postCartChangeEvent() = this.post(CartChangeEvent())

// The helpers above under the names their callers use.
object ViewHelper {
    fun <T> createFactoryInstance(definition: BeanDefinition<T>, module: Module) = registerFactory(definition, module)
    fun <T> createSingleInstance(definition: BeanDefinition<T>, module: Module) = registerSingle(definition, module)
    fun postCartChangeEvent(eventBus: EventBus) = eventBus.postCartChangeEvent()
    fun splitByRegex(limit: Int, pattern: String, input: String) = split(limit, pattern, input)
}
