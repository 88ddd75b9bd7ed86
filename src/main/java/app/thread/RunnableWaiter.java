/*
 * Posts itself to a Handler and blocks the caller until the wrapped task has run on the handler's
 * thread or a timeout passes. run sets done under the object's monitor and wakes waiters even if
 * the task throws.
 */
package app.thread;

import android.os.Handler;
import android.os.SystemClock;

public final class RunnableWaiter implements Runnable {
    public final Runnable task;
    public boolean done;

    public RunnableWaiter(Runnable task) {
        this.task = task;
    }

    public boolean postAndWait(Handler handler, long timeoutMillis) {
        // A refused post, such as one to a quitting looper, returns false without waiting.
        if (!handler.post(this)) {
            return false;
        }

        synchronized (this) {
            if ((timeoutMillis > 0L)) {
                long endTime = SystemClock.uptimeMillis() + timeoutMillis;
                while(!this.done) {
                    long now = SystemClock.uptimeMillis();
                    if (now >= endTime) {
                        // Returning false leaves the task queued, so it can still run after the
                        // caller has moved on.
                        return false;
                    }

                    // Example: a timeout of 100 at uptime 1000 gives endTime 1100; a wake at 1040
                    // with done still false waits again for 60.
                    long remaining = endTime - now;

                    try {
                        this.wait(remaining);
                    } catch (InterruptedException ignored) {

                    }
                }

                return true;

            } else {
                // A timeout of zero or less waits with no limit. Interrupts are swallowed in both
                // loops, so only done ends the wait.
                while (!this.done) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            return true;
        }
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (this) {
                done = true;
                this.notifyAll();
            }
        }
    }
}
