/*
 * Supplies the log screen with a filtered log list. The logger's logs are combined with a search
 * query and an active label, passed through NodeListFilter kind 0, and held as a state flow within
 * the view model's scope. The constructor marks the logger's UI as active and onCleared marks it
 * inactive, so the two calls bracket the view model's life.
 */
package com.brivetia.ralsavo.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.config.AppLogger;
import n0.c_2;
import q0.h_2;
import y7.r_2;
import z8.d0_2;
import z8.g_2;
import z8.l0;
import z8.o0_2;
import z8.y_2;

import java.util.List;

public final class LogViewModel extends AndroidViewModel {
    public final o0_2 activeLabel;
    public final y_2 activeLabelFlow;
    public final List logLevels = c_2.F(new String[]{"CONN", "DNS", "ERR", "WARN", "INFO"});
    public final y_2 logs;
    public final AppLogger serviceManager;
    public final o0_2 searchQuery;
    public final y_2 searchQueryFlow;

    public LogViewModel(Application application) {
        super(application);
        AppLogger appLoggerD = AppLogger.Companion.getInstance();
        this.serviceManager = appLoggerD;
        // Query starts empty and label starts null, so at first only the query step of the filter
        // is tried.
        this.searchQuery = d0_2.b("");
        this.searchQueryFlow = new y_2(this.searchQuery);
        this.activeLabel = d0_2.b(null);
        this.activeLabelFlow = new y_2(this.activeLabel);
        appLoggerD.setUiActive(true);
        y_2 readOnlyStateValue = appLoggerD.logs;
        // Kind 0 receives the combined values in array order: the log list, then the search query
        // in its sortType slot, then the active label in its filter slot.
        NodeListFilter nodeListFilter = new NodeListFilter(4, null, 0);
        g_2[] combineFlows = {readOnlyStateValue, this.searchQuery, this.activeLabel};
        h_2 combineFlow = new h_2(combineFlows, nodeListFilter);
        // The combined flow is turned into the logs state inside the scope obtained for this view
        // model, using the l0 policy and r_2.d.
        this.logs = d0_2.l(combineFlow, androidx.lifecycle.o0_2.j(this), new l0(5000L, Long.MAX_VALUE), r_2.d);
    }

    @Override
    public final void onCleared() {
        // Undoes the setUiActive(true) made in the constructor.
        this.serviceManager.setUiActive(false);
    }
}
