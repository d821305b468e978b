package libmap;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DescriptionKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Bridges of helper G1's library names (the rules and dashboard screens of app.ui.rules.AppRulesKt). */
public final class G1Bridges {
    private G1Bridges() {}

    /** n0.c_2.y: the logs entry's icon on the dashboard. */
    public static ImageVector iconDescription() { return DescriptionKt.getDescription(Icons.Rounded.INSTANCE); }
}
