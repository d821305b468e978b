/*
 * Stateless stopped ViewAction, published as the shared INSTANCE.
 */
package com.brivetia.ralsavo.viewmodel;

public final class ActionStopped extends ViewAction {
    public static final ActionStopped INSTANCE = new ActionStopped();
}
