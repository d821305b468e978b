/*
 * Constraint controller whose kind picks which WorkSpec constraint it checks and how a tracked
 * value violates it: 0 charging, 1 battery not low, 2 connected network, 3 unmetered network, any
 * other storage not low. Each constructor fixes kind and priority.
 */
package unnamed;

import android.os.Build;

public final class NetworkConstraintController extends ConstraintBase {
   public final int kind;
   public final int priority;

   public NetworkConstraintController(ConstraintTracker tracker, int kind) {
      super(tracker);
      this.kind = kind;
      // getClass here only rejects a null tracker with an exception.
      tracker.getClass();
      switch(kind) {
         // Kind 4 gets priority 9, every other kind 6.
         case 4:
            this.priority = 9;
            return;
         default:
            this.priority = 6;
            return;
      }
   }

   /**
    * Always kind 1 with priority 5.
    */
   public NetworkConstraintController(BatteryNotLowTracker tracker) {
      super(tracker);
      this.kind = 1;
      tracker.getClass();
      this.priority = 5;
   }

   public NetworkConstraintController(NetworkStateTracker tracker, int kind) {
      super(tracker);
      this.kind = kind;
      tracker.getClass();
      // Every kind passed here gets priority 7.
      switch(kind) {
         case 3:
            this.priority = 7;
            return;
         default:
            this.priority = 7;
            break;
      }

   }

   @Override
   public boolean hasConstraint(WorkSpec spec) {
      int kind = this.kind;
      spec.getClass();
      // Kinds 2 and 3 compare requiredNetworkType exactly, so a spec requiring UNMETERED is not
      // picked up by a kind 2 controller.
      switch(kind) {
         case 0:
            return spec.constraints.requiresCharging;
         case 1:
            return spec.constraints.requiresBatteryNotLow;
         case 2:
            return spec.constraints.requiredNetworkType == NetworkType.CONNECTED;
         case 3:
            return spec.constraints.requiredNetworkType == NetworkType.UNMETERED;
         default:
            return spec.constraints.requiresStorageNotLow;
      }
   }

   @Override
   public int getPriority() {
      int kind = this.kind;
      int priority;
      // Every branch returns the priority fixed by the constructor.
      switch(kind) {
         case 0:
            priority = this.priority;
            return priority;
         case 1:
            priority = this.priority;
            return priority;
         case 2:
            priority = this.priority;
            return priority;
         case 3:
            priority = this.priority;
            return priority;
         default:
            priority = this.priority;
            return priority;
      }
   }

   @Override
   public boolean isViolated(Object value) {
      int kind = this.kind;
      boolean enabled;
      // Boolean kinds are violated when the tracked value is false; the cast throws if a
      // non-Boolean arrives.
      switch(kind) {
         case 0:
            enabled = (Boolean)value;
            if (!enabled) {
               return true;
            }

            return false;
         case 1:
            enabled = (Boolean)value;
            if (!enabled) {
               return true;
            }

            return false;
         case 2:
            NetworkState connectedState = (NetworkState)value;
            connectedState.getClass();
            boolean violated = false;
            // Kind 2 is violated when blocked, disconnected, or on API 26 and above when not
            // validated; below 26 validation is ignored.
            if (connectedState.isBlocked || !connectedState.isConnected || Build.VERSION.SDK_INT >= 26 && !connectedState.isValidated) {
               violated = true;
            }

            return violated;
         case 3:
            NetworkState unmeteredState = (NetworkState)value;
            unmeteredState.getClass();
            // Kind 3 is violated when disconnected, metered or blocked; validation is not checked.
            if (!unmeteredState.isConnected) {
               return true;
            }

            if (unmeteredState.isMetered) {
               return true;
            }

            if (unmeteredState.isBlocked) {
               return true;
            }

            return false;
         default:
            enabled = (Boolean)value;
            if (!enabled) {
               return true;
            }

            return false;
      }
   }
}
