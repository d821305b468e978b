/*
 * Immutable import result holding two counts, for profiles and nodes, and one flag for settings.
 * equals, hashCode and toString all use exactly these three fields.
 */
package com.brivetia.ralsavo.viewmodel;

import hashing.HashCodes;
import text.StringBuilders;

public final class ImportSuccessState extends ImportUiState {

   public final int nodesImported;
   public final boolean settingsImported;
   public final int profilesImported;


   /**
    * The constructor takes profiles, nodes, then settings, which differs from the order the fields
    * are declared in.
    */
   public ImportSuccessState(int profilesImported, int nodesImported, boolean settingsImported) {
      super();
      this.profilesImported = profilesImported;
      this.nodesImported = nodesImported;
      this.settingsImported = settingsImported;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImportSuccessState importSuccessState)) {
         return false;
      } else {
         if (this.profilesImported != importSuccessState.profilesImported) {
            return false;
         }
         if (this.nodesImported != importSuccessState.nodesImported) {
            return false;
         }
         // Two results are equal only when both counts and the flag all match, e.g. (2, 5, true)
         // differs from (2, 5, false).
         return this.settingsImported == importSuccessState.settingsImported;
      }
   }

   @Override
   public final int hashCode() {
      // Combines all three fields that equals checks, so equal instances give equal hashes.
      return Boolean.hashCode(this.settingsImported) + HashCodes.combine(this.nodesImported, Integer.hashCode(this.profilesImported) * 31, 31);
   }

   @Override
   public final String toString() {
      // The text starts with the label Success, not the class name, and then lists the fields in
      // constructor order.
      return StringBuilders.finish(new StringBuilder("Success(profilesImported=").append(this.profilesImported).append(", nodesImported=").append(this.nodesImported)
            .append(", settingsImported="), this.settingsImported, ')');
   }
}
