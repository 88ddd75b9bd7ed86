/*
 * Lazily creates one LooperExecutor bound to the main looper and shares it; the volatile field
 * with double-checked locking makes creation happen once across threads.
 */
package app.thread;

import android.os.Looper;

public final class MainExecutors {

    public static volatile LooperExecutor instance;

    public static LooperExecutor getMainExecutor() {
        if (instance == null) {
            synchronized (MainExecutors.class) {
                if (instance == null) {
                    instance = new LooperExecutor(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
}
