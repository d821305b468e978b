/*
 * Writes a value received through k into one s0.s0_2 state holder, with the behaviour chosen by
 * the variant number. Variant 0 keeps text only if it is all digits. Variant 1 ignores its input
 * and stores Boolean.FALSE. Any other variant stores the value cast to String.
 */
package app.ui.rules;

public final class TextStateUpdater implements l8.c_2 {
    public final int variant;
    public final s0.s0_2 textState;

    public TextStateUpdater(s0.s0_2 textState, int variant) {
        this.variant = variant;
        this.textState = textState;
    }

    @Override
    public final Object k(Object value) {
        switch (this.variant) {
            case 0: {
                String text = (String) value;
                // Only accept input made of digits; empty input is accepted too
                boolean allDigits = true;
                // For example, "123" is stored, while "12a" stops the loop at 'a' and leaves the
                // state unchanged. A null value throws here, and Character.isDigit also accepts
                // non-ASCII Unicode digits.
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    if (!Character.isDigit(text.charAt(i))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    this.textState.setValue(text);
                }
                return x7.m_2.a;
            }
            case 1:
                // The incoming value is not read, so the same holder receives a Boolean here but
                // Strings in the other branches.
                this.textState.setValue(Boolean.FALSE);
                return x7.m_2.a;
            case 2:
                // A non-String value throws ClassCastException here; null passes the cast and is
                // stored.
                this.textState.setValue((String) value);
                return x7.m_2.a;
            case 3:
                this.textState.setValue((String) value);
                return x7.m_2.a;
            case 4:
                this.textState.setValue((String) value);
                return x7.m_2.a;
            case 5:
                this.textState.setValue((String) value);
                return x7.m_2.a;
            default:
                this.textState.setValue((String) value);
                return x7.m_2.a;
        }
    }
}
