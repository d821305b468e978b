/*
 * Declares a final OverlayBase subclass that adds no fields or methods of its own.
 */
package ui;

import overlay.OverlayBase;

public final class BadgeOverlayView extends OverlayBase {
}
