/*
 * An ImportSource carrying an error message. Two instances are equal, and hash alike, exactly when
 * their messages are equal, and toString renders as Error(message=...).
 */
package app.config;

import app.vpn.TextBuilder;

public final class ErrorState extends ImportSource {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorState) && this.message.equals(((ErrorState) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return TextBuilder.append(new StringBuilder("Error(message="), this.message, ')');
    }
}
