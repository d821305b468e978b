package com.brivetia.ralsavo.viewmodel;

/**
 * Memberless base for LoadingState, ErrorState and SuccessState.
 */
public abstract class UiState {
}
