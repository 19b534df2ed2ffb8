package tasks

// Runs a moment after the edit cart dialog closed (kind 9); it only marks the pause.
class DelayedTask(private val kind: Int) : Runnable {
    override fun run() {
    }
}
