/*
 * Lays out a screen's content inside the padding values given to f, in one of two forms chosen by
 * which constructor built the object. Kind 0 draws one section card holding
 * DiagnosticsScreenContent for a RuntimeDiagnosticsViewModel. Kind 1 draws three section cards,
 * built from StateCardContent, SettingsToggleContent and SettingsScreenContent, with y.c_2.a calls
 * between them. Some fields change meaning between the forms: viewModelState and extraState each
 * hold a view model in one form and a state holder in the other, so f casts them separately per
 * kind.
 */
package app.ui.rules;

import app.ui2.ItemRowHelper;

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel;

public final class ScreenContent implements l8.f_2 {
    /**
     * Set to 0 by the constructor taking a RuntimeDiagnosticsViewModel and to 1 by the one taking
     * a RuleSetViewModel. Each value must stay tied to its constructor, because f casts fields by
     * kind.
     */
    public final int kind;
    /**
     * Holds the scrollState argument of either constructor, applied to the column modifier through
     * n0.c_2.S.
     */
    public final t.i1_2 innerPadding;
    /**
     * A RuntimeDiagnosticsViewModel for kind 0, an s0.s0_2 for kind 1.
     */
    public final Object viewModelState;
    public final s0.z1_2 state;
    public final s0.z1_2 hubState;
    /**
     * An s0.s0_2 for kind 0, a RuleSetViewModel for kind 1.
     */
    public final Object extraState;
    public final s0.z1_2 onNavigate;
    public final s0.z1_2 onClick;
    public final s0.z1_2 onEdit;
    public final s0.z1_2 onDelete;
    public final s0.z1_2 onToggle;
    public final s0.z1_2 onSave;

