/*
 * Builds unstarted threads that all carry one fixed name and the daemon flag given at
 * construction.
 */
package net.lorbeto;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread result = new Thread(runnable, name);
        // setDaemon only works before the thread starts, and starting it is left to the caller.
        result.setDaemon(daemon);
        return result;
    }
}
