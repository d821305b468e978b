package screens;

/**
 * The import sheet's option rows (proxyonly.ContentClickHandler kind 4) for the profiles tab's sheet: that class sits
 * in app/proxyonly under the package proxyonly, where Kotlin callers do not find it, so the sheet takes it from here.
 */
final class ImportOptions {
    private ImportOptions() {}

    /** The rows; a tap passes its ImportSource to [onSelect]. */
    static Object rows(Object onSelect) {
        return new proxyonly.ContentClickHandler(onSelect, 4);
    }
}