    /**
     * The nine state holders go, in order, to state, hubState, extraState, onNavigate, onClick,
     * onEdit, onDelete, onToggle and onSave.
     */
    public ScreenContent(t.i1_2 scrollState, RuntimeDiagnosticsViewModel diagnosticsViewModel, s0.s0_2 mutableState, s0.s0_2 mutableState2, s0.s0_2 mutableState3, s0.s0_2 mutableState4, s0.s0_2 mutableState5, s0.s0_2 mutableState6, s0.s0_2 mutableState7, s0.s0_2 mutableState8, s0.s0_2 mutableState9) {
        this.kind = 0;
        this.innerPadding = scrollState;
        this.viewModelState = diagnosticsViewModel;
        this.state = mutableState;
        this.hubState = mutableState2;
        this.extraState = mutableState3;
        this.onNavigate = mutableState4;
        this.onClick = mutableState5;
        this.onEdit = mutableState6;
        this.onDelete = mutableState7;
        this.onToggle = mutableState8;
        this.onSave = mutableState9;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                RuntimeDiagnosticsViewModel diagnosticsViewModel = (RuntimeDiagnosticsViewModel) viewModelState;
                s0.z1_2 extra = (s0.z1_2) extraState;
                y.k0 paddingValues = (y.k0) obj;
                s0.o_2 $composer = (s0.o_2) obj2;
                int $changed = (Integer) obj3;
                paddingValues.getClass();
                // Example: $changed 16 with $composer.f(paddingValues) false gives 18, and 18 &
                // 0x13 is 18, so when C() is true only P() runs. With f true, the value is 20, and
                // 20 & 0x13 is 16, so the body runs. When bit 2 or 4 is already set in $changed, f
                // is not called.
                if (((($changed & 6) == 0 ? $changed | ($composer.f(paddingValues) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.C()) {
                    $composer.P();
                } else {
                    // The modifier is built from the inside out: b_2.c, a_2.i with the padding
                    // values, n0.c_2.S with innerPadding, a_2.j with 16, then y.c_2.f. Kind 1
                    // builds the same chain in two steps.
                    e1.q_2 columnModifier = y.c_2.f(androidx.compose.foundation.layout.a_2.j(n0.c_2.S(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c,
                            paddingValues), innerPadding), 16));
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, $composer, 0);
                    int keyHash = $composer.P;
                    a1.f_2 localMap = $composer.m();
                    e1.q_2 materialized = e1.a_2.c(columnModifier, $composer);
                    d2.j.a.getClass();
                    d2.n_2 constructor = d2.i_2.b;
                    $composer.Y();
                    if ($composer.O) {
                        $composer.l(constructor);
                    } else {
                        $composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, $composer);
                    s0.d_2.U(localMap, d2.i_2.d, $composer);
                    d2.h_2 setCompositeKeyHash = d2.i_2.f;
                    if ($composer.O || !m8.k_2.a($composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, $composer, keyHash, setCompositeKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, $composer);
                    // A new DiagnosticsScreenContent is created on each full run and wrapped by
                    // a1.h_2.b with a fixed key. It receives the view model and all nine holders,
                    // with extraState cast to s0.z1_2.
                    ItemRowHelper.SectionCard(null, null,
                            a1.h_2.b(-27516287,
                            new DiagnosticsScreenContent(diagnosticsViewModel, state, hubState, extra, onNavigate, onClick, onEdit, onDelete, onToggle, onSave, 0), $composer), $composer, 384, 3);
                    // Closes the block opened by Y() above. The card is its only content.
                    $composer.p(true);
                }
                return x7.m_2.a;
            }
            default: {
                // These casts match only the second constructor's field types, which f guarantees
                // by reaching this branch only for kind 1.
                s0.s0_2 viewModelMutable = (s0.s0_2) viewModelState;
                s0.s0_2 hubMutable = (s0.s0_2) hubState;
                RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) extraState;
                s0.s0_2 navigateState = (s0.s0_2) onNavigate;
                s0.s0_2 clickState = (s0.s0_2) onClick;
                s0.s0_2 editState = (s0.s0_2) onEdit;
                s0.s0_2 deleteState = (s0.s0_2) onDelete;
                s0.s0_2 toggleState = (s0.s0_2) onToggle;
                s0.s0_2 saveState = (s0.s0_2) onSave;
                y.k0 paddingValues = (y.k0) obj;
                s0.o_2 $composer = (s0.o_2) obj2;
                int $changed = (Integer) obj3;
                paddingValues.getClass();
                if (((($changed & 6) == 0 ? $changed | ($composer.f(paddingValues) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.C()) {
                    $composer.P();
                } else {
                    e1.q_2 scrollModifier = n0.c_2.S(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c,
                            paddingValues), innerPadding);
                    // 16 serves both as the outer padding and as the value given to b_2.g for each
                    // y.c_2.a call between cards.
                    float spacing = 16;
                    e1.q_2 columnModifier = y.c_2.f(androidx.compose.foundation.layout.a_2.j(scrollModifier, spacing));
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, $composer, 0);
                    int keyHash = $composer.P;
                    a1.f_2 localMap = $composer.m();
                    e1.q_2 materialized = e1.a_2.c(columnModifier, $composer);
                    d2.j.a.getClass();
                    d2.n_2 constructor = d2.i_2.b;
                    $composer.Y();
                    if ($composer.O) {
                        $composer.l(constructor);
                    } else {
                        $composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, $composer);
                    s0.d_2.U(localMap, d2.i_2.d, $composer);
                    d2.h_2 setCompositeKeyHash = d2.i_2.f;
                    if ($composer.O || !m8.k_2.a($composer.L(), keyHash)) {
                        a5.a_2.l(keyHash, $composer, keyHash, setCompositeKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, $composer);
                    // All three cards share state. The first also takes viewModelState and
                    // hubState, the second the RuleSetViewModel and onNavigate, and the third the
                    // click, edit, delete, toggle and save holders. Each is wrapped by a1.h_2.b
                    // with its own fixed key.
                    ItemRowHelper.SectionCard(null, null, a1.h_2.b(785944820, new StateCardContent(state, viewModelMutable, hubMutable, 1), $composer), $composer, 384, 3);
                    e1.n_2 modifierCompanion = e1.n_2.a;
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacing), $composer);
                    ItemRowHelper.SectionCard(null, null, a1.h_2.b(-820627093, new SettingsToggleContent(ruleSetViewModel, state, navigateState, 1), $composer), $composer, 384, 3);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacing), $composer);
                    ItemRowHelper.SectionCard(null, null, a1.h_2.b(994860396, new SettingsScreenContent(state, clickState, editState, deleteState, toggleState, saveState), $composer), $composer, 384, 3);
                    $composer.p(true);
                }
                return x7.m_2.a;
            }
        }
    }

    /**
     * Maps its first three holders to state, viewModelState and hubState, and the RuleSetViewModel
     * to extraState. The last six holders fill onNavigate through onSave in the same order as the
     * other constructor.
     */
    public ScreenContent(t.i1_2 scrollState, s0.s0_2 mutableState, s0.s0_2 mutableState2, s0.s0_2 mutableState3, RuleSetViewModel ruleSetViewModel, s0.s0_2 mutableState4, s0.s0_2 mutableState5, s0.s0_2 mutableState6, s0.s0_2 mutableState7, s0.s0_2 mutableState8, s0.s0_2 mutableState9) {
        this.kind = 1;
        this.innerPadding = scrollState;
        this.state = mutableState;
        this.viewModelState = mutableState2;
        this.hubState = mutableState3;
        this.extraState = ruleSetViewModel;
        this.onNavigate = mutableState4;
        this.onClick = mutableState5;
        this.onEdit = mutableState6;
        this.onDelete = mutableState7;
        this.onToggle = mutableState8;
        this.onSave = mutableState9;
    }
}
