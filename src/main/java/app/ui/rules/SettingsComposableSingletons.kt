/*
 * The traffic screen's clear button (SettingsScreenContent variant 3, beside the refresh button): the
 * clear icon; the button opens the clear-statistics dialog.
 */
package app.ui.rules

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R

object SettingsComposableSingletons {
    private val clearIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.DeleteSweep, contentDescription = stringResource(R.string.traffic_stats_clear_button))
    }

    // A composable lambda literal outside a composable is compiled to a ComposableLambdaImpl (a1.c_2).
    @JvmField
    val iconButtonContent: a1.c_2 = (clearIcon as Any) as a1.c_2
}
