/*
 * Carries an error message as a ViewAction, with equality and hash code driven only by the message
 * text.
 */
package com.brivetia.ralsavo.viewmodel;

public final class ActionError extends ViewAction {
    public final String message;

    public ActionError(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is always equal; otherwise only another ActionError whose message equals
        // this one matches, and any other type is unequal.
        if (this != obj) {
            if (obj instanceof ActionError) {
                ActionError actionError = (ActionError) obj;
                if (this.message.equals(actionError.message)) {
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
