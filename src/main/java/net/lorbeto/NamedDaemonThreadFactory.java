package net.lorbeto;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TimeZone utc = _UtilJvmKt.UTC;
        Thread result = new Thread(runnable, name);
        result.setDaemon(daemon);
        return result;
    }
}
