/*
 * Holds the traffic statistics state for the UI. periodState starts as a TrafficStatsUiState for
 * THIS_MONTH with its leading flag set to true, and uiState wraps that holder. loadTraffic calls
 * e(null) on any previous job, passes a new LoadTrafficCoroutine with index 11 and this view
 * model, together with the view model's scope, to w8.c0_2.w, and keeps the returned job in
 * loadJob. The constructor calls loadTraffic, so loading begins as soon as the view model is
 * created.
 */
package com.brivetia.ralsavo.viewmodel;

import android.app.Application;
import android.content.Context;

import com.brivetia.ralsavo.repository.TrafficPeriod;
import dispatch.LoadTrafficCoroutine;

public final class TrafficViewModel extends androidx.lifecycle.a_2 {
    public final Context context;
    public final z8.y_2 uiState;
    public final z8.o0_2 periodState;
    public w8.s1_2 loadJob;

    public TrafficViewModel(Application application) {
        super(application);
        application.getClass();
        // Stores the application context that TrafficStatsCoroutine bodies read through
        // this.context.
        this.context = application.getApplicationContext();
        this.periodState = z8.d0_2.b(new TrafficStatsUiState(true, TrafficPeriod.THIS_MONTH, null, y7.r_2.d, y7.r_2.d, y7.s_2.d));
        this.uiState = new z8.y_2(this.periodState);
        // Runs last, after periodState and uiState exist, so the loading coroutine can use both.
        loadTraffic();
    }

    public final void loadTraffic() {
        w8.m1_2 loadingJob = this.loadJob;
        // Skipped on the first call from the constructor, because loadJob starts as null.
        if (loadingJob != null) {
            loadingJob.e(null);
        }
        g4.a_2 scope = androidx.lifecycle.o0_2.j(this);
        // loadJob always holds the job from the latest call, so the next call acts on that job.
        this.loadJob = w8.c0_2.w(3, null, new LoadTrafficCoroutine(11, null, this), scope);
    }
}
