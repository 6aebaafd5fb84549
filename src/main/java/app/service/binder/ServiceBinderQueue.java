/*
 * Receives a bound service's binder in the connection callback and passes it, through a small
 * static thread pool, into a one-slot queue that other code can read from. The connected flag is
 * not changed anywhere in this class.
 */
package app.service.binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceBinderQueue implements ServiceConnection {
    /**
     * With zero core threads and at most three, threads exist only while work is pending or up to
     * sixty seconds idle; beyond 2048 waiting tasks, new ones are silently dropped.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(2048), new ThreadPoolExecutor.DiscardPolicy());
    public boolean connected = false;
    // Holds at most one binder; later ones are dropped while it is still there.
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder binder) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    System.currentTimeMillis();
                    // Offer returns false instead of waiting, so the pool thread never blocks
                    // here.
                    binderQueue.offer(binder);
                } catch (Throwable e) {
                }

            }
        });

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        System.currentTimeMillis();
    }
}
