/*
 * Stateless starting ViewAction, published as the shared INSTANCE.
 */
package com.brivetia.ralsavo.viewmodel;

public final class ActionStarting extends ViewAction {
    public static final ActionStarting INSTANCE = new ActionStarting();
}
