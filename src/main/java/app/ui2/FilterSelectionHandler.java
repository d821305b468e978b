/*
 * Applies a value chosen in the UI to three state holders, with variant deciding how the value is
 * read. Variant 0 stores a text into the include or exclude holder according to the current
 * FilterMode. Variant 3 copies an InstalledApp's package name and app name. The remaining variants
 * look up an entry by index in the list held by modeState, store its text in includeText and set
 * excludeText to false.
 */
package app.ui2;

import com.brivetia.ralsavo.model.FilterMode;
import com.brivetia.ralsavo.model.InstalledApp;

import java.util.List;

public final class FilterSelectionHandler implements l8.c_2 {
    public final int variant;
    public final s0.s0_2 modeState;
    public final s0.s0_2 includeText;
    public final s0.s0_2 excludeText;

    public FilterSelectionHandler(s0.s0_2 modeState, s0.s0_2 includeText, s0.s0_2 excludeText, int variant) {
        this.variant = variant;
        this.modeState = modeState;
        this.includeText = includeText;
        this.excludeText = excludeText;
    }

    @Override
    public final Object k(Object value) {
        switch (this.variant) {
            case 0:
                {
                    String text = (String) value;
                    // A null text fails here with a NullPointerException before any state is
                    // written.
                    text.getClass();
                    // Only FilterMode.INCLUDE writes includeText; every other mode, NONE included,
                    // writes excludeText.
                    if ((FilterMode) this.modeState.getValue() == FilterMode.INCLUDE) {
                        this.includeText.setValue(text);
                    } else {
                        this.excludeText.setValue(text);
                    }
                    break;
                }
            case 1:
                {
                    int index = (Integer) value;
                    // index must lie within the list held in modeState, or List.get throws before
                    // includeText changes. The entry's e field is cast to String.
                    String first = (String) ((x7.f_2) ((List) this.modeState.getValue()).get(index)).e;
                    this.includeText.setValue(first);
                    this.excludeText.setValue(Boolean.FALSE);
                    break;
                }
            case 2:
                {
                    int index = (Integer) value;
                    String first = (String) ((x7.f_2) ((List) this.modeState.getValue()).get(index)).e;
                    this.includeText.setValue(first);
                    this.excludeText.setValue(Boolean.FALSE);
                    break;
                }
            case 3:
                {
                    InstalledApp app = (InstalledApp) value;
                    app.getClass();
                    // Here modeState receives the package name, includeText the display name and
                    // excludeText false, in that order.
                    this.modeState.setValue(app.getPackageName());
                    this.includeText.setValue(app.getAppName());
                    this.excludeText.setValue(Boolean.FALSE);
                    break;
                }
            default:
                {
                    int index = (Integer) value;
                    String first = (String) ((x7.f_2) ((List) this.modeState.getValue()).get(index)).e;
                    this.includeText.setValue(first);
                    this.excludeText.setValue(Boolean.FALSE);
                    break;
                }
        }
        return x7.m_2.a;
    }
}
