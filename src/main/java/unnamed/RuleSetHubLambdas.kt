/*
 * The restart lambdas of the composable functions in AndroidContextUtil.kt (the rule-set hub, its cards, the
 * search field and the tag chip) and the hub card's body, under the names those
 * functions construct. A restart lambda draws its function again with the same arguments and the changed flags
 * marked forced (bit 0), passed through remapChangedFlags (updateChangedFlags).
 */
package unnamed

import com.brivetia.ralsavo.model.HubRuleSet

/** RuleSetHubCard (kinds 0 and 1) and RuleSetHubCardContent (kind 2). */
class l23(
    private val set: HubRuleSet,
    private val downloading: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val downloaded: Boolean,
    private val changed: Int,
    private val kind: Int,
) : (f31, Int) -> Unit {
    override fun invoke(composer: f31, force: Int) {
        val flags = remapChangedFlags(changed or 1)
        if (kind == 2) {
            RuleSetHubCardContent(set, downloading, onPrimaryAction, onSecondaryAction, downloaded, composer, flags)
        } else {
            RuleSetHubCard(set, downloading, onPrimaryAction, onSecondaryAction, downloaded, composer, flags)
        }
    }
}

/** RuleSetHubHeader. */
class n23(
    private val set: HubRuleSet,
    private val downloading: Boolean,
    private val downloaded: Boolean,
    private val changed: Int,
) : (f31, Int) -> Unit {
    override fun invoke(composer: f31, force: Int) =
        RuleSetHubHeader(set, downloading, downloaded, composer, remapChangedFlags(changed or 1))
}

/** RuleSetHubActions (kind 13). */
class je(
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
) : (f31, Int) -> Unit {
    override fun invoke(composer: f31, force: Int) =
        RuleSetHubActions(onPrimaryAction, onSecondaryAction, composer, remapChangedFlags(changed or 1))
}

/** TagChip (kind 0). */
class o23(
    private val text: String,
    private val background: Long,
    private val content: Long,
    private val modifier: aw1?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("unused") private val kind: Int,
) : (f31, Int) -> Unit {
    override fun invoke(composer: f31, force: Int) =
        TagChip(text, background, content, modifier, composer, remapChangedFlags(changed or 1), defaults)
}

/** RuleSetHubScreen (kind 16). */
class ns1(
    private val navController: qz1,
    private val settingsViewModel: ec3?,
    private val hubViewModel: u23?,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (f31, Int) -> Unit {
    override fun invoke(composer: f31, force: Int) =
        RuleSetHubScreen(navController, settingsViewModel, hubViewModel, composer, remapChangedFlags(changed or 1))
}

/** SearchField (kind 2). */
class dr1(
    private val query: String,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
    private val onQueryChange: Function1<*, *>,
) : (f31, Int) -> Unit {
    override fun invoke(composer: f31, force: Int) =
        SearchField(query, onQueryChange, composer, remapChangedFlags(changed or 1))
}

/**
 * The hub card's body when it is drawn as a card (RuleSetHubCard's non-glass branch): the card content in a
 * column padded by 16, as the glass branch draws it.
 */
class m23(
    private val set: HubRuleSet,
    private val downloading: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val downloaded: Boolean,
) : Function3<Any?, f31, Int, Unit> {
    override fun invoke(scope: Any?, composer: f31, changed: Int) {
        if (composer.S(changed and 1, (changed and 17) != 16)) {
            val modifier = a84.N(xv1.a, 16.0f)
            val measurePolicy = qy.a(cm.c, mq2.u, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = xq.C(composer, modifier)
            composer.d0()
            if (composer.S) {
                composer.k(r30.b)
            } else {
                composer.m0()
            }
            o43.v(composer, measurePolicy, r30.f)
            o43.v(composer, localMap, r30.e)
            o43.v(composer, keyHash, r30.g)
            o43.s(composer, r30.h)
            o43.v(composer, materialized, r30.d)
            RuleSetHubCardContent(set, downloading, onPrimaryAction, onSecondaryAction, downloaded, composer, 0)
            composer.p(true)
        } else {
            composer.V()
        }
    }
}

/** RuleSetHubScreen's back action (kind 19): leaves the hub for the screen below it. */
class cl(
    private val navController: qz1,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ((navController as Any) as androidx.navigation.NavHostController).popBackStack()
    }
}
