/*
 * A no-argument click callback that closes a dialog and records a profile as selected by writing
 * to two shared state holders. All four branches run the same steps, so the variant given to the
 * constructor does not change behavior.
 */
package app.ui2;

public final class ProfileSelectClick implements l8.a_2 {
    /**
     * Any int is accepted; 0, 1, 2 and every other value reach identical branches.
     */
    public final int variant;
    public final com.brivetia.ralsavo.model.ProfileUi profile;
    /**
     * Receives Boolean.FALSE on each invocation, so it must accept Boolean values.
     */
    public final s0.s0_2 showDialog;
    /**
     * Receives profile.getId(), written after the dialog flag has been cleared; a repeat click
     * writes the same id again.
     */
    public final s0.s0_2 selectedId;

    public ProfileSelectClick(com.brivetia.ralsavo.model.ProfileUi profileUi, s0.s0_2 showDialog, s0.s0_2 selectedId, int i) {
        this.variant = i;
        this.profile = profileUi;
        this.showDialog = showDialog;
        this.selectedId = selectedId;
    }

    // Hides the dialog and stores the clicked profile's id.
    @Override
    public final java.lang.Object invoke() {
        switch (this.variant) {
            case 0: {
                this.showDialog.setValue(Boolean.FALSE);
                java.lang.String id = this.profile.getId();
                this.selectedId.setValue(id);
                return x7.m_2.a;
            }
            case 1: {
                this.showDialog.setValue(Boolean.FALSE);
                java.lang.String id = this.profile.getId();
                this.selectedId.setValue(id);
                return x7.m_2.a;
            }
            case 2: {
                this.showDialog.setValue(Boolean.FALSE);
                java.lang.String id = this.profile.getId();
                this.selectedId.setValue(id);
                return x7.m_2.a;
            }
            default: {
                this.showDialog.setValue(Boolean.FALSE);
                java.lang.String id = this.profile.getId();
                this.selectedId.setValue(id);
                return x7.m_2.a;
            }
        }
    }
}
