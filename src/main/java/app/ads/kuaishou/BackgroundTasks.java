/*
 * Runs work off the main thread on a lazily created single-thread executor, posts work back to the
 * main looper, and on a random sample of calls records a status string in private shared
 * preferences. Both background entry points create the executor on first use.
 */
package app.ads.kuaishou;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundTasks {
    /**
     * Volatile so the unsynchronized null checks in the entry points see the executor once the
     * initializer publishes it.
     */
    public static volatile ThreadPoolExecutor executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final static Random random = new Random();

    public static void runInBackground(Runnable runnable) {
        if (executor == null) {
            initExecutor();
        }

        executor.execute(runnable);
    }

    public static <T> Future<T> submitInBackground(Callable<T> callable) {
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
        // One core thread, one maximum thread and an unbounded queue make tasks run one at a time,
        // in submission order.
        executor = new ThreadPoolExecutor(1,
            1,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    }

    public static void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void saveSampledValue(String status, Context context){
            if (context == null)
                return;

       // Stores the value for roughly 5% of calls
       if (random.nextInt(100) < 5) {
           try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("ks", status).apply();
           }
           catch (Throwable ex){
            ex.printStackTrace();
           }
      }
   }
}
