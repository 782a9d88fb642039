/*
 * Runs a task after a delay unless another task arrives under the same key first, in which case
 * the earlier one is cancelled. All tasks share one scheduler thread, and shutdown stops that
 * thread and interrupts any task that is running.
 */
package com.samsung.systemui.navillera.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Debounce {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final ConcurrentHashMap<Object, Future<?>> delayedMap = new ConcurrentHashMap<>();
    private final String tag;
    private final LogWrapper logWrapper;

    public Debounce(String tag, LogWrapper logWrapper) {
        this.tag = tag;
        this.logWrapper = logWrapper;
    }

    private void runTask(Runnable task, String key, Future<?> self) {
        try {
            task.run();
        } finally {
            // Only this task's own entry; a newer one for the key stays cancellable.
            delayedMap.remove(key, self);
        }
    }

    public void debounce(Runnable runnable, long delay, String key) {
        // A one-element array lets the lambda read its own Future, which exists only after
        // schedule returns.
        Future<?>[] self = new Future<?>[1];
        self[0] = scheduler.schedule(() -> runTask(runnable, key, self[0]), delay, TimeUnit.MILLISECONDS);
        Future<?> prev = delayedMap.put(key, self[0]);
        if (prev != null) {
            logWrapper.d(tag, "skip task: " + key);
            // Passing true interrupts the earlier task if it has already started.
            prev.cancel(true);
        }
    }

    public void shutdown() {
        scheduler.shutdownNow();
    }
}
