/*
 * A zero-argument callback that sends one fixed value to onSelect, chosen by kind. Kind 0 sends
 * null, 1 sends an empty string, 2 through 5 send Subscription, File, Clipboard and QRCode, and
 * any other kind sends Custom.
 */
package app.ui.rules;

public final class ImportTypeSelectLambda implements l8.a_2 {
    public final int kind;
    public final l8.c_2 onSelect;

    public ImportTypeSelectLambda(l8.c_2 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 need an onSelect that accepts null or a String. ImportSourceSelector casts
        // its argument to ImportSource and calls getClass, so it fits only kinds 2 and up.
        switch (this.kind) {
            case 0:
                this.onSelect.k(null);
                return x7.m_2.a;
            case 1:
                this.onSelect.k("");
                return x7.m_2.a;
            case 2:
                this.onSelect.k(ImportSource.Subscription);
                return x7.m_2.a;
            case 3:
                this.onSelect.k(ImportSource.File);
                return x7.m_2.a;
            case 4:
                this.onSelect.k(ImportSource.Clipboard);
                return x7.m_2.a;
            case 5:
                this.onSelect.k(ImportSource.QRCode);
                return x7.m_2.a;
            default:
                this.onSelect.k(ImportSource.Custom);
                return x7.m_2.a;
        }
    }
}
