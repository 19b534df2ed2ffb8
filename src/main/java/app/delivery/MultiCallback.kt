package app.delivery

import app.functions.ErrorCallback
import app.callbacks.AppInfoHandler
import app.listeners.ViewUpdateAction
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.notification.NotificationFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction
import com.app.foodmandu.databinding.LayoutCustomNotificationTabViewBinding
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.synevik.library.repository.storage.database.dao.e_2
import android.view.LayoutInflater
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.text.Charsets
import org.json.JSONObject

class MultiCallback(
    private val target: Any,
    private val type: Int
) : Function<Any, Any>, Consumer<Any>, FileDownloadTask.Callback,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun apply(t: Any) = when (type) {
        0 -> (target as ManageAddressQuery).invoke(t) as SingleSource<*>
        6 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        9 -> (target as DispatchFunction).invoke(t) as SingleSource<*>
        12 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        18 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        24 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        else -> (target as ActionDispatcher).invoke(t) as SingleSource<*>
    }

    override fun accept(t: Any) {
        when (type) {
            1 -> (target as ManageAddressCallback).invoke(t)
            4 -> (target as e_2).invoke(t)
            5 -> (target as e_2).invoke(t)
            7 -> (target as ActionDispatcher).invoke(t)
            8 -> (target as DispatchFunction).invoke(t)
            10 -> (target as AppInfoHandler).invoke(t)
            11 -> (target as ActionDispatcher).invoke(t)
            13 -> (target as ViewUpdateAction).invoke(t)
            14 -> (target as DispatchFunction).invoke(t)
            16 -> (target as AppInfoHandler).invoke(t)
            17 -> (target as ActionDispatcher).invoke(t)
            19 -> (target as ViewUpdateAction).invoke(t)
            20 -> (target as DispatchFunction).invoke(t)
            22 -> (target as AppInfoHandler).invoke(t)
            23 -> (target as ActionDispatcher).invoke(t)
            25 -> (target as ViewUpdateAction).invoke(t)
            26 -> (target as DispatchFunction).invoke(t)
            28 -> (target as AppInfoHandler).invoke(t)
            else -> (target as ErrorCallback).invoke(t)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (target as NotificationFragment).apply {
            val context = this.context
            val counts = notificationCounts
            val binding = LayoutCustomNotificationTabViewBinding.inflate(LayoutInflater.from(context))
            tabViewBinding = binding
            binding.tabTitle.text = tabTitles[position]
            if (counts == null || counts[position] == null || counts[position] == 0) {
                tabViewBinding?.badgeCount?.visibility = android.view.View.GONE
                tabViewBinding?.badgeIcon?.visibility = android.view.View.GONE
            } else {
                tabViewBinding?.badgeCount?.visibility = android.view.View.VISIBLE
                tabViewBinding?.badgeIcon?.visibility = android.view.View.VISIBLE
                tabViewBinding?.badgeCount?.text = if (counts[position].toString().length >= 3) getString(R.string.things) else counts[position].toString()
                tabViewBinding?.badgeIcon?.setImageResource(tabIconsInactive[position])
            }

            if (position == 0) {
                tabViewBinding?.tabIcon?.setImageResource(tabIconsActive[position])
                secondaryColor?.let { tabViewBinding?.tabTitle?.setTextColor(it.toInt()) }
                tabViewBinding?.tabTitle?.typeface = activeFontFamily
            } else {
                tabViewBinding?.tabIcon?.setImageResource(tabIcons[position])
                primaryColor?.let { tabViewBinding?.tabTitle?.setTextColor(it.toInt()) }
                tabViewBinding?.tabTitle?.typeface = inActiveFontFamily
            }

            tab.customView = tabViewBinding?.root
        }
    }

    override fun a(file: File) {
        val list = target as ArrayList<ModelManager.TaskHandler>

        // File layout: little-endian length of a JSON shape header, the header, then the float data
        var weights: HashMap<String, MTensor>? = null
        if (!CrashShieldHandler.isObjectCrashing(Utils::class.java)) {
            try {
                val inputStream: InputStream = FileInputStream(file)
                val length = inputStream.available()
                val dataInputStream = DataInputStream(inputStream)
                val bytes = ByteArray(length)
                dataInputStream.readFully(bytes)
                dataInputStream.close()
                if (length >= 4) {
                    val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = headerBuffer.getInt()
                    var offset = headerLength + 4
                    if (length >= offset) {
                        val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                        val names = header.names()
                        val keyCount = names.length()
                        val keys = arrayOfNulls<String>(keyCount)
                        for (k in 0 until keyCount) {
                            keys[k] = names.getString(k)
                        }
                        if (keyCount > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, MTensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = header.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            var count = 1
                            for (d in shape.indices) {
                                shape[d] = shapeArray.getInt(d)
                                count *= shape[d]
                            }
                            val byteCount = count * 4
                            val next = offset + byteCount
                            if (next > length) {
                                complete = false
                                break
                            }
                            val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = MTensor(shape)
                            dataBuffer.asFloatBuffer().get(tensor.c, 0, count)
                            parsed[key] = tensor
                            offset = next
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, Utils::class.java)
            }
        }

        // Rename weight keys through the model's key mapping
        var weightsReplaced: HashMap<String, MTensor>? = null
        if (weights != null) {
            val replaced = HashMap<String, MTensor>()
            var mapping: Map<*, *>? = null
            if (!CrashShieldHandler.isObjectCrashing(Model::class.java)) {
                try {
                    mapping = Model.m
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, Model::class.java)
                    mapping = null
                }
            }
            var complete = true
            for ((key, value) in weights) {
                var newKey = key
                if (mapping!!.containsKey(key)) {
                    val mapped = mapping[key] as String?
                    if (mapped == null) {
                        complete = false
                        break
                    }
                    newKey = mapped
                }
                replaced[newKey] = value
            }
            if (complete) {
                weightsReplaced = replaced
            }
        }

        var model: Model? = null
        if (weightsReplaced != null) {
            try {
                model = Model(weightsReplaced)
            } catch (e: Exception) {
                model = null
            }
        }
        if (model != null) {
            for (task: ModelManager.TaskHandler in list) {
                val found = "${task.a}_${task.d}_rule"
                ModelManager.TaskHandler.Companion.b(
                    task.c, found,
                    androidx.compose.foundation.text.b_2(task, model, 16)
                )
            }
        }
    }
}
