/*
 * WorkRequest subclass that adds nothing of its own, passing its id, work spec and tags straight
 * to the superclass constructor.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class TaggedWorkInfo extends WorkRequest {
    public TaggedWorkInfo(UUID uuid, ConstraintsChange workSpec, Set tags) {
        super(uuid, workSpec, tags);
    }
}
