/*
 * Generation B's container of a loading indicator under the liquid-glass style (bf1.I, libmap/W11.map;
 * ProfileComposables.LoadingIndicator and ComposeSlotLambda call it inside their glass branches): a glass
 * surface with 16 corners, as the profile editor's text field has, padded by 16.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun glassLoadingBox(composer: Composer): Modifier =
    LiquidGlassStyles.glassSurface(Modifier as ChainedModifier, CornerDefaults.cornersOf(16.0f), false, false, 8.0f, composer, 6, 110)
        .padding(16.dp)
