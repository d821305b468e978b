/*
 * Helpers that move locale lists between Configuration objects, the process default and LocaleSet,
 * always converting through language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static void copyLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        // When the first and second configurations already have equal locales, the target is left
        // untouched; otherwise the target receives the second one's list and its legacy locale
        // field.
        if (locales.equals(locales2)) {
            return;
        }
        configuration3.setLocales(locales2);
        configuration3.locale = configuration2.locale;
    }

    public static LocaleSet getAppLocales(Configuration configuration) {
        LocaleList locales = configuration.getLocales();
        return LocaleSet.fromLanguageTags(locales.toLanguageTags());
    }

    public static void setDefaultLocales(LocaleSet localeSet) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeSet.impl.localeList.toLanguageTags()));
    }

    public static void setLocales(Configuration configuration, LocaleSet localeSet) {
        configuration.setLocales(LocaleList.forLanguageTags(localeSet.impl.localeList.toLanguageTags()));
    }
}
