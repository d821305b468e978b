/*
 * Snapshot-aware mutable int state that can also be written to a Parcel. Its value lives in a
 * chain of IntStateRecord objects headed by stateRecord. Reads go through qg3.readRecord for the
 * active snapshot. Writes obtain a writable record under qg3.syncLock and then report the write.
 * Parceling stores only the current int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;

public final class ParcelableIntState extends StateObjectBase implements Parcelable, SuccessResource, ValueHolder, ty1 {
    public static final Parcelable.Creator<ParcelableIntState> CREATOR = new ActivityResultCreator(12);
    public IntStateRecord stateRecord;

    public ParcelableIntState(int i) {
        AbstractSnapshot snapshot = qg3.activeSnapshot();
        IntStateRecord record = new IntStateRecord(snapshot.getId(), i);
        // Outside the root snapshot, a second record with id 1 and the same value is chained after
        // the first.
        if (!(snapshot instanceof RootSnapshot)) {
            record.next = new IntStateRecord(1L, i);
        }
        this.stateRecord = record;
    }

    @Override
    public final LinkedNode getFirstStateRecord() {
        return this.stateRecord;
    }

    @Override
    public final LinkedNode mergeRecords(LinkedNode linkedNode, LinkedNode linkedNode2, LinkedNode linkedNode3) {
        // Two conflicting writes merge only when the compared records hold the same value, and
        // then the second argument is kept; otherwise null signals that the conflict cannot be
        // merged.
        if (((IntStateRecord) linkedNode2).value == ((IntStateRecord) linkedNode3).value) {
            return linkedNode2;
        }
        return null;
    }

    @Override
    public final void prependStateRecord(LinkedNode linkedNode) {
        this.stateRecord = (IntStateRecord) linkedNode;
    }

    @Override
    public final ResourceMetadata getMergePolicy() {
        return IconPainter.defaultPolicy;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getIntValue() {
        return ((IntStateRecord) qg3.readRecord(this.stateRecord, this)).value;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    public final void setIntValue(int i) {
        AbstractSnapshot snapshot;
        IntStateRecord current = (IntStateRecord) qg3.latestRecord(this.stateRecord);
        // Writing the same value is skipped entirely, so setting 5 over 5 creates no record and
        // reports no write.
        if (current.value != i) {
            IntStateRecord record = this.stateRecord;
            synchronized (qg3.syncLock) {
                snapshot = qg3.activeSnapshot();
                ((IntStateRecord) qg3.writableRecord(record, this, snapshot, current)).value = i;
                Unit unit = Unit.INSTANCE;
            }
            // The write is reported only after the lock has been released.
            qg3.reportWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object obj) {
        setIntValue(((Number) obj).intValue());
    }

    public final String toString() {
        return "MutableIntState(value=" + ((IntStateRecord) qg3.latestRecord(this.stateRecord)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getIntValue());
    }
}
