/*
 * Restartable wrapper that calls BoxWrapperManager.ConnectionItem again with the captured
 * connection, content and modifier.
 */
package unnamed;

import com.brivetia.ralsavo.model.ClashConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectionItemLambda implements Function2 {
    public final Function0 content;
    public final ClashConnection connection;
    public final int changed;
    public final Modifier modifier;
    public final int kind;

    public ConnectionItemLambda(ClashConnection connection, Function0 content, Modifier trailingContent, int changed, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.content = content;
        // The constructor's third argument is stored and passed on as the item's modifier.
        this.modifier = trailingContent;
        this.changed = changed;
    }

    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        // Both branches make the identical call, so kind does not change what is drawn. In each
        // branch, the incoming flags argument is ignored, and the stored changed bits with bit 0
        // set are passed through bitSpread instead.
        switch (kind) {
            case 0: {
                int changedFlags = ComposeHelpers2.bitSpread(changed | 1);
                BoxWrapperManager.ConnectionItem(connection, content, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = ComposeHelpers2.bitSpread(changed | 1);
                BoxWrapperManager.ConnectionItem(connection, content, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
