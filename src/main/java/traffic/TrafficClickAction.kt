/*
 * The traffic screen's refresh button (SettingsScreenContent variant 3): the statistics are loaded again.
 */
package traffic

import com.brivetia.ralsavo.viewmodel.TrafficViewModel

class TrafficClickAction(
    private val viewModel: TrafficViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = viewModel.loadTraffic()
}
