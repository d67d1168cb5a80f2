package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for Play services' executor factory interface, which no served play-services-base
 * declares in the form zam implements: only the method that zam overrides.
 */
interface zal {
    ExecutorService zac(ThreadFactory threadFactory, int kind);
}
