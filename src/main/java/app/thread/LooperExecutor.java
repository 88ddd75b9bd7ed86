/*
 * Runs work on one Looper's thread through a Handler, as a plain post, as a call that blocks until
 * done, or as a call that returns a value. Calls made from that same thread run inline, so the
 * caller never waits on a queue it must drain itself. Value calls go through runAndExchange.
 * Off-thread, the callable is posted and its result comes back through a fresh ExchangeWrapper
 * that the caller meets. On-thread, the result is parked in the shared resultExchanger and read
 * back at once.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Exchanger;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LooperExecutor implements Executor {

    public static final String TAG= LooperExecutor.class.getSimpleName();

    public final static Object LOCK = new Object();

    /**
     * How long the looper-side task waits for the caller when callWithTimeout gets a negative
     * timeout; 5000 ms unless changed.
     */
    public long timeoutMillis = 5000;
    /**
     * Shared by all inline calls; it holds at most one pending result, which is cleared when read.
     */
    public final ResultExchanger<Object> resultExchanger = new ResultExchanger<>();
    public final Handler handler;
    public final Looper looper;

    public LooperExecutor() {
        // Requires the current thread to have a Looper; otherwise requireNonNull throws
        // NullPointerException.
        this(checkNotNull(Looper.myLooper()));
    }

    public LooperExecutor(Looper looper) {
        checkNotNull(looper);
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public static LooperExecutor create(String threadName) {
       return create(threadName,0);
    }

    public static LooperExecutor create(String threadName,int priority) {
        HandlerThread handlerThread = new HandlerThread(threadName, priority);
        handlerThread.start();
        //获取looper
        Looper looper = handlerThread.getLooper();
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // returned executor can post at once; priority 0 is the default thread priority.
        return new LooperExecutor(looper);
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    public Looper getLooper() {
        return looper;
    }

    public void runSafely(final Runnable runnable) {
        if (Looper.myLooper()==getLooper()) {
            runnable.run();
        } else {
            //否则，请放入队列，稍后执行
            post(runnable);
        }
    }

    public void post(final Runnable runnable) {
        postDelayed(runnable,0);
    }

    public void postDelayed(final Runnable runnable, long delayMills) {
        // A delay of zero or less is treated as an immediate post.
        if (delayMills<=0) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable,delayMills);
        }
    }

    public void runBlocking(final Runnable runnable) {
        // -1 makes RunnableWaiter wait with no limit.
        runAndWait(runnable,-1);
    }

    public void runAndWait(final Runnable runnable, long timeoutMillis) {
        if (Looper.myLooper()==getLooper()) {
            runnable.run();
        } else {
            RunnableWaiter waiter=new RunnableWaiter(runnable);
            // The boolean from postAndWait is not checked, so a timeout or refused post returns
            // silently while the task may still run later.
            waiter.postAndWait(handler,timeoutMillis);
        }
    }

    @Override
    public void execute(Runnable runnable) {
        this.post(runnable);
    }

    /**
     * 执行并同步阻塞等待结果
     */
    public <T> T call(final Callable<T> callable) {
        try {
            // -1 selects the untimed exchange; an UnknownError is thrown only if a
            // TimeoutException reaches the catch.
            return callWithTimeout(callable,-1);
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        throw new UnknownError("UnknownError exchange error ");
    }


    /**
     * Example: with a timeout of 200, the caller and the posted task each wait up to 200 ms for
     * each other. With -1, the caller waits with no limit and the task gives up after
     * this.timeoutMillis.
     */
    public <T> T callWithTimeout(final Callable<T> callable,long timeoutMillis) throws TimeoutException{
        // The looper side waits for the caller as long as the caller waits; for an untimed call, the field's
        // timeoutMillis.
        Exchanger<T> exchanger = runAndExchange(callable, timeoutMillis < 0 ? this.timeoutMillis : timeoutMillis);
        T result = null;
        try {
            if (timeoutMillis<0) {
                // LOCK is only a token for the swap; the looper side ignores what it receives, and
                // the caller gets the callable's result.
                result = exchanger.exchange((T)LOCK);
            } else {
                result = exchanger.exchange((T)LOCK, timeoutMillis, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag, and the method then returns null.
            Thread.currentThread().interrupt();
        }
        return result;
    }


    /**
     * 在looper线程执行任务，返回用于交换结果的Exchanger（每次调用一个，迟到的结果不会交给下一次调用）
     */
    public <T> Exchanger<T> runAndExchange(final Callable<T> callable, final long timeoutMillis) {
        try {
            if (Looper.myLooper() == getLooper()) {
                Object result = null;
                try {
                    // A callable that throws yields a null result; the exception is only printed.
                    result = callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultExchanger.setResult(result);

                return (Exchanger<T>) resultExchanger;
            }

            // 异步进行交换
            final ExchangeWrapper<Object> exchangeWrapper = new ExchangeWrapper<>();
            // The posted task computes on the looper thread, then meets the caller through the
            // direct exchange methods. These bypass the creator-thread check that the caller's own
            // exchange call must pass.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    Object result = null;
                    try {
                        result = callable.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // 如果已经设置了超时时间就进行超时设置，否则不超时设置
                        if (timeoutMillis < 0) {
                            exchangeWrapper.exchangeDirect(result);
                        } else {
                            exchangeWrapper.exchangeDirectTimed(result, timeoutMillis, TimeUnit.MILLISECONDS);
                        }
                    } catch (Exception e) {
                        // If the caller does not arrive in time, the task's exchange times out and
                        // the result is dropped. Because each call gets its own wrapper, a late
                        // result never reaches a later call.
                        e.printStackTrace();
                    }

                }
            });
            return (Exchanger<T>) exchangeWrapper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new UnknownError("UnknownError exchange error ");
    }
}
