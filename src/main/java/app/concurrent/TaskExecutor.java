/*
 * Runs background tasks on a single thread pool that is created on first use and posts runnables
 * to the main thread. execute and submit call initExecutor first when no pool exists yet. Another
 * helper saves a string to private preferences on a random sample of calls.
 */
package app.concurrent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    /**
     * Volatile, so a pool set inside the synchronized init is seen by the unlocked null checks in
     * execute and submit.
     */
    public static volatile ThreadPoolExecutor executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public final static Random random = new Random();

    public static void execute(Runnable runnable) {
        if (executor == null) {
            initExecutor();
        }

        executor.execute(runnable);
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        if (executor == null) {
            initExecutor();
        }

        return executor.submit(callable);
    }

    public static synchronized void initExecutor() {
        // Callers racing to the first task share the one executor the first of them made.
        if (executor != null) {
            return;
        }
        // One core thread and one maximum thread with an unbounded queue, so tasks run one at a
        // time in the order they arrive.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    // Stores the value for roughly 5% of calls.
    public static void saveSampledToPrefs(String value, Context context) {
        if (context ==null){
            return;
        }
        // nextInt(100) returns 0 to 99, and only 0 to 4 pass.
        if (random.nextInt(100) < 5) {
            try {
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("gdt", value).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
