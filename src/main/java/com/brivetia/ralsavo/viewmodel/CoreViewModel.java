/*
 * Exposes the download state of the rule-set downloader to the UI. The constructor gets the
 * downloader instance for the application and keeps its downloadState flow as stateFlow for
 * observers.
 */
package com.brivetia.ralsavo.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.config.RuleSetDownloader;
import z8.y_2;

public final class CoreViewModel extends AndroidViewModel {
    public final RuleSetDownloader repository;
    public final y_2 stateFlow;

    public CoreViewModel(Application application) {
        super(application);
        this.repository = RuleSetDownloader.Companion.getInstance(application);
        this.stateFlow = this.repository.downloadState;
    }
}
