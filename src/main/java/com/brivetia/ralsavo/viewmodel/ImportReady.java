package com.brivetia.ralsavo.viewmodel;

/**
 * Stateless import-ready state, shared as INSTANCE.
 */
public final class ImportReady extends ImportUiState {
    public static final ImportReady INSTANCE = new ImportReady();
}
