/*
 * Import screen state that carries an error message; equality and hash code depend only on that
 * message.
 */
package com.brivetia.ralsavo.viewmodel;

public final class ImportError extends ImportUiState {
    public final String message;

    public ImportError(String str) {
        // getClass throws NullPointerException on a null argument, so a null message is rejected
        // here and never stored.
        str.getClass();
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportError)) {
            return false;
        }
        ImportError importError = (ImportError) obj;
        return m8.k_2.a(this.message, importError.message);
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
