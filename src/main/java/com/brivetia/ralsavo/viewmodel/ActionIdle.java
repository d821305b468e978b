/*
 * Stateless idle ViewAction, published as the shared INSTANCE.
 */
package com.brivetia.ralsavo.viewmodel;

public final class ActionIdle extends ViewAction {
    public static final ActionIdle INSTANCE = new ActionIdle();
}
