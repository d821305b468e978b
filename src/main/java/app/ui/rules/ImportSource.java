/*
 * Five import origins; reordering them changes each constant's ordinal.
 */
package app.ui.rules;

public enum ImportSource {
    Subscription,
    File,
    Clipboard,
    QRCode,
    Custom
}
