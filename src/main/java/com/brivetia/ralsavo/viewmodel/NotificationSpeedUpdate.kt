/*
 * Writes one boolean setting from a settings screen: the caller builds the object with a view
 * model, the new value and a variant number, then runs it as a suspend lambda in a coroutine.
 * invoke maps the variant to a SettingsVariantTransform code and hands that transform either
 * straight to the repository's dataStore.updateData or to its updateSettings. Only variant 12 goes
 * further, sending an Intent to RalsaVoService after the write so that a running service receives
 * the new value. The object holds nothing beyond its three constructor values, so each run repeats
 * the same write.
 */
package com.brivetia.ralsavo.viewmodel

import android.content.Intent
import android.util.Log
import com.brivetia.ralsavo.service.RalsaVoService
import app.config.SettingsVariantTransform
import kotlinx.coroutines.CoroutineScope
import com.brivetia.ralsavo.ipc.RalsaVoRemote as ServiceState

// One coroutine body shared by several settings toggles; `variant` picks the setting and the update path.
class NotificationSpeedUpdate(
    val viewModel: RuleSetViewModel,
    val enabled: Boolean,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java callers build it in, with the continuation slot of a suspend lambda (null). */
    constructor(viewModel: RuleSetViewModel, enabled: Boolean, completion: Any?, variant: Int) : this(viewModel, enabled, variant)

    /**
     * Each branch passes the same enabled value; only the transform code and the target differ.
     * For example, variant 3 becomes SettingsVariantTransform(2, enabled) through updateSettings.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Variants 0, 1, 8, 11, 12 and 16 call dataStore.updateData directly instead of
                // updateSettings; every other variant goes through updateSettings.
                viewModel.settingsRepository.dataStore.updateData(SettingsVariantTransform(15, enabled))
                return
            }
            1 -> {
                viewModel.settingsRepository.dataStore.updateData(SettingsVariantTransform(3, enabled))
                return
            }
            2 -> {
                // Transform codes do not equal the variant numbers (here variant 2 maps to code
                // 4), so adding a toggle means choosing both a free variant and its matching code.
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(4, enabled))
                return
            }
            3 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(2, enabled))
                return
            }
            4 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(5, enabled))
                return
            }
            5 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(13, enabled))
                return
            }
            6 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(11, enabled))
                return
            }
            7 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(9, enabled))
                return
            }
            8 -> {
                viewModel.settingsRepository.dataStore.updateData(SettingsVariantTransform(8, enabled))
                return
            }
            9 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(7, enabled))
                return
            }
            10 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(6, enabled))
                return
            }
            11 -> {
                viewModel.settingsRepository.dataStore.updateData(SettingsVariantTransform(10, enabled))
                return
            }
            12 -> {
                val context = viewModel.b
                // The value is stored first, so the stored setting changes whether or not the
                // service is reached afterwards.
                viewModel.settingsRepository.dataStore.updateData(SettingsVariantTransform(12, enabled))
                // Push the new value to the running service so its notification updates immediately.
                if (ServiceState.isRunning.value) {
                    try {
                        // The intent carries the new value itself in the setting_value_bool extra,
                        // so the service is handed it directly.
                        val intent = Intent(context, RalsaVoService::class.java)
                        intent.setAction("com.brivetia.ralsavo.UPDATE_SETTING")
                        intent.putExtra("setting_key", "show_notification_speed")
                        intent.putExtra("setting_value_bool", enabled)
                        context.startService(intent)
                        return
                    } catch (e: Exception) {
                        // Any exception from building or starting the intent is logged and
                        // swallowed, and the write above is not rolled back, so the stored value
                        // and what the service shows can then differ.
                        Log.e("SettingsViewModel", "Failed to update service setting", e)
                        return
                    }
                }
                // When the service is not running, only the stored value changes and no intent is
                // sent.
                return
            }
            13 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(0, enabled))
                return
            }
            14 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(17, enabled))
                return
            }
            15 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(16, enabled))
                return
            }
            16 -> {
                viewModel.settingsRepository.dataStore.updateData(SettingsVariantTransform(18, enabled))
                return
            }
            17 -> {
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(1, enabled))
                return
            }
            else -> {
                // Any variant outside 0 to 17, including negative values, falls here and writes
                // code 19.
                viewModel.settingsRepository.updateSettings(SettingsVariantTransform(19, enabled))
                return
            }
        }
    }
}
