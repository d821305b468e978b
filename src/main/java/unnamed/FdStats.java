/*
 * Tallies file descriptors from the text of their link targets, such as "socket:[…]", "pipe:[…]"
 * or "anon_inode:…". recordFd is called once per descriptor and adds to the counters, sets and
 * maps in this object. Socket targets are matched by inode against a caller-supplied SocketDetail
 * map to count protocols and protocol:state pairs. toSummary then copies everything into an
 * FdSummary. Nothing is reset between calls, so one instance covers exactly one pass.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class FdStats {

    public int socketCount = 0;
    public int ordinaryFileCount = 0;
    public int eventfdCount = 0;
    public int eventpollCount = 0;
    public int timerfdCount = 0;
    public int pipeCount = 0;
    public int deviceCount = 0;
    public int anonInodeCount = 0;
    public int unknownCount = 0;
    public int nullCount = 0;
    public int unmatchedCount = 0;

    public final LinkedHashSet<String> socketInodes = new LinkedHashSet<>();
    public final LinkedHashMap<String, Integer> protocolCounts = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> protocolStateCounts = new LinkedHashMap<>();

    /**
     * socketCount counts every socket descriptor, while socketInodes.size() counts distinct
     * non-blank inodes, so two descriptors sharing an inode give 2 and 1. A protocol never seen is
     * reported as 0. The sockets argument is sorted before it goes to CollectionsKt.p with ";".
     * The protocol:state map is key-sorted and each entry is formatted through
     * EntryLabelLambda(18).
     */
    public FdSummary toSummary(LinkedHashSet<String> sockets) {
        FdSummary summary = new FdSummary(
                socketCount,
                socketInodes.size(),
                anonInodeCount,
                eventfdCount,
                eventpollCount,
                timerfdCount,
                pipeCount,
                deviceCount,
                unknownCount,
                ordinaryFileCount,
                protocolCounts.containsKey("tcp") ? (int) protocolCounts.get("tcp") : 0,
                protocolCounts.containsKey("tcp6") ? (int) protocolCounts.get("tcp6") : 0,
                protocolCounts.containsKey("udp") ? (int) protocolCounts.get("udp") : 0,
                protocolCounts.containsKey("udp6") ? (int) protocolCounts.get("udp6") : 0,
                protocolCounts.containsKey("raw") ? (int) protocolCounts.get("raw") : 0,
                protocolCounts.containsKey("raw6") ? (int) protocolCounts.get("raw6") : 0,
                protocolCounts.containsKey("unix") ? (int) protocolCounts.get("unix") : 0,
                protocolCounts.containsKey("netlink") ? (int) protocolCounts.get("netlink") : 0,
                protocolCounts.containsKey("packet") ? (int) protocolCounts.get("packet") : 0,
                unmatchedCount,
                nullCount,
                CollectionsKt.p(CollectionsKt.sorted(sockets), ";", null, null, null, 62),
                CollectionsKt.p(
                        MapsKt.toSortedMap(protocolStateCounts).entrySet(),
                        ";",
                        null,
                        null,
                        new EntryLabelLambda(18),
                        30
                ));
        return summary;
    }

    public void recordFd(String target, LinkedHashMap<String, SocketDetail> socketDetailMap) {
        // A null target is counted both here and, through the UNKNOWN kind below, in unknownCount.
        if (target == null) {
            nullCount++;
        }

        FdClassifier classifier = FdClassifiers.DEFAULT;
        FdKind kind = FdKind.UNKNOWN;

        // The first test that matches decides the kind, so a target that would pass several tests
        // gets the earliest kind in this chain.
        if (target == null) {
            kind = FdKind.UNKNOWN;
        } else if (StringsKt.b0(target, "socket:[")) {
            kind = FdKind.SOCKET;
        } else if (StringsKt.b0(target, "anon_inode:")) {
            kind = FdKind.ANON_INODE;
        } else if (StringsKt.b0(target, "pipe:[")) {
            kind = FdKind.PIPE;
        } else if (StringsKt.b0(target, "/dev/")) {
            kind = FdKind.DEVICE;
        } else if (StringsKt.a0(target, '/')) {
            kind = FdKind.ORDINARY_FILE;
        } else {
            kind = FdKind.UNKNOWN;
        }

        switch (kind) {
            case SOCKET:
                String linkText = target == null
                        ? ""
                        : target;

                socketCount++;

                // substringAfter returns "" when the target has no '[', so the inode text can be
                // blank.
                String socketInode = StringsKt.i0(
                        StringsKt.substringAfter(linkText, '[', ""),
                        ']'
                );

                // A blank inode is left out of socketInodes but is still looked up below, where it
                // usually counts as unmatched.
                if (!StringsKt.isBlank(socketInode)) {
                    socketInodes.add(socketInode);
                }

                // When an inode has no SocketDetail entry, only unmatchedCount grows and no
                // protocol tally changes.
                SocketDetail socketDetail = socketDetailMap.get(socketInode);

                if (socketDetail == null) {
                    unmatchedCount++;
                } else {
                    // The key takes the form "protocol:state", so the same protocol in two states
                    // makes two entries.
                    String protocolState = StringConcat.concat(
                            socketDetail.protocol,
                            ":",
                            socketDetail.state
                    );
                    // getOrDefault makes the first sighting of a protocol store 1.
                    protocolCounts.put(socketDetail.protocol,
                            protocolCounts.getOrDefault(socketDetail.protocol, 0) + 1);

                    protocolStateCounts.put(
                            protocolState,
                            protocolStateCounts.getOrDefault(protocolState, 0) + 1
                    );

                }
                break;
            case ANON_INODE:
                anonInodeCount++;

                // At most one subtype is counted, and eventfd is checked first. An anon inode
                // matching none of the three names adds only to anonInodeCount.
                if (StringsKt.q(target == null ? "" : target, "eventfd")) {
                    eventfdCount++;
                } else if (StringsKt.q(target == null ? "" : target, "eventpoll")) {
                    eventpollCount++;
                } else if (StringsKt.q(target == null ? "" : target, "timerfd")) {
                    timerfdCount++;
                }
                break;
            case PIPE:
                pipeCount++;
                break;
            case DEVICE:
                deviceCount++;
                break;
            case ORDINARY_FILE:
                ordinaryFileCount++;
                break;
            case UNKNOWN:
                unknownCount++;
                break;
            default:
                // No branch reaches this case, because every FdKind value is handled above.
                BranchErrors.noBranchMatched();
                break;
        }
    }
}
