package unnamed

import com.brivetia.ralsavo.model.AppThemeStyle

/**
 * The defaults of generation B's composition locals ([kind] of an R8-merged Function0): 8 is LiquidGlassStyles'
 * LocalGlassStyle (the settings' default style, so the glass helpers leave their input as it is until a style is
 * provided), 9 its LocalGlassBackdrop (none).
 */
class DefaultProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> AppThemeStyle.MATERIAL
        else -> null
    }
}
