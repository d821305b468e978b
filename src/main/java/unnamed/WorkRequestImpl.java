/*
 * Concrete WorkRequest that passes the id, work spec and tags unchanged to the superclass
 * constructor.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkRequestImpl extends WorkRequest {
    public WorkRequestImpl(UUID id, ConstraintsChange workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
