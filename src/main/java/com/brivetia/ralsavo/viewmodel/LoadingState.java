/*
 * Screen state that carries the text shown while loading; equality and hash code depend only on
 * that text.
 */
package com.brivetia.ralsavo.viewmodel;

public final class LoadingState extends UiState {
    public final String message;

    public LoadingState(String str) {
        // getClass throws NullPointerException on a null argument, so message is never null after
        // construction.
        str.getClass();
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return m8.k_2.a(this.message, loadingState.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return r.o_2.h(new StringBuilder("Loading(message="), this.message, ')');
    }
}
