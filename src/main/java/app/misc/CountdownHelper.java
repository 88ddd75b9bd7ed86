/*
 * Runs countdowns with RxJava, ticking once a second and splitting the time left into days, hours,
 * minutes and seconds plus a display string. A listener receives each tick and the completion on
 * the main thread. startCountdownTo turns a date-time string into a second count and hands it to
 * startCountdown; the returned Disposable is the caller's handle to stop the ticks.
 */
package app.misc;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CountdownHelper {
    public final long msPerDay = 1000 * 60 * 60 * 24;
    public final long msPerHour = 1000 * 60 * 60;
    public final long msPerMinute = 1000 * 60;
    public final long msPerSecond = 1000;


    public Disposable startCountdown(final long seconds, final CountdownListener listener) {
        // intervalRange emits 0 up to seconds-1, the first at once and then one per second; with
        // seconds 0 it completes at once with no tick.
        return Flowable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void accept(Long tick) throws Exception {
                        // Time left counts down from the full value, so the last tick shows one
                        // second and never zero. Example: seconds 3725 at tick 0 gives 3,725,000
                        // ms, which is 0 days, 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
                        long msLeft = (seconds - tick) * msPerSecond;
                        long day = msLeft / msPerDay;
                        long lastMs = msLeft % msPerDay;
                        long hour = lastMs / msPerHour;
                        lastMs = lastMs % msPerHour;
                        long minute = lastMs / msPerMinute;
                        lastMs = lastMs % msPerMinute;
                        long second = lastMs / msPerSecond;
                        // Leading zero units are dropped from the string; it would stay null only
                        // with every unit zero, which the tick range never produces.
                        String describe = null;
                        if (day > 0) {
                            describe = String.format("%d天 %02d:%02d:%02d", day, hour, minute, second);
                        } else if (hour > 0) {
                            describe = String.format("%02d:%02d:%02d", hour, minute, second);
                        } else if (minute > 0) {
                            describe = String.format("%02d:%02d", minute, second);
                        } else if (second > 0) {
                            describe = String.format("%02d秒", second);
                        }

                        // With no listener the ticks still run but report to no one.
                        if (listener != null) {
                            listener.onTick(day, hour, minute, second, describe);
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                })
                .subscribe();
    }

    public Disposable startCountdownTo(String timeTo, CountdownListener listener) {
        // The pattern needs a full date and time, read in the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateTo = dateFormat.parse(timeTo);
            long diff = dateTo.getTime() - System.currentTimeMillis();
            if (diff > 0) {
                // Milliseconds are truncated to whole seconds, so a gap of 1 to 999 ms becomes
                // zero seconds, which completes with no tick.
                return startCountdown(diff / msPerSecond, listener);
            } else if (listener != null) {
                // A target that is not in the future completes at once, and no Disposable is
                // returned.
                listener.onComplete();
            }
        } catch (ParseException e) {
            // An unparsable string calls no listener method and also returns null.
            e.printStackTrace();
        }

        return null;
    }

    public interface CountdownListener {
        void onTick(long day, long hour, long minute, long second, String describe);

        void onComplete();
    }
}
