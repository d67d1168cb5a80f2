/*
 * Pins down the executor that zac builds from a caller's ThreadFactory. Tasks must run one after
 * another in submission order, all on the single thread the factory made, and the result must not
 * be a ThreadPoolExecutor.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class zamTest {
    @Test
    public void zacRunsTasksInTurnOnOneThreadFromTheFactory() throws Exception {
        List<Thread> made = new ArrayList<>();
        ExecutorService executor = new zam(null).zac(task -> {
            Thread thread = new Thread(task);
            made.add(thread);
            return thread;
        }, 4);
        List<Integer> order = new ArrayList<>();
        List<Thread> ranOn = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The lambda can capture only an effectively final variable, so the loop counter is
            // copied here.
            int n = i;
            executor.execute(() -> {
                order.add(n);
                ranOn.add(Thread.currentThread());
            });
        }
        executor.shutdown();
        // Shutdown lets the five queued tasks finish. The plain ArrayLists are read only after
        // termination is confirmed, and reaching the 10-second timeout fails the test.
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));

        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
        assertEquals(1, made.size());
        assertEquals(Collections.nCopies(5, made.get(0)), ranOn);
        assertFalse(executor instanceof ThreadPoolExecutor);
    }
}
