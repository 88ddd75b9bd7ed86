/*
 * Extends Exchanger so that only the thread that constructed it may call the public exchange
 * methods. exchangeDirect and exchangeDirectTimed skip that check for the partner thread.
 * LooperExecutor creates one on the calling thread and its looper task hands back the result
 * through the direct methods.
 */
package app.thread;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ExchangeWrapper<V>  extends Exchanger<V> {

    /**
     * Captured in the constructor, so the wrapper must be created on the thread that will later
     * wait on exchange.
     */
    public final long threadId;
    public final String threadName;

    public ExchangeWrapper() {
        this.threadId = Thread.currentThread().getId();
        this.threadName = Thread.currentThread().getName();
    }


    public V exchangeDirect(V value) throws InterruptedException {
        return super.exchange(value);
    }

    public V exchangeDirectTimed(V value, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return super.exchange(value, timeout, unit);
    }


    @Override
    public V exchange(V value) throws InterruptedException {

        long currentID = Thread.currentThread().getId();
        // A call from any other thread fails with a RuntimeException before it enters the
        // exchange.
        if (currentID != this.threadId) {
            throw new RuntimeException("you must call exchange in the thread id:" +
                    currentID + " thread name:" + threadName);
        }

        return super.exchange(value);
    }

    @Override
    public V exchange(V value, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {

        long currentID = Thread.currentThread().getId();
        if (currentID != this.threadId) {
            throw new RuntimeException("you must call exchange in the thread id:" +
                    currentID + " thread name:" + threadName);
        }

        return super.exchange(value, timeout, unit);
    }
}
