/*
 * Function1 that applies a toggle event to a ConfigChange. When the event's action is a toggle
 * with a non-null value, it sets the state to On or Off to match and returns true. Otherwise it
 * changes nothing and returns false. Both kinds run the same steps.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleStateHandler implements Function1 {
    public final int kind;
    public final ConfigChange target;

    public ToggleStateHandler(ConfigChange configChange, int kind) {
        this.kind = kind;
        this.target = configChange;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = null;
        ConfigChange configChange = this.target;
        switch (this.kind) {
            case 0:
                ActionEvent event = (ActionEvent) obj;
                // bool stays null for actions that are not toggles, which makes the result false.
                if (event.action.isToggle()) {
                    bool = event.action.getToggleValue();
                }
                if (bool != null) {
                    ToggleSemantics.setState(configChange, bool.booleanValue() ? ConnectionState.On : ConnectionState.Off);
                }
                return Boolean.valueOf(bool != null);
            default:
                ActionEvent otherEvent = (ActionEvent) obj;
                if (otherEvent.action.isToggle()) {
                    bool = otherEvent.action.getToggleValue();
                }
                if (bool != null) {
                    ToggleSemantics.setState(configChange, bool.booleanValue() ? ConnectionState.On : ConnectionState.Off);
                }
                return Boolean.valueOf(bool != null);
        }
    }
}
