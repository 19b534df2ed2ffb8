package events

import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.event.CartDeleteEvent
import org.greenrobot.eventbus.EventBus

/** Tells the screens that show the cart that it changed after an item was removed. */
object CartEvents {
    @JvmStatic
    fun post(bus: EventBus) {
        bus.post(CartChangeEvent())
        bus.post(CartDeleteEvent())
    }
}
