/*
 * A single function object whose selector chooses among unrelated one-argument actions, each of
 * which uses isModuleTextRail as its flag. Selector 0 applies blur and dimensions to a
 * RenderLayer, 1 to 3 apply the flag to a ConfigChange, 4 evaluates a string, and 5 copies a
 * DataPlaneReadinessSnapshot with the flag. Selectors 6 to 23 pass the flag to matching
 * SettingsRepository functions, and any other value updates the VPN runtime state. The argument is
 * cast without a check to the type the selector expects, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed

import com.brivetia.ralsavo.ipc.DataPlaneReadinessSnapshot
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.repository.SettingsRepository

class DispatchingFunction(
    val selector: Int,
    val isModuleTextRail: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> { 
                val layer = p1 as RenderLayer
                // Intensity grows with layer size relative to scale. For example, minDimension 32
                // at scale 1f gives 32/64 = 0.5; sizes at or above 64 times the scale clamp to 1f,
                // and small layers never drop below 0.25f.
                val intensity = (SizeValue.minDimension(layer.size) / (layer.scale * 64f)).coerceIn(0.25f, 1f)
                GraphicsUtil.prepareLayer(layer)
                // The true flag uses a blur factor of 0.75 and dimensions 48 and 28; the false
                // flag uses 0.5, 40 and 60. All are multiplied by scale and intensity.
                if (isModuleTextRail) {
                    ComposeHelpers.applyBlur(layer, layer.scale * 0.75f * intensity)
                    val cxA = layer.scale * 48f * intensity
                    val cxB = layer.scale * 28f * intensity
                    ComposeUtils.applyDimensions(layer, cxA, cxB)
                } else {
                    ComposeHelpers.applyBlur(layer, layer.scale * 0.5f * intensity)
                    val cxA = layer.scale * 40f * intensity
                    val cxB = layer.scale * 60f * intensity
                    ComposeUtils.applyDimensions(layer, cxA, cxB)
                }
                // Side-effect branches return Unit so that every path yields a value.
                return Unit
            }
            1 -> { 
                val change = p1 as ConfigChange
                SettingsDelegates.applyFlag(change, isModuleTextRail)
                return Unit
            }
            // Selectors 1, 2 and 3 all make the same call.
            2 -> { SettingsDelegates.applyFlag(p1 as ConfigChange, isModuleTextRail); return Unit }
            3 -> { SettingsDelegates.applyFlag(p1 as ConfigChange, isModuleTextRail); return Unit }
            4 -> { return TextRules.evaluate(p1 as String, isModuleTextRail) }
            5 -> {
                val snapshot = p1 as DataPlaneReadinessSnapshot
                // Only the seventh property takes the flag; the others keep their current values
                return snapshot.copy(
                    snapshot.component1(),
                    snapshot.component2(),
                    snapshot.component3(),
                    snapshot.component4(),
                    snapshot.component5(),
                    snapshot.component6(),
                    isModuleTextRail
                )
            }
            // Each of these selectors goes to its own SettingsRepository function, whose name ends
            // in the selector's number.
            6 -> { return SettingsRepository.applyFlagCase6(isModuleTextRail, p1 as AppSettings) }
            7 -> { return SettingsRepository.applyFlagCase7(isModuleTextRail, p1 as AppSettings) }
            8 -> { return SettingsRepository.applyFlagCase8(isModuleTextRail, p1 as AppSettings) }
            9 -> { return SettingsRepository.applyFlagCase9(isModuleTextRail, p1 as AppSettings) }
            10 -> { return SettingsRepository.applyFlagCase10(isModuleTextRail, p1 as AppSettings) }
            11 -> { return SettingsRepository.applyFlagCase11(isModuleTextRail, p1 as AppSettings) }
            12 -> { return SettingsRepository.applyFlagCase12(isModuleTextRail, p1 as AppSettings) }
            13 -> { return SettingsRepository.applyFlagCase13(isModuleTextRail, p1 as AppSettings) }
            14 -> { return SettingsRepository.applyFlagCase14(isModuleTextRail, p1 as AppSettings) }
            15 -> { return SettingsRepository.applyFlagCase15(isModuleTextRail, p1 as AppSettings) }
            16 -> { return SettingsRepository.applyFlagCase16(isModuleTextRail, p1 as AppSettings) }
            17 -> { return SettingsRepository.applyFlagCase17(isModuleTextRail, p1 as AppSettings) }
            18 -> { return SettingsRepository.applyFlagCase18(isModuleTextRail, p1 as AppSettings) }
            19 -> { return SettingsRepository.applyFlagCase19(isModuleTextRail, p1 as AppSettings) }
            20 -> { return SettingsRepository.applyFlagCase20(isModuleTextRail, p1 as AppSettings) }
            21 -> { return SettingsRepository.applyFlagCase21(isModuleTextRail, p1 as AppSettings) }
            22 -> { return SettingsRepository.applyFlagCase22(isModuleTextRail, p1 as AppSettings) }
            23 -> { return SettingsRepository.applyFlagCase23(isModuleTextRail, p1 as AppSettings) }
            else -> {
                // Every selector outside 0 to 23, including negative ones, arrives here.
                return VpnStateStore.updateRuntimeState(isModuleTextRail, p1 as VpnStateStore.RuntimeStateSnapshot)
            }
        }
    }
}
