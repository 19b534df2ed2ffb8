package app.callbacks

// Posted to the UI thread when a presenter's HomeCategoryTask has stored the home page layout:
// status 200 or 0 with a message; kind names the task (2 cart checkout, 7 preferred location,
// 9 manage delivery address). Their listener (HomeCategoryDBInsertionListener) declares no
// callback, so nothing further is told.
class DispatchRunnable(val status: Int, val kind: Int, val task: Any?, val message: String?) : Runnable {
    override fun run() {
    }
}
