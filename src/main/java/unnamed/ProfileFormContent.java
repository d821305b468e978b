/*
 * Draws the profile edit form as a composable lambda: a scrolling card column with the profile
 * title, the name and URL text fields, then rows for auto update, DNS pre-resolve and DNS override
 * whose switches reveal extra animated sections, and finally save and cancel buttons. The
 * MutableState fields are the form's shared state: each pass reads them to draw the controls,
 * remembered callbacks write them back, and the save action captures all of them together. Layout
 * nodes are opened with startReusableNode and closed with composer.end(true) in nesting order, so
 * the two calls must stay paired whenever rows are added, removed or moved.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlin.ranges.RangesKt;

/**
 * Invoked by the composer with a Composer and an Integer of changed flags; everything the form
 * draws comes from the constructor, so the instance holds no other state.
 */
public final class ProfileFormContent implements Function2 {
   /**
    * Handed straight to the cancel button; it is never wrapped or remembered.
    */
   public final Function0 onBack;
   public final String nameValue;
   public final boolean isRemote;
   public final String urlValue;
   public final String profileName;
   public final String subscriptionHint;
   /**
    * Holds the name as a String; read for the name field, written by its remembered setter, and
    * watched by the save action's rebuild check.
    */
   public final MutableState nameState;
   public final MutableState urlState;
   /**
    * Boolean that drives both the auto update switch and whether the hint section under that row
    * is shown.
    */
   public final MutableState autoUpdateState;
   public final MutableState preresolveHintState;
   /**
    * Boolean that drives the override switch and shows the override content while it is true.
    */
   public final MutableState overrideState;
   public final MutableState overrideHintState;
   /**
    * Boolean that drives the pre-resolve switch; while true, the section built from dnsState is
    * shown under that row.
    */
   public final MutableState preresolveState;
   public final MutableState dnsState;
   /**
    * Passed unchanged into the save action; a different validator instance rebuilds that action on
    * the next pass.
    */
   public final Function6 validator;

   /**
    * Parameter order differs from field order, and several neighbours share the types String or
    * MutableState, so a swapped argument would still compile but would bind the wrong value or
    * state.
    */
   public ProfileFormContent(String profileName, String nameValue, boolean isRemote, MutableState nameState, String urlValue, MutableState urlState, MutableState autoUpdateState, MutableState preresolveHintState, MutableState overrideState, MutableState overrideHintState, Function6 validator, MutableState preresolveState, MutableState dnsState, Function0 onBack, String subscriptionHint) {
      this.profileName = profileName;
      this.nameValue = nameValue;
      this.isRemote = isRemote;
      this.nameState = nameState;
      this.urlValue = urlValue;
      this.urlState = urlState;
      this.autoUpdateState = autoUpdateState;
      this.preresolveHintState = preresolveHintState;
      this.overrideState = overrideState;
      this.overrideHintState = overrideHintState;
      this.validator = validator;
      this.preresolveState = preresolveState;
      this.dnsState = dnsState;
      this.onBack = onBack;
      this.subscriptionHint = subscriptionHint;
   }

