/*
 * The trailing content of the latency test URL row in SettingsSectionsLambda's routing section (kind 2, the only
 * kind its caller builds): the URL of the current AppSettings the holder gives.
 */
package unnamed;

import com.brivetia.ralsavo.model.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TestUrlContent implements Function2 {
    public final ValueHolder settings;
    public final int kind;

    public TestUrlContent(ValueHolder settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SettingsRowContentsKt.LatencyTestUrlValue(((AppSettings) settings.getValue()).getLatencyTestUrl(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
