/*
 * Abstract holder of a final state field set at construction, either to
 * ComposeUpdater.createState(false, ComposeEmptyValue.DEFAULT) or to a given Gson instance;
 * subclasses define reading, setting, observing and resetting.
 */
package node.parser;

import com.google.gson.Gson;

import s.Listener;

import s0.ComposeEmptyValue;

import s0.ComposeUpdater;

public abstract class StateHolder {
    public abstract Object getState();

    public abstract Object getPending();

    public abstract void setState(Object obj);

    public abstract void observe(Listener listener);

    public abstract void reset();

    public final Object state;

    public StateHolder() {
        this.state = ComposeUpdater.createState(false, ComposeEmptyValue.DEFAULT);
    }

    public StateHolder(Gson gson) {
        this.state = gson;
    }
}
