/*
 * Maps Answer ordinals to switch case numbers: Yes gets 1 and every other constant gets 0.
 */
package unnamed;

// Switch table for Answer constants.
public abstract class AnswerSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[Answer.values().length];
        // The NoSuchFieldError is caught so that class loading still succeeds when Answer lacks
        // Yes at runtime.
        try {
            map[Answer.Yes.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        SWITCH_MAP = map;
    }
}
