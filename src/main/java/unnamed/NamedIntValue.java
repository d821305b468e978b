/*
 * Adds a name and an optional int to the code held by IntValue. hasFlag is true only when the
 * three-argument constructor supplied the value, otherwise value is 0.
 */
package unnamed;

public final class NamedIntValue
     extends IntValue {
   public final String name;
   public final boolean hasFlag;
   public final int value;

   public NamedIntValue(int code, String name) {
      super(code);
      this.name = name;
      hasFlag = false;
      value = 0;
   }

   public NamedIntValue(String name, int code, int value) {
      super(code);
      hasFlag = true;
      this.value = value;
      this.name = name;
   }
}
