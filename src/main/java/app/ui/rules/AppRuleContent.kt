package app.ui.rules

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R

/** The rules screens' top-bar titles, as the composable lambdas HeaderContent hands the top bar. */
object AppRuleContent {
    /** Custom rules (HeaderContent kind 0). */
    @JvmField
    val headerTitle: a1.c_2 = title(R.string.custom_rules_title)

    /** Domain rules (HeaderContent kind 1). */
    @JvmField
    val alternateHeaderTitle: a1.c_2 = title(R.string.domain_rules_title)

    private fun title(id: Int): a1.c_2 {
        val content: @Composable () -> Unit = { Text(stringResource(id)) }
        return content as a1.c_2
    }
}
