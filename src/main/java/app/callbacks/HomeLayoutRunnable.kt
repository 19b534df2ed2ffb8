package app.callbacks

import android.os.Handler
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.Tracer
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter

// Work done off the main thread, by kind:
// 2 runs a WorkManager operation inside a trace section and reports its state (tracer, label, block, state, completer),
// 4 stores the home page layout, then posts the outcome to the home presenter's callback (handler, response, presenter, activity, callback).
class HomeLayoutRunnable(
    private val first: Any?, private val second: Any?, private val third: Any?,
    private val fourth: Any?, private val fifth: Any?, private val kind: Int
) : Runnable {
    override fun run() {
        // Kind 2 returns after the traced block. Every other kind falls through to the home-layout
        // path.
        if (kind == 2) {
            val tracer = first as Tracer
            val state = fourth as MutableLiveData<Operation.State>
            val completer = fifth as CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>
            if (tracer.isEnabled()) tracer.beginSection(second as String)
            try {
                (third as () -> Unit)()
                state.postValue(Operation.SUCCESS)
                completer.set(Operation.SUCCESS)
            } catch (t: Throwable) {
                // Any Throwable, not only an Exception, is posted as FAILURE and fails the future.
                state.postValue(Operation.State.FAILURE(t))
                completer.setException(t)
            } finally {
                // In finally, so a section begun above is also closed when the block throws.
                if (tracer.isEnabled()) tracer.endSection()
            }
            return
        }
        // message is non-null only when the task returned an Exception. That selects result code
        // 0; otherwise the code is 200.
        val message = (SplashScreenPresenter.HomeCategoryTask().doInBackground(second as HomePageLayoutResponse?) as? Exception)?.let { "" }
        (first as Handler).post(ResultHandlerE(if (message == null) 200 else 0, 5, fifth, message))
    }
}