   @Override
   public Object invoke(Object arg, Object changedArg) {
      Composer composer = (Composer) arg;
      int changed = (Integer) changedArg;
      // The body runs unless the composer allows a skip; the second argument is false only when
      // the low two bits of changed equal 2 (for example changed = 6 gives 6 & 3 = 2).
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         LiquidGlass.LiquidGlassHost(0, composer);
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         // The chain is built inside out: full width capped at 560, a card background with 28
         // rounded corners, 24 padding inside the card, then a vertical scroll whose remembered
         // state keeps the offset across recompositions.
         Modifier columnModifier = Scrolling.verticalScroll(ComposableFunctions.padding(ComposeFunctions.cardBackground(SizeModifiers.widthIn(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 560.0F, 1), Shapes.roundedCorner(28.0F), composer), 24.0F), Scrolling.rememberScrollState(composer), true);
         HorizontalAlignment start = Alignments.start;
         VerticalArrangement top = Arrangements.top;
         // Top arrangement with start alignment; the same pair is reused for the weighted title
         // and hint column in the pre-resolve row.
         ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0);
         // The 64-bit compound key hash is folded to an int with Long.hashCode before it is stored
         // on the node.
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         ComposeScopeContext localMap = composer.currentCompositionLocalMap();
         Modifier materialized = DashboardUtils.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion.getClass();
         CompositionLocalDefault nodeConstructor = ComposeUiNodeOps.nodeConstructor;
         // Outer form column node
         composer.startReusableNode();
         // On first composition a new node is created; on later passes the existing node is reused
         // and only the setters below refresh it.
         if (composer.inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         Block setMeasurePolicy = ComposeUiNodeOps.setMeasurePolicy;
         // The setters run in a fixed order: measure policy, composition locals, key hash, apply,
         // then modifier; the inner rows keep that order, handing the key-hash setter and the
         // apply block to KeyHashUpdater together.
         ComposeNodeSetter.updateNode(composer, columnPolicy, setMeasurePolicy);
         Block setLocalMap = ComposeUiNodeOps.setCompositionLocalMap;
         ComposeNodeSetter.updateNode(composer, localMap, setLocalMap);
         Integer keyHashValue = keyHash;
         Block setKeyHash = ComposeUiNodeOps.setCompositeKeyHash;
         ComposeNodeSetter.updateNode(composer, keyHashValue, setKeyHash);
         NodeApplier applyNode = ComposeUiNodeOps.applyNode;
         ComposeNodeSetter.runApply(composer, applyNode);
         Block setModifier = ComposeUiNodeOps.setModifier;
         ComposeNodeSetter.updateNode(composer, materialized, setModifier);
         TextStyle titleStyle = ComposeHelpers2.typography(composer).titleLarge;
         FontWeight titleWeight = FontWeight.titleWeight;
         long titleColor = ComposeHelpers2.colorScheme(composer).onSurface;
         ComposeText.text(this.profileName, null, titleColor, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
         ComposeNodeSetter.spacer(composer, SizeModifiers.height(modifier, 16.0F));
         CornerDefaults nameShape = Shapes.roundedCorner(16.0F);
         String nameValue = this.nameValue;
         boolean isRemote = this.isRemote;
         // prepareLabel is composed with the same nameValue and isRemote pair that label then uses
         // to build the field's label content; the URL field repeats both steps with urlValue.
         ComposeFunctions.prepareLabel(nameValue, isRemote, composer, 0);
         MutableState nameState = this.nameState;
         String name = (String) nameState.getValue();
         ComposableContent nameLabel = ComposeFunctions.label(nameValue, isRemote);
         Modifier nameModifier = LiquidGlass.glassSurface(SizeModifiers.fillMaxWidth(modifier, 1.0F), nameShape, composer);
         long focusedTextColor = ComposeHelpers2.colorScheme(composer).onSurface;
         long unfocusedTextColor = ComposeHelpers2.colorScheme(composer).onSurface;
         long focusedBorderColor = LiquidGlass.tintColor(ComposeHelpers2.colorScheme(composer).primary, composer);
         long unfocusedBorderColor = LiquidGlass.tintColor(ComposeHelpers2.colorScheme(composer).outline, composer);
         long containerColor = Color2.containerColor;
         // Both text colors are onSurface, the borders are primary and outline tinted through
         // LiquidGlass, and focused and unfocused containers share one surface color derived from
         // Color2.containerColor; the URL field builds an identical set.
         TextFieldColors nameColors = ComposeFunctions.textFieldColors(focusedTextColor, unfocusedTextColor, focusedBorderColor, unfocusedBorderColor, LiquidGlass.surfaceColor(containerColor, composer), LiquidGlass.surfaceColor(containerColor, composer), 0L, ComposeHelpers2.colorScheme(composer).primary, ComposeHelpers2.colorScheme(composer).onSurfaceVariant, composer, 52836);
         // The setter is rebuilt only when a different nameState object arrives or the slot still
         // holds EMPTY on first composition, so recomposition does not hand the text field a new
         // callback every time.
         boolean nameChanged = composer.changed(nameState);
         // Remembered values are read by position, so moving this read before or after another
         // rememberedValue call would change which stored callback each one receives.
         Object nameCallback = composer.rememberedValue();
         EmptyValue empty = ComposerConstants.EMPTY;
         if (nameChanged || nameCallback == empty) {
            nameCallback = new StateSetterLambda(nameState, 27);
            composer.updateRememberedValue(nameCallback);
         }

         // The field shows the current name and sends each edit through the remembered setter, so
         // nameState changes and the next pass redraws the field with the new text.
         MoreIcons.outlinedTextField(name, (Function1) nameCallback, nameModifier, false, null, nameLabel, null, null, null, null, null, null, null, true, 0, 0, nameShape, nameColors, composer, 0, 12582912, 1966008);
         ComposeNodeSetter.spacer(composer, SizeModifiers.height(modifier, 12.0F));
         CornerDefaults urlShape = Shapes.roundedCorner(16.0F);
         String urlValue = this.urlValue;
         ComposeFunctions.prepareLabel(urlValue, isRemote, composer, 0);
         MutableState urlState = this.urlState;
         String url = (String) urlState.getValue();
         ComposableContent urlLabel = ComposeFunctions.label(urlValue, isRemote);
         Modifier urlModifier = LiquidGlass.glassSurface(SizeModifiers.fillMaxWidth(modifier, 1.0F), urlShape, composer);
         TextFieldColors urlColors = ComposeFunctions.textFieldColors(ComposeHelpers2.colorScheme(composer).onSurface, ComposeHelpers2.colorScheme(composer).onSurface, LiquidGlass.tintColor(ComposeHelpers2.colorScheme(composer).primary, composer), LiquidGlass.tintColor(ComposeHelpers2.colorScheme(composer).outline, composer), LiquidGlass.surfaceColor(containerColor, composer), LiquidGlass.surfaceColor(containerColor, composer), 0L, ComposeHelpers2.colorScheme(composer).primary, ComposeHelpers2.colorScheme(composer).onSurfaceVariant, composer, 52836);
         boolean urlChanged = composer.changed(urlState);
         Object urlCallback = composer.rememberedValue();
         if (urlChanged || urlCallback == empty) {
            urlCallback = new StateSetterLambda(urlState, 28);
            composer.updateRememberedValue(urlCallback);
         }

         MoreIcons.outlinedTextField(url, (Function1) urlCallback, urlModifier, false, null, urlLabel, null, null, null, null, null, null, null, true, 0, 0, urlShape, urlColors, composer, 0, 12582912, 1966008);
         ComposeNodeSetter.spacer(composer, SizeModifiers.height(modifier, 16.0F));
         Modifier autoUpdateRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         SpacedArrangement spaceBetween = Arrangements.spaceBetween;
         // Space-between with vertical centering puts the title at the start and the switch at the
         // end; the pre-resolve and override rows use the same policy.
         MeasurePolicyState autoUpdatePolicy = MeasurePolicyFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
         int autoUpdateKeyHash = Long.hashCode(composer.compoundKeyHash);
         ComposeScopeContext autoUpdateLocalMap = composer.currentCompositionLocalMap();
         Modifier autoUpdateMaterialized = DashboardUtils.materializeModifier(composer, autoUpdateRowModifier);
         // Auto update row node
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         ComposeNodeSetter.updateNode(composer, autoUpdatePolicy, setMeasurePolicy);
         ComposeNodeSetter.updateNode(composer, autoUpdateLocalMap, setLocalMap);
         KeyHashUpdater.update(autoUpdateKeyHash, composer, setKeyHash, composer, applyNode);
         ComposeNodeSetter.updateNode(composer, autoUpdateMaterialized, setModifier);
         String autoUpdateTitle = StringResources.stringResource(com.brivetia.ralsavo.R.string.profiles_auto_update, composer);
         TextStyle autoUpdateStyle = ComposeHelpers2.typography(composer).bodyLarge;
         ComposeText.text(autoUpdateTitle, null, ComposeHelpers2.colorScheme(composer).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, autoUpdateStyle, composer, 0, 0, 131066);
         MutableState autoUpdateState = this.autoUpdateState;
         boolean autoUpdate = (Boolean) autoUpdateState.getValue();
         boolean autoUpdateChanged = composer.changed(autoUpdateState);
         Object autoUpdateCallback = composer.rememberedValue();
         if (autoUpdateChanged || autoUpdateCallback == empty) {
            autoUpdateCallback = new StateSetterLambda(autoUpdateState, 29);
            composer.updateRememberedValue(autoUpdateCallback);
         }

         Function1 onAutoUpdateChange = (Function1) autoUpdateCallback;
         long autoUpdateThumbColor = ComposeHelpers2.colorScheme(composer).primary;
         long autoUpdateTrackColor = ComposeHelpers2.colorScheme(composer).primaryContainer;
         // Thumb takes primary and track primaryContainer while the other colors stay 0L; all
         // three switches in the form use this same color set.
         PingCardKt.switchControl(autoUpdate, onAutoUpdateChange, null, false, SwitchColorDefaults.switchColors(autoUpdateThumbColor, autoUpdateTrackColor, 0L, 0L, 0L, composer, 0, 28), composer, 0, 92);
         // Closes the auto update row, so the animated section that follows is a sibling of the
         // row inside the outer column rather than a child of it.
         composer.end(true);
         MutableState preresolveHintState = this.preresolveHintState;
         // Reads autoUpdateState again: turning the switch on expands and fades the hint section
         // in, turning it off shrinks and fades it out, all four transitions built from tween(300,
         // 6, null); the content receives subscriptionHint, preresolveHintState and isRemote.
         ComposableFunctions.animatedVisibility((Boolean) autoUpdateState.getValue(), null, ChartAxis.expandVertically(ChartDataFactory.tween(300, 6, null), 14).plus(ChartAxis.fadeIn(ChartDataFactory.tween(300, 6, null), 2)), ChartAxis.shrinkVertically(ChartDataFactory.tween(300, 6, null), 14).plus(ChartAxis.fadeOut(ChartDataFactory.tween(300, 6, null), 2)), null, ColorConverter.rememberComposableLambda(1660719086, new FormFieldContent(1, this.subscriptionHint, preresolveHintState, isRemote), composer), composer, 1600518, 18);
         ComposeNodeSetter.spacer(composer, SizeModifiers.height(modifier, 16.0F));
         Modifier preresolveRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
         MeasurePolicyState preresolvePolicy = MeasurePolicyFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
         int preresolveKeyHash = Long.hashCode(composer.compoundKeyHash);
         ComposeScopeContext preresolveLocalMap = composer.currentCompositionLocalMap();
         Modifier preresolveMaterialized = DashboardUtils.materializeModifier(composer, preresolveRowModifier);
         // DNS pre-resolve row node
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         ComposeNodeSetter.updateNode(composer, preresolvePolicy, setMeasurePolicy);
         ComposeNodeSetter.updateNode(composer, preresolveLocalMap, setLocalMap);
         KeyHashUpdater.update(preresolveKeyHash, composer, setKeyHash, composer, applyNode);
         ComposeNodeSetter.updateNode(composer, preresolveMaterialized, setModifier);
         // Weight 1.0 (coerceAtMost against Float.MAX_VALUE leaves it unchanged) with fill true
         // lets the title and hint column take the row's remaining width, leaving the switch at
         // its own size at the end.
         WeightModifier weight = new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
         ColumnMeasurePolicy textColumnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0);
         int textColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
         ComposeScopeContext textColumnLocalMap = composer.currentCompositionLocalMap();
         Modifier textColumnMaterialized = DashboardUtils.materializeModifier(composer, weight);
         // Weighted title and hint column node
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         ComposeNodeSetter.updateNode(composer, textColumnPolicy, setMeasurePolicy);
         ComposeNodeSetter.updateNode(composer, textColumnLocalMap, setLocalMap);
         KeyHashUpdater.update(textColumnKeyHash, composer, setKeyHash, composer, applyNode);
         ComposeNodeSetter.updateNode(composer, textColumnMaterialized, setModifier);
         String preresolveTitle = StringResources.stringResource(com.brivetia.ralsavo.R.string.profiles_dns_preresolve, composer);
         TextStyle preresolveStyle = ComposeHelpers2.typography(composer).bodyLarge;
         ComposeText.text(preresolveTitle, null, ComposeHelpers2.colorScheme(composer).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, preresolveStyle, composer, 0, 0, 131066);
         String preresolveHint = StringResources.stringResource(com.brivetia.ralsavo.R.string.profiles_dns_preresolve_hint, composer);
         TextStyle hintStyle = ComposeHelpers2.typography(composer).bodySmall;
         ComposeText.text(preresolveHint, null, ComposeHelpers2.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
         // Closes only the weighted text column; the switch below is still added to the
         // pre-resolve row, which closes after it.
         composer.end(true);
         MutableState preresolveState = this.preresolveState;
         boolean preresolve = (Boolean) preresolveState.getValue();
         boolean preresolveChanged = composer.changed(preresolveState);
         Object preresolveCallback = composer.rememberedValue();
         if (preresolveChanged || preresolveCallback == empty) {
            preresolveCallback = new SwitchStateLambda(preresolveState, 0);
            composer.updateRememberedValue(preresolveCallback);
         }

         Function1 onPreresolveChange = (Function1) preresolveCallback;
         long preresolveThumbColor = ComposeHelpers2.colorScheme(composer).primary;
         long preresolveTrackColor = ComposeHelpers2.colorScheme(composer).primaryContainer;
         PingCardKt.switchControl(preresolve, onPreresolveChange, null, false, SwitchColorDefaults.switchColors(preresolveThumbColor, preresolveTrackColor, 0L, 0L, 0L, composer, 0, 28), composer, 0, 92);
         composer.end(true);
         MutableState dnsState = this.dnsState;
         // The DNS section built from dnsState appears only while pre-resolve is on, with default
         // enter and exit transitions because those arguments are null.
         ComposableFunctions.animatedVisibility((Boolean) preresolveState.getValue(), null, null, null, null, ColorConverter.rememberComposableLambda(-1315221033, new ComposeScreenLambda(dnsState, 7), composer), composer, 1572870, 30);
         ComposeNodeSetter.spacer(composer, SizeModifiers.height(modifier, 16.0F));
         Modifier overrideRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
         MeasurePolicyState overridePolicy = MeasurePolicyFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
         int overrideKeyHash = Long.hashCode(composer.compoundKeyHash);
         ComposeScopeContext overrideLocalMap = composer.currentCompositionLocalMap();
         Modifier overrideMaterialized = DashboardUtils.materializeModifier(composer, overrideRowModifier);
         // DNS override row node
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         ComposeNodeSetter.updateNode(composer, overridePolicy, setMeasurePolicy);
         ComposeNodeSetter.updateNode(composer, overrideLocalMap, setLocalMap);
         KeyHashUpdater.update(overrideKeyHash, composer, setKeyHash, composer, applyNode);
         ComposeNodeSetter.updateNode(composer, overrideMaterialized, setModifier);
         String overrideTitle = StringResources.stringResource(com.brivetia.ralsavo.R.string.profiles_dns_override, composer);
         TextStyle overrideStyle = ComposeHelpers2.typography(composer).bodyLarge;
         ComposeText.text(overrideTitle, null, ComposeHelpers2.colorScheme(composer).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, overrideStyle, composer, 0, 0, 131066);
         MutableState overrideState = this.overrideState;
         boolean override = (Boolean) overrideState.getValue();
         boolean overrideChanged = composer.changed(overrideState);
         Object overrideCallback = composer.rememberedValue();
         if (overrideChanged || overrideCallback == empty) {
            overrideCallback = new SwitchStateLambda(overrideState, 1);
            composer.updateRememberedValue(overrideCallback);
         }

         PingCardKt.switchControl(override, (Function1) overrideCallback, null, false, SwitchColorDefaults.switchColors(ComposeHelpers2.colorScheme(composer).primary, ComposeHelpers2.colorScheme(composer).primaryContainer, 0L, 0L, 0L, composer, 0, 28), composer, 0, 92);
         composer.end(true);
         MutableState overrideHintState = this.overrideHintState;
         // Uses animatedColumnVisibility rather than animatedVisibility; the content gets isRemote
         // and overrideHintState and is shown only while override is on.
         ComposableFunctions.animatedColumnVisibility((Boolean) overrideState.getValue(), null, null, null, null, ColorConverter.rememberComposableLambda(1106532726, new DnsOverrideContent(isRemote, overrideHintState, 1), composer), composer, 196608, 30);
         ComposeNodeSetter.spacer(composer, SizeModifiers.height(modifier, 24.0F));
         // Context and the three messages are resolved here, during composition, because the save
         // action runs on click outside composition where consume and stringResource cannot be
         // called.
         Context context = (Context) composer.consume(AndroidLocals.localContext);
         String nodeWarning = StringResources.stringResource(com.brivetia.ralsavo.R.string.profiles_subscription_node_warning, composer);
         String nameInvalid = StringResources.stringResource(com.brivetia.ralsavo.R.string.profiles_name_invalid, composer);
         String intervalMin = StringResources.stringResource(com.brivetia.ralsavo.R.string.settings_update_interval_min, composer);
         Modifier saveModifier = GlassModifiers.glassButton(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 50.0F), Shapes.roundedCorner(25.0F), composer, 6, 2);
         ButtonColors saveColors = ComposeFunctions.buttonColors(ComposeHelpers2.colorScheme(composer).primary, ComposeHelpers2.colorScheme(composer).onPrimary, 0L, composer, 4);
         CornerDefaults buttonShape = Shapes.roundedCorner(25.0F);
         // Bitwise | instead of || makes every changed() call run on every pass so each compared
         // value keeps its own slot; any single difference rebuilds the save action.
         // changedInstance compares context by identity.
         boolean inputsChanged = composer.changed(urlState) | composer.changedInstance(context) | composer.changed(nodeWarning) | composer.changed(nameState) | composer.changed(nameInvalid) | composer.changed(autoUpdateState) | composer.changed(preresolveHintState) | composer.changed(intervalMin) | composer.changed(overrideState) | composer.changed(overrideHintState);
         Function6 validator = this.validator;
         boolean saveChanged = inputsChanged | composer.changed(validator) | composer.changed(preresolveState) | composer.changed(dnsState);
         Object onSave = composer.rememberedValue();
         if (saveChanged || onSave == empty) {
            // The save action captures context, the three messages, the validator and all eight
            // MutableState objects, matching exactly the values checked above.
            ContentUpdateFunctions saveAction = new ContentUpdateFunctions(context, nodeWarning, nameInvalid, intervalMin, validator, urlState, nameState, autoUpdateState, preresolveHintState, overrideState, overrideHintState, preresolveState, dnsState);
            composer.updateRememberedValue(saveAction);
            onSave = saveAction;
         }

         // A 50-high button with 25 corner radius gives fully rounded ends; the click runs the
         // remembered save action.
         DashboardUtils.button((Function0) onSave, saveModifier, false, buttonShape, saveColors, null, null, null, SwitchTileContent.saveButtonContent, composer, 805306368, 484);
         ComposeNodeSetter.spacer(composer, SizeModifiers.height(modifier, 8.0F));
         Modifier cancelModifier = GlassModifiers.glassBorderButton(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 50.0F), Shapes.roundedCorner(25.0F), false, composer, 6, 6);
         ButtonColors cancelColors = ComposeHelpers2.outlinedButtonColors(GlassModifiers.borderColors(ComposeHelpers2.colorScheme(composer).onSurfaceVariant, ComposeHelpers2.colorScheme(composer).onSurfaceVariant, composer, 0), composer);
         ComposableContent cancelContent = SwitchTileContent.cancelButtonContent;
         // onBack is a constructor field that stays the same for this instance, so it is passed
         // directly without a remembered wrapper.
         DashboardUtils.outlinedButton(this.onBack, cancelModifier, false, null, cancelColors, null, cancelContent, composer, 805306368, 492);
         // Closes the outer form column, pairing the first startReusableNode.
         composer.end(true);
      } else {
         // A skipped pass leaves the nodes and remembered values from the previous pass in place.
         composer.skipToGroupEnd();
      }

      // Both branches return Unit as the Function2 result.
      return Unit.INSTANCE;
   }
}
