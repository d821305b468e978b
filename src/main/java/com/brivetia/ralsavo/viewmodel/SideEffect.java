/*
 * Empty abstract class whose subclasses share only this type.
 */
package com.brivetia.ralsavo.viewmodel;

public abstract class SideEffect {

}
