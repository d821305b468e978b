/*
 * The constructor chooses the mode. The Function1 form sets kind 0 and wraps the block in a
 * FunctionResolver that getState returns. The Function0 form sets kind 1, stores a default
 * metadata value and leaves getState to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DebouncedSource extends AsyncStateResolver {
    public final int kind;
    // A FunctionResolver for kind 0, the request metadata otherwise
    public final Object extra;

    public DebouncedSource(Function1 block) {
        super(new StateMapper(11));
        this.kind = 0;
        this.extra = new FunctionResolver(block);
    }

    @Override
    public final StateRequest toRequest(Object data) {
        switch (this.kind) {
            case 0:
                // Both modes flag the request by whether data is null; kind 0 sends no metadata.
                StateRequest request = new StateRequest(this, data, data == null, null, true);
                return request;
            default:
                return new StateRequest(this, data, data == null, (ResourceMetadata) this.extra, true);
        }
    }

    @Override
    public Resolver2 getState() {
        int i = this.kind;
        Object obj = this.extra;
        switch (i) {
            case 0:
                return (FunctionResolver) obj;
            default:
                return super.getState();
        }
    }

    public DebouncedSource(Function0 dataSource) {
        super(dataSource);
        this.kind = 1;
        this.extra = IconPainter.DEFAULT;
    }
}
