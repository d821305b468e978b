/*
 * StateHolder built from a Gson instance; subclasses create primary and secondary Outbound objects
 * for a tag.
 */
package node.parser;

import com.google.gson.Gson;
import com.brivetia.ralsavo.model.Outbound;

public abstract class OutboundStateHolder extends StateHolder {
    public OutboundStateHolder(Gson gson) {
        super(gson);
    }
    public abstract Outbound createPrimaryOutbound(String tag);
    public abstract Outbound createSecondaryOutbound(String tag);
}
