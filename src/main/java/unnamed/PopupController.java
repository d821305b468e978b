/*
 * Contract for a popup: read its anchor and visibility, and show or dismiss it.
 */
package unnamed;

public interface PopupController {
    PopupAnchor getAnchor();

    boolean isShowing();

    void dismiss();

    void show();
}
