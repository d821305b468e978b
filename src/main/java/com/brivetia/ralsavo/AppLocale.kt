// The app language for MainActivity's base context. unnamed/AndroidContextUtil.kt holds the same function,
// applyAppLocale; that file does not compile yet (its Compose library copies wait for their library names), so
// libmap/holders.map sends ComposeHelpers2.wrapContext here until it does.
package com.brivetia.ralsavo

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import com.brivetia.ralsavo.model.AppLanguage
import java.util.Locale

/**
 * A context in the language the settings cached under "app_language_cache" (the AppLanguage name); SYSTEM, a
 * missing or an unknown name follow the system, whose Chinese locales become simplified Chinese, or traditional
 * for Hong Kong, Macao and Taiwan. The chosen locale also becomes the process default.
 */
fun applyAppLocale(context: Context): Context {
    val cached = runCatching {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("app_language_cache", null)
    }.getOrNull()
    val language = runCatching { AppLanguage.valueOf(cached ?: "") }.getOrDefault(AppLanguage.SYSTEM)
    val locale: Locale = when (language) {
        AppLanguage.SYSTEM -> {
            val system = LocaleList.getDefault().get(0)
            if (system.language.contains("zh")) {
                when (system.country.uppercase(Locale.ROOT)) {
                    "HK", "MO", "TW" -> Locale.TRADITIONAL_CHINESE
                    else -> Locale.SIMPLIFIED_CHINESE
                }
            } else {
                system
            }
        }
        AppLanguage.CHINESE -> Locale.SIMPLIFIED_CHINESE
        AppLanguage.ENGLISH -> Locale.ENGLISH
    }
    Locale.setDefault(locale)
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocales(LocaleList(locale))
    return context.createConfigurationContext(configuration)
}
