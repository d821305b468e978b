package com.brivetia.ralsavo.viewmodel;

/**
 * Stateless import state before any import, shared as INSTANCE.
 */
public final class ImportIdle extends ImportUiState {
    public static final ImportIdle INSTANCE = new ImportIdle();
}
