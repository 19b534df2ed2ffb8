package androidx.transition;

// Transition.cancel() is protected: the library's own classes call it from this package, and so does the app's cancel listener.
public final class TransitionCancel {
    private TransitionCancel() {
    }

    public static void cancel(Transition transition) {
        transition.cancel();
    }
}
