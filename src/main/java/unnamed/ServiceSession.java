/*
 * Defines the base for a session that launches, replaces and cancels jobs on a ChangeDispatcher.
 * It also exposes status flags, timeout, config and coroutine context, and manages tags,
 * listeners, handlers, flows and sources. Subclasses must supply every abstract member.
 */
package unnamed;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ServiceSession {
   /**
    * Empty by default, like onStop, onRegister and onUnregister, so subclasses override only the
    * lifecycle hooks they need.
    */
   public void onStart() {
   }

   public abstract SessionJob async(ChangeDispatcher dispatcher, TransactionKey key, Function2 block);

   public SessionState getState() {
      // Returns the shared default state held on DefaultSession unless a subclass overrides it.
      return DefaultSession.defaultState;
   }

   public void onRegister(SessionComposer composer) {
   }

   public void onStop() {
   }

   public void onUnregister(SessionComposer composer) {
   }

   public abstract boolean isActive();

   public abstract boolean isPaused();

   public abstract boolean isClosed();

   public abstract long getTimeout();

   public abstract SessionConfig getConfig();

   public abstract CoroutineContext getContext();

   public abstract boolean isRunning();

   public abstract void cancel(ChangeDispatcher dispatcher);

   public abstract FlowSource createFlow(FlowKey key);

   /**
    * Takes an existing job for the key and returns a SessionJob.
    */
   public abstract SessionJob replace(ChangeDispatcher dispatcher, TransactionKey key, SessionJob job);

   public abstract void setTags(Set tags);

   public abstract void setListener(SessionListener listener);

   public abstract void addHandler(ChangeListener handler);

   public abstract SourceHandle createSource(SourceConfig config);

   public abstract void removeHandler(ChangeListener handler);

   public abstract void launch(ChangeDispatcher dispatcher, Function2 block);
}
