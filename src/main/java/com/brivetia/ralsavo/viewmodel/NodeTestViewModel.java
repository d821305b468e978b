/*
 * Backs the node test screen. It pulls node, group, stats and error flows from the store
 * singletons and combines some of them through NodeFilterSortTask and NodeListFilter on the
 * w8.l0.a dispatcher. It exposes each result as a state flow bound to the view model's scope.
 * Mutable states such as testingFlag, progressState and resultState are paired with read-only
 * wrappers for the screen, while NodeTestCallback writes to the mutable side. Public methods
 * either start tasks in the view model's scope or forward values to the settings store or the
 * event channel.
 */
package com.brivetia.ralsavo.viewmodel;

import android.app.Application;

import app.config.AppContainer;
import app.config.AppSettingsStore;
import app.nodes.NodeListStore;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.NodeSortType;

public final class NodeTestViewModel extends androidx.lifecycle.a_2 {
    public final z8.x_2 eventFlow;
    public final z8.y_2 filteredNodes;
    public final z8.y_2 groupsView;
    public final z8.y_2 nodesView;
    public final z8.y_2 nodes;
    public final z8.o0_2 progressState;
    public final z8.y_2 testingNodes;
    public final z8.o0_2 resultState;
    public final z8.y_2 resultStateView;
    public final AppSettingsStore repository;
    public final z8.o0_2 selectedNodeState;
    public final NodeListStore serviceRepository;
    public final AppContainer settingsRepository;
    public final z8.y_2 sortedNodes;
    public final z8.y_2 statsState;
    public final z8.o0_2 testingFlag;
    public final z8.y_2 testingFlagView;
    public w8.s1_2 job;
    public final z8.c0_2 eventChannel;
    public final z8.y_2 errorState;
    public final z8.o0_2 testResults;
    public final z8.o0_2 messageState;
    public final z8.o0_2 eventState;
    public final android.content.Context appContext;
    public final kotlinx.coroutines.flow.StateFlow profiles;

    public NodeTestViewModel(Application app) {
        super(app);
        this.repository = AppSettingsStore.Companion.getInstance(app);
        this.settingsRepository = AppContainer.Companion.getInstance(app);
        this.serviceRepository = NodeListStore.Companion.getInstance(app);
        // Each mutable state is created before its wrapper, because the wrapper is built from the
        // state it exposes.
        this.testingFlag = z8.d0_2.b(Boolean.FALSE);
        this.testingFlagView = new z8.y_2(this.testingFlag);
        this.progressState = z8.d0_2.b(y7.t_2.d);
        this.testingNodes = new z8.y_2(this.progressState);
        this.nodesView = this.serviceRepository.nodesFlow;
        this.groupsView = this.serviceRepository.groupsFlow;
        y7.r_2 emptyList = y7.r_2.d;
        this.selectedNodeState = z8.d0_2.b(emptyList);
        g4.a_2 scope = androidx.lifecycle.o0_2.j(this);
        // LatencyClearCoroutine is launched once for each view model instance, from the
        // constructor.
        w8.c0_2.w(3, null, new LatencyClearCoroutine(this, null, 0), scope);
        z8.y_2 nodes = this.repository.nodes;
        NodeFilterSortTask filterTransform = new NodeFilterSortTask(5, null);
        z8.g_2[] filterSources = {nodes, this.nodesView, this.groupsView, this.selectedNodeState};
        q0.h_2 filterFlow = new q0.h_2(filterSources, 3, filterTransform);
        d9.d_2 dispatcher = w8.l0.a;
        // emptyList is the starting value given to filteredNodes, sortedNodes, nodes and
        // statsState, and errorState is given null.
        this.filteredNodes = z8.d0_2.l(z8.d0_2.j(filterFlow, dispatcher), androidx.lifecycle.o0_2.j(this), z8.g0_2.a(), emptyList);
        z8.y_2 allNodes = this.repository.allNodes;
        NodeListFilter listFilter = new NodeListFilter(4, null, 1);
        z8.g_2[] sortSources = {allNodes, this.nodesView, this.groupsView};
        // Unlike filteredNodes, this combination reads allNodes and has no selection input, so
        // changes to selectedNodeState never reach sortedNodes.
        this.sortedNodes = z8.d0_2.l(z8.d0_2.j(new q0.h_2(sortSources, listFilter), dispatcher), androidx.lifecycle.o0_2.j(this), z8.g0_2.a(), emptyList);
        this.nodes = z8.d0_2.l(allNodes, androidx.lifecycle.o0_2.j(this), z8.g0_2.a(), emptyList);
        this.statsState = z8.d0_2.l(this.repository.stats, androidx.lifecycle.o0_2.j(this), z8.g0_2.a(), emptyList);
        this.errorState = z8.d0_2.l(this.repository.errors, androidx.lifecycle.o0_2.j(this), z8.g0_2.a(), null);
        this.testResults = z8.d0_2.b(null);
        this.messageState = z8.d0_2.b(null);
        this.resultState = z8.d0_2.b(null);
        this.resultStateView = new z8.y_2(this.resultState);
        this.eventState = z8.d0_2.b(null);
        // eventFlow wraps this same channel object, so the strings that setSearchQuery sends are
        // what eventFlow carries.
        this.eventChannel = z8.d0_2.a(8, 0, 5);
        this.eventFlow = new z8.x_2(this.eventChannel);
        this.appContext = app.getApplicationContext();
        this.profiles = this.repository.profiles;
    }

    /**
     * The v6 message is chosen only when v6Count is positive. For example, counts 8, 2, 0 give the
     * two-number message and 8, 2, 3 give the three-number one.
     */
    public static final String formatTestCompleteStats(NodeTestViewModel nodeTestViewModel, Application application, int successCount, int failureCount, int v6Count) {
        if (v6Count > 0) {
            return application.getString(R.string.nodes_test_complete_stats_v6, Integer.valueOf(successCount),
                    Integer.valueOf(failureCount), Integer.valueOf(v6Count));
        }
        return application.getString(R.string.nodes_test_complete_stats, Integer.valueOf(successCount),
                Integer.valueOf(failureCount));
    }

    /**
     * Bit 2 of mask forces target to null and bit 4 forces tag to null, whatever was passed. For
     * example, mask 6 clears both and mask 0 keeps both, and type is always passed on unchanged.
     */
    public static void startTest$default(NodeTestViewModel nodeTestViewModel, String type, String target, String tag, int mask) {
        if ((mask & 2) != 0) {
            target = null;
        }
        if ((mask & 4) != 0) {
            tag = null;
        }
        g4.a_2 scope = androidx.lifecycle.o0_2.j(nodeTestViewModel);
        w8.c0_2.w(3, null, new c.i_2(type, nodeTestViewModel, target, tag, null, 6), scope);
    }

    /**
     * The sort type is not stored on this object; it is handed to an a9.e_2 task launched in the
     * view model's scope.
     */
    public final void setSortType(NodeSortType type) {
        g4.a_2 scope = androidx.lifecycle.o0_2.j(this);
        w8.c0_2.w(3, null, new a9.e_2(this, type, null, 16), scope);
    }

    public final void setSearchQuery(String searchKeyword) {
        // The query goes only to the event channel, so no field of the view model keeps it.
        this.eventChannel.q(searchKeyword);
    }

    public final void setBooleanFlag(boolean b) {
        this.repository.setBooleanFlag(b);
    }
}
