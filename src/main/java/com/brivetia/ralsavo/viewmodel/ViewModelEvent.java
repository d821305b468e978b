/*
 * Empty abstract class serving as the event type; kind 0 of DashboardActions casts its input to
 * it.
 */
package com.brivetia.ralsavo.viewmodel;

public abstract class ViewModelEvent {

}
