/*
 * Common abstract base for the import states, with no members of its own. ImportEmpty and
 * ImportSuccessState extend it.
 */
package com.brivetia.ralsavo.viewmodel;

public abstract class ImportUiState {
}
