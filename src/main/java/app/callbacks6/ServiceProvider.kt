package app.callbacks6

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$3$$inlined$sortedByDescending$1`
import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$6$$inlined$sortedByDescending$1`
import coil3.disk.DiskCache
import coil3.disk.RealDiskCache
import coil3.disk.UtilsKt
import coil3.network.CacheStrategy
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.util.Collections_jvmCommonKt
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import com.app.foodmandu.util.Util
import java.lang.reflect.Method
import java.util.ServiceLoader
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.internal.MainDispatcherLoader
import okhttp3.OkHttpClient
import okio.FileSystem

class ServiceProvider : Function0<Any?> {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(owner: Any?, kind: Int) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                return ArrayList<Any?>()
            }
            3 -> {
                Util.dismissProgress()
                return Unit
            }
            4 -> {
                throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            }
            5 -> {
                return null
            }
            6 -> {
                return Unit
            }
            7 -> {
                return Unit
            }
            8 -> {
                return true
            }
            9 -> {
                return try {
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    method.isAccessible = true
                    method
                } catch (ignored: Throwable) {
                    null
                }
            }
            10 -> {
                return try {
                    val method = (FrameworkSQLiteDatabase.d as Lazy<*>).value as Method?
                    if (method != null) {
                        val returnType = method.returnType
                        if (returnType != null) {
                            returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.java,
                                SQLiteTransactionListener::class.java,
                                Int::class.java,
                                CancellationSignal::class.java,
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (ignored: Throwable) {
                    null
                }
            }
            11 -> {
                return MainDispatcherLoader.a.b1()
            }
            12 -> {
                return UtilsKt.a.value as DiskCache
            }
            13 -> {
                val list = (ServiceLoaderComponentRegistry.a.value as List<*>)
                    .sortedWith(`RealImageLoaderKt$addServiceLoaderComponents$lambda$3$$inlined$sortedByDescending$1`<Any?>())
                val pairs = ArrayList<Any?>()
                for (i in 0 until list.size) {
                    val target = list[i] as FetcherServiceLoaderTarget<Any>
                    val factory = target.a()
                    val reference = target.type()
                    pairs.add(Pair(factory, reference))
                }
                return pairs
            }
            14 -> {
                val list = (ServiceLoaderComponentRegistry.b.value as List<*>)
                    .sortedWith(`RealImageLoaderKt$addServiceLoaderComponents$lambda$6$$inlined$sortedByDescending$1`<Any?>())
                val factories = ArrayList<Any?>()
                for (i in 0 until list.size) {
                    factories.add((list[i] as DecoderServiceLoaderTarget).a())
                }
                return factories
            }
            15 -> {
                val builder = DiskCache.Builder()
                builder.a = FileSystem.a
                builder.b = 10485760L
                builder.c = EmptyCoroutineContext
                val path = FileSystem.b.g("coil3_disk_cache")
                // Cache size is 2% of the volume, kept between 10 MB and 250 MB
                val maxSize = try {
                    val file = path.toFile()
                    file.mkdir()
                    val fs = StatFs(file.absolutePath)
                    val blockCountLong = fs.blockCountLong
                    (0.02 * (fs.blockSizeLong * blockCountLong)).toLong().coerceIn(10485760L, 262144000L)
                } catch (ignored: Exception) {
                    builder.b
                }
                return RealDiskCache(maxSize, builder.c, builder.a, path)
            }
            16 -> {
                throw NullPointerException()
            }
            17 -> {
                return CacheStrategy.a
            }
            18 -> {
                return CallFactoryNetworkClient(OkHttpClient())
            }
            19 -> {
                return Collections_jvmCommonKt.a(
                    ServiceLoader.load(FetcherServiceLoaderTarget::class.java, FetcherServiceLoaderTarget::class.java.classLoader)
                        .iterator().asSequence().toList()
                )
            }
            20 -> {
                return Collections_jvmCommonKt.a(
                    ServiceLoader.load(DecoderServiceLoaderTarget::class.java, DecoderServiceLoaderTarget::class.java.classLoader)
                        .iterator().asSequence().toList()
                )
            }
            21 -> {
                return Handler(Looper.getMainLooper())
            }
            22 -> {
                return ArrayList<Any?>()
            }
            23 -> {
                return ArrayList<Any?>()
            }
            24 -> {
                return ArrayList<Any?>()
            }
            25 -> {
                return ArrayList<Any?>()
            }
            26 -> {
                return Handler(Looper.getMainLooper())
            }
            27 -> {
                return Handler(Looper.getMainLooper())
            }
            28 -> {
                return Handler(Looper.getMainLooper())
            }
            else -> {
                return ArrayList<Any?>()
            }
        }
    }
}
