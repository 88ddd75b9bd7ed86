/*
 * Acts as an Exchanger that never blocks. setResult stores a value; either exchange method returns
 * it once, ignoring the offered value and the timeout, and then clears it to null.
 */
package app.thread;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

public class ResultExchanger<V> extends Exchanger<V> {

    public V result;

    public void setResult(V result) {
        this.result = result;
    }

    @Override
    public V exchange(V x) {
        try {
            return this.result;
        } finally {
            this.result = null;
        }
    }

    @Override
    public V exchange(V x, long timeout, TimeUnit unit) {
        return this.exchange(this.result);
    }
}
