/*
 * Screen state that carries an error message, with equality and hash code driven only by the
 * message text.
 */
package com.brivetia.ralsavo.viewmodel;

public final class ErrorState extends UiState {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is always equal; otherwise only another ErrorState with an equal message
        // matches.
        if (this != obj) {
            if (obj instanceof ErrorState) {
                ErrorState errorState = (ErrorState) obj;
                if (this.message.equals(errorState.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return r.o_2.h(new StringBuilder("Error(message="), this.message, ')');
    }
}
