/*
 * Wraps a Locale so that hashing and text form use its BCP 47 language tag; equals passes both
 * wrappers' tags to k_2.a.
 */
package app.locale;

import java.util.Locale;

import m8.k_2;

/**
 * Wrapper class for platform locale.
 */
public final class LocaleWrapper {
    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocaleWrapper)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return k_2.a(locale.toLanguageTag(), ((LocaleWrapper) other).locale.toLanguageTag());
    }

    @Override
    public int hashCode() {
        // Hashes the tag, so wrappers that equals treats as the same must have equal tags to keep
        // the hashCode contract.
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public String toString() {
        return locale.toLanguageTag();
    }
}
