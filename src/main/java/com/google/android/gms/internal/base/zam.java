/*
 * Builds executor services on a fixed-size thread pool whose idle threads may expire; zac always
 * requests one thread and passes 1 as the kind, ignoring the kind it receives.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class zam implements zal {
    public final ExecutorService createExecutor(int threadCount, ThreadFactory threadFactory, int kind) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                threadCount, threadCount, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory
        );
        // Lets even core threads stop after 60 idle seconds, so an unused pool drops to zero
        // threads; queued tasks wait unbounded instead of being rejected.
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ExecutorService zac(ThreadFactory threadFactory, int kind) {
        return createExecutor(1, threadFactory, 1);
    }

    zam(byte[] unused) {}
}
