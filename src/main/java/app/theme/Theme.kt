/*
 * The app's Material 3 theme. The main screen draws everything inside AppTheme, with the mode the
 * settings hold (SYSTEM follows the device); the settings' style is provided to the liquid-glass helpers.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.config.AppContainer
import com.brivetia.ralsavo.model.AppThemeMode
import unnamed.LiquidGlassStyles

/**
 * Only these roles are set; every other role keeps the defaults of lightColorScheme.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF1E6FD9),
    onPrimary = Color.White,
    secondary = Color(0xFF4A6572),
    background = Color(0xFFF7F9FC),
    onBackground = Color(0xFF1A1C1E),
    surface = Color.White,
    onSurface = Color(0xFF1A1C1E),
    onSurfaceVariant = Color(0xFF44474E),
)

/**
 * The dark counterpart of LightColors overrides the same roles, and every other role keeps the
 * defaults of darkColorScheme.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF9CC4FF),
    onPrimary = Color(0xFF00315F),
    secondary = Color(0xFFB1CAD6),
    background = Color(0xFF111318),
    onBackground = Color(0xFFE2E2E6),
    surface = Color(0xFF1A1C20),
    onSurface = Color(0xFFE2E2E6),
    onSurfaceVariant = Color(0xFFC4C6CF),
)

@Composable
fun AppTheme(mode: AppThemeMode, content: @Composable () -> Unit) {
    // LIGHT and DARK fix the scheme, while any other mode, such as SYSTEM, follows
    // isSystemInDarkTheme, so the theme switches with the device setting.
    val dark = when (mode) {
        AppThemeMode.LIGHT -> false
        AppThemeMode.DARK -> true
        else -> isSystemInDarkTheme()
    }
    // The container's settings are read as state, so a change of appThemeStyle recomposes the
    // theme with the new style.
    val style = AppContainer.getInstance(LocalContext.current).settings.collectAsState().value.appThemeStyle
    // The style is provided around MaterialTheme, so anything in content can read LocalGlassStyle.
    CompositionLocalProvider(LiquidGlassStyles.LocalGlassStyle provides style) {
        MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
    }
}
