/*
 * Holds one of two navigation callbacks, chosen by mode. Mode 0 takes a string and navigates to a
 * creation route built from it, while any other mode fills in navigation options.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileNavigationAction
               implements Function1 {
   public final int mode;
   public final TextStyleHolder owner;

   public ProfileNavigationAction(TextStyleHolder owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object p) {
      switch (mode) {
      case 0:
         String it = (String)p;
         it.getClass();
         owner.navigate("custom_profile_node_create/" + it, new NavOptionsLambda(11));
         return Unit.INSTANCE;
      default:
         NavOptionsBuilder builder = (NavOptionsBuilder)p;
         // Pops back to the graph's start destination, keeping that destination and saving state,
         // and asks for a single top instance with restored state.
         var nav = owner
         .host
            .getGraph()
         .startDestination
            .id;
         builder.getClass();
         builder.popUpTo(nav);
         builder.inclusive = false;
         builder.saveState = true;
         builder.launchSingleTop = true;
         builder.restoreState = true;
         return Unit.INSTANCE;
      }
   }
}
