/*
 * Job scheduler service whose work lives in a managed .NET type on the Mono Android runtime.
 * onStartJob and onStopJob only forward their JobParameters to native methods and return whatever
 * the managed handlers decide. The static block registers the class with the handler names for
 * both methods, the constructor creates the managed peer, and the reference list keeps Java
 * objects reachable from this service until cleared.
 */
package com.milatra.podcasts.JobSchedulersServices;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BackgroundUpdateJobService
        extends JobService
        implements
        IGCUserPeer {
    /**
     * @see android.app.job.JobService#onStartJob
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        // Under the JobService contract, returning true means the work continues after this call
        // and must later be ended with jobFinished; false means the job is already done.
        return n_onStartJob(params);
    }

    private native boolean n_onStartJob(JobParameters params);

    /**
     * @see android.app.job.JobService#onStopJob
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        // A true result asks the scheduler to reschedule the interrupted job; false lets it drop.
        return n_onStopJob(params);
    }

    private native boolean n_onStopJob(JobParameters params);

    /**
     * Allocated on the first added reference and emptied, not discarded, when cleared.
     */
    private ArrayList refList;

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null)
            refList = new ArrayList();
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null)
            refList.clear();
    }

    public static final String __md_methods;

    static {
        // Two newline-terminated entries, each giving a native method's name, JNI signature and
        // managed handler name; both must be bound before the scheduler can call either method.
        __md_methods
                = "n_onStartJob:(Landroid/app/job/JobParameters;)Z:GetOnStartJob_Landroid_app_job_JobParameters_Handler\n" +
                "n_onStopJob:(Landroid/app/job/JobParameters;)Z:GetOnStopJob_Landroid_app_job_JobParameters_Handler\n" +
                "";
        mono.android.Runtime.register("com.milatra.podcasts.JobSchedulersServices.BackgroundUpdateJobService, Podcasts.Droid", BackgroundUpdateJobService.class, __md_methods);
    }

    public BackgroundUpdateJobService() {
        super();
        // Activation happens only for this exact class, leaving subclasses to activate their own
        // managed peer.
        if (getClass() == BackgroundUpdateJobService.class) {
            TypeManager.Activate(
                    "com.milatra.podcasts.JobSchedulersServices.BackgroundUpdateJobService, Podcasts.Droid", "", this, new Object[] {});
        }
    }
}
