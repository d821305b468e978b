/*
 * Value holder pairing an incoming Intent with a numeric id. Equality and hashing cover both
 * fields, so two events with equal Intents but different ids are not equal.
 */
package app.ui.main;

import android.content.Intent;

public final class MainIntentEvent {
    public final Intent intent;
    public final long eventId;

    public MainIntentEvent(long eventId, Intent intent) {
        this.eventId = eventId;
        this.intent = intent;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainIntentEvent)) {
            return false;
        }
        MainIntentEvent mainIntentEvent = (MainIntentEvent) other;
        // intent must be non-null, because both equals and hashCode call methods on it.
        return this.eventId == mainIntentEvent.eventId && this.intent.equals(mainIntentEvent.intent);
    }

    public final int hashCode() {
        return this.intent.hashCode() + (Long.hashCode(this.eventId) * 31);
    }

    public final String toString() {
        return "MainIntentEvent(id=" + this.eventId + ", intent=" + this.intent + ")";
    }
}
