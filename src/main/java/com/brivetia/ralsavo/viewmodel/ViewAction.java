package com.brivetia.ralsavo.viewmodel;

/**
 * Memberless base for ActionIdle, ActionStarting, ActionStopped and ActionError.
 */
public abstract class ViewAction {
}
