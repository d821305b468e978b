/*
 * Stateless ImportUiState variant, with one shared instance compared by identity.
 */
package com.brivetia.ralsavo.viewmodel;

public final class ImportEmpty extends ImportUiState {

   public static final ImportEmpty INSTANCE;


   static {
      INSTANCE = new ImportEmpty();
   }
}
