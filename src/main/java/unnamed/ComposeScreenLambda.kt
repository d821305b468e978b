/*
 * Supplies the composable bodies for several screens through one function object, chosen by an
 * integer index, so that one class can back many content slots. Every instance holds a shared
 * StateHolder, and each branch reads its value (a list state, a string, a boolean or a nullable
 * string) or hands it to a callback object that can change it. Each branch first asks the composer
 * whether to run, then either emits its UI or skips to the end of its group. Callbacks are kept in
 * the composer's remembered slots, and some are rebuilt when the state or a captured value
 * changes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Acts as a three-argument function so it can be passed wherever a scope-plus-composer-plus-flags
 * content lambda is expected. The state holder is shared by every branch, and index fixes which
 * branch invoke runs for this instance's whole life.
 */
class ComposeScreenLambda(
    val state: StateHolder,
    val index: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The receiver must be the scope type that the chosen branch casts it to, the composer must be
     * a Composer and the flags must be an Int, otherwise the casts throw ClassCastException.
     * Always returns Unit, whatever branch ran.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Arrangement, alignment base, modifier and sentinel are read once up front so that every
        // branch shares the same values.
        val top = Arrangements.top
        val start = Arrangements.start
        val baseModifier = PointerInputDefaults.instance
        // This sentinel is what rememberedValue returns for a slot that has never been written, so
        // comparing against it by identity tells a first composition apart from a stored callback.
        val empty = ComposerSentinels.empty
        // Shadows the property with a local copy, so every callback created below captures this
        // same holder.
        val state = this.state
        val forceExecute = false
        // Any index outside 0 to 11 falls through to the else branch, so an unexpected index still
        // draws the settings item instead of failing.
        when (this.index) {
            0 -> {
                // Casting alone checks the scope type; the scope is not otherwise used here.
                receiver as AnimatedScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is false only when the flag bits under mask 0x11 equal
                // exactly 16. For example, changed = 16 gives 16 and 0x11 = 16, so it is false,
                // while changed = 17 gives 17, so it is true. That, together with the low bit,
                // lets the composer decide whether this body can be skipped.
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // Darker overlay on dark backgrounds, lighter one on light backgrounds
                    val overlayColor =
                        if (ComposeUtils.luminance((composer.consume(ColorLocals.localColorScheme) as AppColorScheme).background) < 0.5f) {
                            // With a background luminance of 0.2 this branch is taken and the dark
                            // overlay colour is used at 65% alpha; a luminance of 0.5 or more goes
                            // to the light colour at 78%.
                            ColorValues.copyWithAlpha(0.65f, ColorValues.darkOverlay)
                        } else {
                            ColorValues.copyWithAlpha(0.78f, ColorValues.lightOverlay)
                        }
                    // The overlay fills the whole available size with the chosen colour behind a
                    // rectangle, so it covers everything beneath it.
                    val overlayModifier =
                        Backgrounds.background(Sizing.fillMaxSizeModifier, overlayColor, UiConstants.rectangleShape)
                    // The pointer handler is built only on the first pass and then reused. Because
                    // it is never rebuilt, it keeps the state holder it captured at creation.
                    var touchHandler = composer.rememberedValue()
                    if (touchHandler === empty) {
                        // Attaching this handler with a Unit key lets the overlay take touches
                        // itself, so they do not reach the UI below it.
                        touchHandler = PointerHandlerLambda(1, state)
                        composer.updateRememberedValue(touchHandler)
                    }
                    BoxLayout.box(
                        PointerInputModifiers.pointerInput(
                            overlayModifier,
                            Unit,
                            touchHandler as PointerInputEventHandler
                        ),
                        composer,
                        0
                    )
                } else {
                    // When the composer allows skipping, nothing is emitted and the previously
                    // composed group is kept as it was.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // This branch draws a centred loading column with a spinner, two lines of text and
                // a linear bar, all fed from one loading state.
                receiver as ColumnContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // The holder must contain the loading variant while this branch runs; any
                    // other AppListState makes the second cast throw ClassCastException.
                    val listState = state.value as AppListState
                    val loading = listState as AppListLoading
                    // The column fills the width and gets 20 units of padding on the vertical axis
                    // only, with the trailing 1 selecting default handling for the other sides.
                    val columnModifier =
                        LayoutModifiers.paddingWithDefaults(Sizing.fillMaxWidth(baseModifier, 1.0F), 0.0F, 20.0F, 1)
                    val measurePolicy = ColumnLayout.measurePolicy(top, Alignments.centerHorizontally, composer, 48)
                    // The compound key hash, the current local map and the materialized modifier
                    // are all taken before the node starts, because the update calls below write
                    // them onto that node.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // Opens a layout node. On first insertion a new node is created from the
                    // factory; on recomposition the existing node is reused. This call must be
                    // matched by the end(true) at the close of the branch, or later groups will
                    // nest under the wrong node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Each update writes its value to the node only when it differs from the value
                    // stored last time. This order, policy then locals then key hash then
                    // modifier, follows the node setup sequence used in every layout branch here.
                    ComposeOps.update(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    ComposeOps.update(composer, localMap, UiNodeOps.setLocalMap)
                    ComposeOps.update(composer, keyHash, UiNodeOps.setKeyHash)
                    ComposeOps.applyTo(composer, UiNodeOps.applyKeyHash)
                    ComposeOps.update(composer, materializedModifier, UiNodeOps.setModifier)
                    // The progress supplier is rebuilt whenever a different loading instance
                    // arrives, so the spinner reads the current counts and not the ones from an
                    // earlier object.
                    val loadingChanged = composer.changedInstance(loading)
                    var circularProgress = composer.rememberedValue()
                    if (loadingChanged || circularProgress === empty) {
                        // The trailing 0 and, further down, 1 pick which value ProgressLambda
                        // reports for the same loading object: one for the circular spinner and
                        // one for the linear bar.
                        circularProgress = ProgressLambda(loading, 0)
                        composer.updateRememberedValue(circularProgress)
                    }
                    // A 48-unit spinner uses the theme primary for the indicator and the outline
                    // colour for the track.
                    ProgressIndicators.circular(
                        circularProgress as () -> Float,
                        Sizing.size(baseModifier, 48.0F),
                        ColorDefaults.indicatorColor(ThemeAccess.colorScheme(composer).primary, composer),
                        ColorDefaults.trackColor(ThemeAccess.colorScheme(composer).outline, composer),
                        0,
                        0.0F,
                        composer,
                        3120
                    )
                    // Fetches the loading message with 12 units of spacing attached to the
                    // modifier and passes it to the text below.
                    val loadingText = ScreenHelpers.spacedString(
                        baseModifier,
                        12.0F,
                        composer,
                        com.brivetia.ralsavo.R.string.app_list_loading,
                        composer
                    )
                    val loadingStyle = ThemeAccess.typography(composer).bodyMedium
                    TextViews.text(
                        loadingText,
                        null,
                        ThemeAccess.colorScheme(composer).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        loadingStyle,
                        composer,
                        0,
                        0,
                        131066
                    )
                    ComposeOps.spacer(composer, Sizing.height(baseModifier, 8.0F))
                    // The loaded and total counts fill the format arguments in that order; with 30
                    // loaded of 120, both numbers show in the message.
                    val loadedText = StringResources.formattedString(
                        com.brivetia.ralsavo.R.string.app_list_loaded,
                        arrayOf(loading.loadedCount, loading.totalCount),
                        composer
                    )
                    val loadedStyle = ThemeAccess.typography(composer).bodySmall
                    TextViews.text(
                        loadedText,
                        null,
                        ThemeAccess.colorScheme(composer).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        loadedStyle,
                        composer,
                        0,
                        0,
                        131066
                    )
                    ComposeOps.spacer(composer, Sizing.height(baseModifier, 12.0F))
                    // A second changed check is needed because every remembered slot is read in
                    // sequence; reusing the first result would leave this slot's comparison out of
                    // step with the composer's slot order.
                    val loadingChangedAgain = composer.changedInstance(loading)
                    var linearProgress = composer.rememberedValue()
                    if (loadingChangedAgain || linearProgress === empty) {
                        linearProgress = ProgressLambda(loading, 1)
                        composer.updateRememberedValue(linearProgress)
                    }
                    // A full-width bar, four units tall, shows the same loading progress as the
                    // spinner, using the same two colours.
                    ProgressIndicators.linear(
                        linearProgress as () -> Float,
                        Sizing.height(Sizing.fillMaxWidth(baseModifier, 1.0F), 4.0F),
                        ColorDefaults.indicatorColor(ThemeAccess.colorScheme(composer).primary, composer),
                        ColorDefaults.trackColor(ThemeAccess.colorScheme(composer).outline, composer),
                        0,
                        0.0F,
                        null,
                        composer,
                        48,
                        112
                    )
                    // Closes the column node opened by startReusableNode above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // Emits a single icon button whose click action captures the shared state holder.
                receiver as RowContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    // Built once and never rebuilt, so the action keeps whatever holder it
                    // captured on the first pass.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = ActionLambda(state, 24)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButtons.iconButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        IconButtons.primaryIcon,
                        composer,
                        1572870,
                        62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                // Same shape as the previous branch, but the action is a StateActionLambda and the
                // icon is the secondary one.
                receiver as RowContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = StateActionLambda(state, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButtons.iconButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        LayoutModifiers.secondaryIcon,
                        composer,
                        1572870,
                        62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                // Renders a single text field bound to the holder's String value, with a glass
                // background and rounded corners.
                receiver as ColumnContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    // The same 16-unit rounded shape is passed both to the glass modifier and to
                    // the field, so the field outline follows the glass edge.
                    val fieldShape = CornerShapes.rounded(16.0F)
                    // The holder must contain a String here, or the cast throws.
                    val text = state.value as String
                    val fieldModifier = GlassEffects.glass(
                        Sizing.fillMaxWidth(
                            baseModifier,
                            1.0F
                        ), fieldShape, composer
                    )
                    val colorSchemeLocal = ColorLocals.localColorScheme
                    // Focused and unfocused indicator colours are the theme primary and outline
                    // passed through the glass tint; both container colours are a muted
                    // transparent, so the glass shows through.
                    val focusedColor = GlassEffects.tint((composer.consume(colorSchemeLocal) as AppColorScheme).primary, composer)
                    val unfocusedColor = GlassEffects.tint((composer.consume(colorSchemeLocal) as AppColorScheme).outline, composer)
                    val transparent = ColorValues.transparent
                    val fieldColors = FieldDefaults.textFieldColors(
                        0L,
                        0L,
                        focusedColor,
                        unfocusedColor,
                        GlassEffects.mute(transparent, composer),
                        GlassEffects.mute(transparent, composer),
                        0L,
                        0L,
                        0L,
                        composer,
                        65127
                    )
                    // The change callback is rebuilt whenever the holder instance changes, so
                    // typing always writes into the holder this lambda was last called with.
                    val stateChanged = composer.changed(state)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = TextInputLambda(state, 20)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The field placeholder composable is supplied here, and the true flag further
                    // down the argument list differs from the hint field in the next branch.
                    InputComponents.textField(
                        text,
                        onValueChange as (String) -> Unit,
                        fieldModifier,
                        false,
                        null,
                        null,
                        LayoutModifiers.fieldPlaceholder,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        fieldShape,
                        fieldColors,
                        composer,
                        12582912,
                        12582912,
                        1965944
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                // Like the branch above, but with a hint text and 10 units of spacing placed above
                // the field, and a field configured with different option flags.
                receiver as ColumnContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    val hint = StringResources.string(com.brivetia.ralsavo.R.string.nodes_add_hint, composer)
                    val hintStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyMedium
                    val colorSchemeLocal = ColorLocals.localColorScheme
                    TextViews.text(
                        hint,
                        null,
                        (composer.consume(colorSchemeLocal) as AppColorScheme).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        hintStyle,
                        composer,
                        0,
                        0,
                        131066
                    )
                    ComposeOps.spacer(composer, Sizing.height(baseModifier, 10.0F))
                    val fieldShape = CornerShapes.rounded(16.0F)
                    // The holder must contain a String, or the cast throws.
                    val text = state.value as String
                    val fieldModifier = GlassEffects.glass(
                        Sizing.fillMaxWidth(
                            baseModifier,
                            1.0F
                        ), fieldShape, composer
                    )
                    val focusedColor = GlassEffects.tint((composer.consume(colorSchemeLocal) as AppColorScheme).primary, composer)
                    val unfocusedColor = GlassEffects.tint((composer.consume(colorSchemeLocal) as AppColorScheme).outline, composer)
                    val transparent = ColorValues.transparent
                    val fieldColors = FieldDefaults.textFieldColors(
                        0L,
                        0L,
                        focusedColor,
                        unfocusedColor,
                        GlassEffects.mute(transparent, composer),
                        GlassEffects.mute(transparent, composer),
                        0L,
                        0L,
                        0L,
                        composer,
                        65127
                    )
                    // Tied to the holder just as in the previous branch; only the action code, 19
                    // instead of 20, differs, so the edit goes to a different handler.
                    val stateChanged = composer.changed(state)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = TextInputLambda(state, 19)
                        composer.updateRememberedValue(onValueChange)
                    }
                    InputComponents.textField(
                        text,
                        onValueChange as (String) -> Unit,
                        fieldModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        8,
                        4,
                        fieldShape,
                        fieldColors,
                        composer,
                        0,
                        905969664,
                        1310712
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                // Draws a selectable row made of a radio button and a label. The whole row and the
                // radio each have their own click action, and both act on the same boolean holder.
                receiver as ColumnContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    // The holder must contain a Boolean, which drives both the highlight and the
                    // radio's checked state.
                    val selected = state.value as Boolean
                    val highlightModifier = SelectionModifiers.highlight(Sizing.fillMaxWidth(baseModifier, 1.0F), selected, composer)
                    val stateChanged = composer.changed(state)
                    var onRowClick = composer.rememberedValue()
                    // The row click is rebuilt whenever the holder changes, so a tap on the row
                    // updates the current holder.
                    if (stateChanged || onRowClick === empty) {
                        onRowClick = StateActionLambda(state, 19)
                        composer.updateRememberedValue(onRowClick)
                    }
                    // The press-scale wrapper is given a fixed animation label and the row click,
                    // and padding of 8 and 10 units is then added on the outside.
                    val rowModifier = LayoutModifiers.padding(
                        InputComponents.pressScale(
                            highlightModifier, false,
                            false,
                            0.0F,
                            "liquid_glass_add_node_new_profile_page_scale",
                            null,
                            null,
                            null,
                            onRowClick as () -> Unit, composer, 24576, 119
                        ), 8.0F, 10.0F
                    )
                    val measurePolicy = RowLayout.measurePolicy(start, Alignments.centerVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(composer, rowModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // Opens the row node; it is closed by the end(true) after the label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    ComposeOps.update(composer, localMap, UiNodeOps.setLocalMap)
                    ComposeOps.update(composer, keyHash, UiNodeOps.setKeyHash)
                    ComposeOps.applyTo(composer, UiNodeOps.applyKeyHash)
                    ComposeOps.update(composer, materializedModifier, UiNodeOps.setModifier)
                    // A separate changed check keeps this second remembered slot in step; the
                    // radio uses action 20, while the row uses 19.
                    val stateChangedAgain = composer.changed(state)
                    var onRadioClick = composer.rememberedValue()
                    if (stateChangedAgain || onRadioClick === empty) {
                        onRadioClick = StateActionLambda(state, 20)
                        composer.updateRememberedValue(onRadioClick)
                    }
                    RadioButtons.radioButton(
                        selected,
                        onRadioClick as () -> Unit,
                        null,
                        false,
                        ColorDefaults.radioColors(
                            (composer.consume(ColorLocals.localColorScheme) as AppColorScheme).primary,
                            composer
                        ),
                        composer,
                        0,
                        44
                    )
                    ComposeOps.spacer(composer, Sizing.width(baseModifier, 8.0F))
                    TextViews.text(
                        StringResources.string(com.brivetia.ralsavo.R.string.nodes_add_create_new_profile, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyLarge,
                        composer,
                        0,
                        0,
                        131070
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                // Draws a titled column listing preset DNS-over-HTTPS servers, each as a clickable
                // row with a radio button, where the selected one matches the holder's string.
                receiver as AnimatedScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                    // The column uses start alignment and no extra modifier, because only the base
                    // modifier is materialized.
                    val measurePolicy = ColumnLayout.measurePolicy(top, Alignments.start, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(composer, baseModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    ComposeOps.update(composer, localMap, UiNodeOps.setLocalMap)
                    ComposeOps.update(composer, keyHash, UiNodeOps.setKeyHash)
                    ComposeOps.applyTo(composer, UiNodeOps.applyKeyHash)
                    ComposeOps.update(composer, materializedModifier, UiNodeOps.setModifier)
                    val title = ScreenHelpers.spacedString(
                        baseModifier,
                        8.0F,
                        composer,
                        com.brivetia.ralsavo.R.string.profiles_dns_server,
                        composer
                    )
                    val titleStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).titleSmall
                    TextViews.text(
                        title,
                        null,
                        (composer.consume(ColorLocals.localColorScheme) as AppColorScheme).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // Preset DNS-over-HTTPS servers with their label resources
                    val dnsServers = listOf(
                        Pair("https://1.1.1.1/dns-query", com.brivetia.ralsavo.R.string.profiles_dns_server_cloudflare),
                        Pair("https://8.8.8.8/dns-query", com.brivetia.ralsavo.R.string.profiles_dns_server_google),
                        Pair("https://223.5.5.5/dns-query", com.brivetia.ralsavo.R.string.profiles_dns_server_alidns),
                    )
                    // The loop is wrapped in its own replace group so that the number of rows can
                    // change without upsetting the slots of the surrounding content; the
                    // end(false) after the loop closes this group.
                    composer.startReplaceGroup(-1771855423)
                    for (pair in dnsServers) {
                        val url = pair.component1()
                        val labelRes = pair.component2()
                        val fullWidth = Sizing.fillMaxWidth(baseModifier, 1.0F)
                        // The row click is rebuilt when either the holder or this row's URL
                        // changes, so each row's action always carries its own URL.
                        val rowChanged = composer.changed(state) or composer.changed(url)
                        var onRowClick = composer.rememberedValue()
                        if (rowChanged || onRowClick === empty) {
                            onRowClick = DnsOptionLambda(url, state, 0)
                            composer.updateRememberedValue(onRowClick)
                        }
                        // The row is clickable across its full width and gets 6 units of vertical
                        // padding.
                        val rowModifier =
                            LayoutModifiers.paddingWithDefaults(
                                FieldDefaults.clickableRow(fullWidth, onRowClick as () -> Unit, composer, 54),
                                0.0F,
                                6.0F,
                                1
                            )
                        val rowPolicy = RowLayout.measurePolicy(start, Alignments.centerVertically, composer, 48)
                        val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                        val rowLocalMap = composer.currentLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        val rowNodeFactory = UiNodeOps.nodeFactory
                        // Each pass of the loop opens one row node, which the end(true) at the
                        // bottom of the loop closes, so every server gets its own row.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeOps.update(composer, rowPolicy, UiNodeOps.setMeasurePolicy)
                        ComposeOps.update(composer, rowLocalMap, UiNodeOps.setLocalMap)
                        ComposeOps.update(composer, rowKeyHash, UiNodeOps.setKeyHash)
                        ComposeOps.applyTo(composer, UiNodeOps.applyKeyHash)
                        ComposeOps.update(composer, rowMaterialized, UiNodeOps.setModifier)
                        // A null value matches no URL, so with no selection every radio is
                        // unchecked. A value equal to the second URL checks only that row.
                        val isSelected = (state.value as String?) == url
                        val radioChanged = composer.changed(state) or composer.changed(url)
                        var onRadioClick = composer.rememberedValue()
                        if (radioChanged || onRadioClick === empty) {
                            // The radio gets its own action, with variant 1 against the row's 0,
                            // but it is keyed on the same holder and URL.
                            onRadioClick = DnsOptionLambda(url, state, 1)
                            composer.updateRememberedValue(onRadioClick)
                        }
                        RadioButtons.radioButton(
                            isSelected,
                            onRadioClick as () -> Unit,
                            null,
                            false,
                            null,
                            composer,
                            0,
                            60
                        )
                        TextViews.text(
                            StringResources.string(labelRes, composer),
                            null,
                            (composer.consume(ColorLocals.localColorScheme) as AppColorScheme).onSurface,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262138
                        )
                        composer.end(true)
                    }
                    // The first call closes the replace group around the loop, and the second
                    // closes the column node opened at the start of this branch; swapping them
                    // would mismatch the nesting.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                // Shows a menu icon button with a decorated modifier and a remembered menu action.
                receiver as RowContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    // Builds the decoration on the shared default modifier instance, not on the
                    // base modifier, with default arguments for the remaining options.
                    val buttonModifier =
                        MenuModifiers.decorate(PointerInputDefaults.instance, null, false, 0.0F, composer, 6, 15)
                    // Created only once; it keeps the holder it captured first.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = MenuActionLambda(state, 28)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButtons.iconButton(
                        onClick as () -> Unit,
                        buttonModifier,
                        false,
                        null,
                        null,
                        UiConstants.menuIcon,
                        composer,
                        1572870,
                        60
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                // Puts a card whose content is this same class with index 10, so the card body is
                // handled by the branch below and shares the same holder.
                receiver as CardContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    Containers.card(
                        null,
                        null,
                        null,
                        ComposeUtils.composableLambda(-968574809, ComposeScreenLambda(state, 10), composer),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                // Shows the value editor for the holder's String, with a change callback that is
                // created once.
                receiver as ContainerScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    // The holder must contain a String, or the cast throws.
                    val text = state.value as String
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = ValueChangeLambda(state, 7)
                        composer.updateRememberedValue(onValueChange)
                    }
                    ThemeAccess.valueEditor(text, onValueChange as (String) -> Unit, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                // Matches branch 6 in layout, but uses the profile highlight modifier, its own
                // press-scale label, padding of 4 units on the vertical axis, and actions 27 and
                // 28.
                receiver as ColumnContentScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    // The holder must contain a Boolean, which sets both the highlight and the
                    // radio.
                    val selected = state.value as Boolean
                    val highlightModifier = ProfileModifiers.highlight(Sizing.fillMaxWidth(baseModifier, 1.0F), selected, composer)
                    val stateChanged = composer.changed(state)
                    // Rebuilt whenever the holder changes, as for branch 6.
                    var onRowClick = composer.rememberedValue()
                    if (stateChanged || onRowClick === empty) {
                        onRowClick = ProfileActionLambda(state, 27)
                        composer.updateRememberedValue(onRowClick)
                    }
                    val rowModifier = LayoutModifiers.paddingWithDefaults(InputComponents.pressScale(
                        highlightModifier,
                        false,
                        false,
                        0.0F,
                        "liquid_glass_select_profile_new_profile_scale",
                        null,
                        null,
                        null,
                        onRowClick as () -> Unit, composer, 24576, 119
                    ), 0.0F, 4.0F, 1)
                    val measurePolicy = RowLayout.measurePolicy(start, Alignments.centerVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(composer, rowModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // Opens the row node; it is closed by the end(true) after the label text.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    ComposeOps.update(composer, localMap, UiNodeOps.setLocalMap)
                    ComposeOps.update(composer, keyHash, UiNodeOps.setKeyHash)
                    ComposeOps.applyTo(composer, UiNodeOps.applyKeyHash)
                    ComposeOps.update(composer, materializedModifier, UiNodeOps.setModifier)
                    // This second remembered slot is checked separately so that it stays aligned
                    // with the composer's slot order.
                    val stateChangedAgain = composer.changed(state)
                    var onRadioClick = composer.rememberedValue()
                    if (stateChangedAgain || onRadioClick === empty) {
                        onRadioClick = ProfileActionLambda(state, 28)
                        composer.updateRememberedValue(onRadioClick)
                    }
                    RadioButtons.radioButton(
                        selected,
                        onRadioClick as () -> Unit,
                        null,
                        false,
                        ColorDefaults.radioColors(
                            (composer.consume(ColorLocals.localColorScheme) as AppColorScheme).primary,
                            composer
                        ),
                        composer,
                        0,
                        44
                    )
                    ComposeOps.spacer(composer, Sizing.width(baseModifier, 8.0F))
                    TextViews.text(
                        StringResources.string(com.brivetia.ralsavo.R.string.nodes_add_create_new_profile, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyLarge,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // Closes the row node opened for this profile row.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for index 12 and above, and also for negative indexes. It draws one
                // settings row with the about title and icon.
                receiver as ContainerScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, changed and 0x11 != 16 || forceExecute)) {
                    val title = StringResources.string(com.brivetia.ralsavo.R.string.settings_about_app, composer)
                    val icon = AppIcons.about()
                    // The click action is created once and captures the holder used on the first
                    // pass.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = ClickActionLambda(state, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    SettingsRows.item(
                        title,
                        null,
                        icon,
                        null,
                        false,
                        onClick as () -> Unit,
                        null,
                        composer,
                        196608,
                        90
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // A Unit result matches the function's return type; nothing further is produced.
        return Unit
    }
}
