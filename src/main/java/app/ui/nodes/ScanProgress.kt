package app.ui.nodes

import androidx.compose.runtime.mutableStateOf

/**
 * A scanned subscription address being fetched: [isLoading] while the download runs, [lastUrl] the address
 * taken (a second scan of it is ignored), [resultText] the content fetched.
 */
class ScanProgress {
    @Suppress("UNCHECKED_CAST")
    val isLoading: s0.z0_2<Any?> = mutableStateOf<Any?>(false) as s0.z0_2<Any?>

    var lastUrl: String? = null

    @Suppress("UNCHECKED_CAST")
    val resultText: s0.z0_2<Any?> = mutableStateOf<Any?>("") as s0.z0_2<Any?>
}
