/*
 * Holds one static table that maps each ConnectionState ordinal to a fixed case number: Idle 1,
 * Error 2, Connecting 3, Connected 4, Disconnecting 5.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.ConnectionState;

public abstract class ConnectionStateSwitchMap {

   public static final int[] $SwitchMap$com$kunk$ralsavo$model$ConnectionState;

   static {
      // The table is sized by values().length so every ordinal has a slot. A constant not listed
      // below, or one that raises NoSuchFieldError, reads as 0.
      int[] map = new int[ConnectionState.values().length];
      try {
         map[ConnectionState.Idle.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConnectionState.Error.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConnectionState.Connecting.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConnectionState.Connected.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConnectionState.Disconnecting.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$kunk$ralsavo$model$ConnectionState = map;
   }
}
