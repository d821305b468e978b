/*
 * Builds a ChannelImpl from the owner store and content, then copies the four lifecycle callbacks
 * set on the builder onto it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModelBuilder extends ChannelBase {
    public final ComposableContent content;
    public final ModelStore owner;
    public Function1 onEnter;
    public Function1 onExit;
    public Function1 onPause;
    public Function1 onResume;

    public ModelBuilder(ModelStore modelStore, String str, ComposableContent composableContent) {
        super(modelStore, str);
        this.owner = modelStore;
        this.content = composableContent;
    }

    @Override // unnamed.ChannelBase
    public final Channel2 build() {
        // The cast requires super.build to return a ChannelImpl, such as createNew supplies;
        // callbacks that were never assigned are copied as null.
        ChannelImpl channelImpl = (ChannelImpl) super.build();
        channelImpl.onEnter = this.onEnter;
        channelImpl.onExit = this.onExit;
        channelImpl.onResume = this.onResume;
        channelImpl.onPause = this.onPause;
        return channelImpl;
    }

    @Override // unnamed.ChannelBase
    public final Channel2 createNew() {
        return new ChannelImpl(this.owner, this.content);
    }
}
