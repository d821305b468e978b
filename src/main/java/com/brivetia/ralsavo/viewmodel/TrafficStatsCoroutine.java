/*
 * Packs four coroutine bodies for a TrafficViewModel into one class, chosen by caseIndex. For each
 * call, j builds a fresh instance through b with the same view model and index, then runs o. Case
 * 0 clears all in-memory traffic stats under the repository lock, records the clear time in the
 * repository and in preferences, saves, and logs. Case 1 returns a settings store created from the
 * view model's context. Case 2 returns the TrafficRepository for that context. The default case
 * clears the stats and reloads them and their history from disk. Cases 0 and default return unit,
 * while 1 and 2 return o's result to the caller.
 */
package com.brivetia.ralsavo.viewmodel;

import android.content.Context;
import android.util.Log;

import app.ralsavo.remote.PreferenceStore;
import app.config.AppSettingsStore;
import repository.AppSettingsStoreProvider;
import repository.TrafficRepository;
import repository.TrafficRepositoryProvider;

public final class TrafficStatsCoroutine extends d8.j implements l8.e_2 {
    /**
     * Values 0, 1 and 2 have their own bodies; any other value runs the default reload body.
     */
    public final int caseIndex;
    public final TrafficViewModel viewModel;

    public TrafficStatsCoroutine(TrafficViewModel trafficViewModel, b8.d_2 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.viewModel = trafficViewModel;
    }

    /**
     * obj is ignored: each new instance captures only the view model, the continuation and this
     * caseIndex.
     */
    @Override
    public final b8.d_2 b(b8.d_2 continuation, Object obj) {
        switch (this.caseIndex) {
            case 0:
                return new TrafficStatsCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new TrafficStatsCoroutine(this.viewModel, continuation, 1);
            case 2:
                return new TrafficStatsCoroutine(this.viewModel, continuation, 2);
            default:
                return new TrafficStatsCoroutine(this.viewModel, continuation, 3);
        }
    }

    /**
     * obj is cast to the coroutine scope and obj2 to the continuation before any branch runs, so
     * every case expects the same argument types.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.caseIndex;
        w8.b0_2 coroutineScope = (w8.b0_2) obj;
        b8.d_2 continuation = (b8.d_2) obj2;
        switch (i) {
            case 0: {
                TrafficStatsCoroutine coroutine = (TrafficStatsCoroutine) b(continuation, coroutineScope);
                x7.m_2 unit = x7.m_2.a;
                coroutine.o(unit);
                return unit;
            }
            case 1:
                return ((TrafficStatsCoroutine) b(continuation, coroutineScope)).o(x7.m_2.a);
            case 2:
                return ((TrafficStatsCoroutine) b(continuation, coroutineScope)).o(x7.m_2.a);
            default: {
                TrafficStatsCoroutine coroutine = (TrafficStatsCoroutine) b(continuation, coroutineScope);
                x7.m_2 unit = x7.m_2.a;
                coroutine.o(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object o(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                n0.d_2.I(obj);
                TrafficRepositoryProvider provider = TrafficRepository.Companion;
                Context contextA = this.viewModel.context;
                // getClass makes a null context fail here, before the repository is looked up.
                contextA.getClass();
                TrafficRepository trafficRepository = provider.get(contextA);
                long currentTimeMillis;
                // The whole clear, timestamp and save sequence runs while holding the repository's
                // lock, so code that synchronizes on the same lock never sees the maps emptied
                // before the timestamp is recorded and saved.
                synchronized (trafficRepository.lock) {
                    trafficRepository.nodeStats.clear();
                    trafficRepository.periodStats.clear();
                    // The same millisecond value is written to the repository field, to the
                    // preference key traffic_clear_timestamp and to the log line, so all three
                    // agree.
                    currentTimeMillis = System.currentTimeMillis();
                    trafficRepository.clearTimestamp = currentTimeMillis;
                    x7.j lazyStore = PreferenceStore.lazyInstance;
                    PreferenceStore.getInstance().putLong(currentTimeMillis, "traffic_clear_timestamp");
                    // Saving runs after both maps are cleared and still inside the lock.
                    trafficRepository.saveStats(true);
                }
                // Logged after the lock is released, using the timestamp captured inside it.
                Log.i("TrafficRepository", "All traffic stats cleared, timestamp=" + currentTimeMillis);
                return x7.m_2.a;
            }
            case 1: {
                n0.d_2.I(obj);
                AppSettingsStoreProvider companion = AppSettingsStore.Companion;
                Context contextA2 = this.viewModel.context;
                contextA2.getClass();
                // The new settings store is the result of this body and reaches the caller through
                // j.
                return companion.create(contextA2);
            }
            case 2: {
                n0.d_2.I(obj);
                TrafficRepositoryProvider companion2 = TrafficRepository.Companion;
                Context contextA3 = this.viewModel.context;
                contextA3.getClass();
                // The repository itself is the result and reaches the caller through j.
                return companion2.get(contextA3);
            }
            default: {
                n0.d_2.I(obj);
                TrafficRepositoryProvider provider = TrafficRepository.Companion;
                Context contextA4 = this.viewModel.context;
                contextA4.getClass();
                TrafficRepository trafficRepository = provider.get(contextA4);
                // Both maps are cleared under the lock before loadStats and loadHistory run, so
                // the logged node count covers only what the loads added.
                synchronized (trafficRepository.lock) {
                    trafficRepository.nodeStats.clear();
                    trafficRepository.periodStats.clear();
                    trafficRepository.loadStats();
                    trafficRepository.loadHistory();
                    Log.i("TrafficRepository", "Reloaded traffic stats from disk: " + trafficRepository.nodeStats.size() + " nodes");
                }
                return x7.m_2.a;
            }
        }
    }
}
