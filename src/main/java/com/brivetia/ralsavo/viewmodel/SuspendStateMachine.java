/*
 * Saves the locals of ConnectionRepository.resolveCurrentNode across suspension points: strings,
 * nodes, line targets, settings, an outbound, a list and a flag, plus the last result and the
 * resume label. o stores the resumed result and re-enters resolveCurrentNode with this object as
 * its continuation.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.Outbound;

import d8.c_2;

import java.util.List;

public final class SuspendStateMachine extends c_2 {
    public String L$0;
    public String L$1;
    public NodeUi L$2;
    public NodeUi L$3;
    public NodeLineTarget L$4;
    public AppSettings L$5;
    public NodeLineTarget L$6;
    public String L$7;
    public String L$8;
    public Outbound L$9;
    public List L$10;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ConnectionRepository this$0;

    public SuspendStateMachine(ConnectionRepository connectionRepository, c_2 completion) {
        super(completion);
        this.this$0 = connectionRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering the suspend method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveCurrentNode(this);
    }
}
