/*
 * Holds one static pool of up to three threads; idle threads end after sixty seconds, and once
 * 2048 tasks are waiting, further tasks are silently discarded.
 */
package app.service.binder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0,
            3,
            60,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(2048),
            new ThreadPoolExecutor.DiscardPolicy()
    );
}
