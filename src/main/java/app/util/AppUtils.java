/*
 * Collects unrelated static helpers: composable functions for a scaffold, a lifecycle event effect
 * and a toggle switch, hit tests against layout and text bounds, image-loader setup, lazily cached
 * 24x24 vector icons, stream copying, a work-database file migration, a foreground notification
 * for the proxy service, and string parsing for host/port pairs and token lists. The three
 * composables share one pattern: they compute per-parameter change bits, skip the group when
 * nothing changed, and keep derived objects in the composer's remembered slots, rebuilding them
 * only when their inputs change. Shared state is limited to the static icon fields, each filled by
 * the first call to its getter and returned unchanged afterwards. No call order is required
 * between the helpers.
 */
package app.util;

import app.background.ComposeDefaults;
import app.background.ComposeKey;
import app.background.ComposeLambda;
import app.background.MinSize;
import app.background.MultiLambda;
import app.background.NavHostContent;
import app.background.SlotsProvider;
import app.background.StateFactory;

import app.dispatch.ComposeNodeLinker;
import app.dispatch.WorkLogger;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.layout.TextLayout;

import app.core.ContentScaffold;
import app.core.WorkDatabaseConstants;
import app.core.WorkDatabaseDirs;

import com.brivetia.ralsavo.MainActivity;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.service.ProxyOnlyService;

import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import app.tile.VpnTileWorker;

import app.ui.ToggleState;
import app.ui.TextLayoutInfo;

import app.navigation.ComposeOwner;
import app.navigation.LoaderRegistry;

import app.flow.ToggleCallback;
import app.flow.ToggleOnChange;
import app.flow.ToggleOnValue;
import app.flow.ToggleParams;
import app.flow.ToggleSwitchLambda;

import app.ui.lists.GifDecoderFactory;
import app.ui.lists.ImageDecoderCache;
import app.ui.lists.SvgDecoderFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.theme.AppColors;
import app.theme.BorderDefaults;
import app.theme.ColorStateHolder;
import app.theme.ThemeProvider;

import app.gradient.GradientCache;

import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.ImageVectorDefaults;

import app.path.PathBuilder;

import app.runtime.Composer;
import app.runtime.ComposeEmptyValue;
import app.runtime.ComposeUpdater;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerScope;
import app.runtime.MutableState;

import app.text.HtmlParser;
import app.text.IntParser;

import app.gesture.ContentAction;

import app.connection.ConnectionUtils;

import app.lang.Failure;
import app.lang.Pair;
import app.lang.Unit;

import app.foundation.DrawerState;
import app.foundation.PaddingValues;
import app.foundation.ScrollState;

import app.function.ActionCallback;
import app.function.ComposeFunction1;
import app.function.SuspendFunction2;

import app.continuation.SuspendCallback;

import app.coroutine.CoroutineUtils;

import app.compose.ComposeLazyHelper;

import app.scroll.ScrollDefaults;

import app.saver.StateSaver;

import app.locals.LocalLifecycleOwner;

import app.errors.CoroutineErrors;

import app.lifecycle.LifecycleObserverCallback;

import app.geometry.OffsetUtils;
import app.geometry.Rect2;
import app.geometry.SizeUtils;

import app.textfield.TextFieldPosition;

import app.range.TextRanges;

import app.pointer.ModifierHolder;

import app.node.LayoutNodeUtils;
import app.node.NodeCoordinator;

import app.input.LayoutCoordinates;

import app.values.ValueHolder;

import app.diff.DiffContext;
import app.diff.DiffItem;
import app.diff.DiffNode;

import app.proxyonly.VpnNotificationFactory;

import app.collections.CollectionUtils;
import app.collections.IntUtils;
import app.collections.IterableUtils;

/**
 * Abstract only because of the hooks declared at the end; every helper above them is static and
 * needs no instance.
 */
public abstract class AppUtils {
	public static GradientCache cachedStates;
	public static ThemeProvider cachedTheme;
	public static AppColors fallbackColors;

	// 缓存的图标
	public static ImageVector arrowDownwardIcon = null;

	public static ImageVector cachedIconFive;
	public static ImageVector cachedIconFour;
	public static ImageVector cachedIconOne;
	public static ImageVector cachedIconSix;
	public static ImageVector cachedIconThree;
	public static ImageVector cachedIconTwo;

	/**
	 * Filled on the first call to r() and returned as-is by every later call.
	 */
	public static ImageVector expandMoreIcon = null;

	/**
	 * Filled on the first call to s() and returned as-is by every later call.
	 */
	public static ImageVector layersIcon = null;

	/**
	 * Filled on the first call to t() and returned as-is by every later call.
	 */
	public static ImageVector numbersIcon = null;

	/**
	 * Starts suspendFunction2 as a continuation built from receiver and completion, intercepted
	 * and resumed with Unit so the body begins running right away.
	 */
	public static void launchWithErrorHandler(SuspendFunction2 suspendFunction2, SuspendCallback receiver, SuspendCallback completion) {
		try {
			CoroutineUtils.resume(
                    ConnectionUtils.intercepted(ConnectionUtils.createContinuation(receiver, completion, suspendFunction2)),
                    Unit.INSTANCE
            );
			return;
		} catch (Throwable e) {
			completion.resumeWith(new Failure(e));
			throw e;
		}
	}

	public static final void a(MinSize minSizePx, Modifier modifier, NavHostContent navHostState, PaddingValues paddingValues, DrawerState minSize, ScrollState fraction, ContentAction velocityAnimation, boolean drawerState, ComposeFunction1 scrollState, Composer minSize2, int dragEventChanel) {
		Composer $this$Scaffold = minSize2;
		$this$Scaffold.startRestartGroup(1485410512);
		// Each parameter gets its own bit field in dirty; a changed check sets the higher value of
		// its pair (4 instead of 2, 32 instead of 16, and so on), and some fields are forced with
		// constants instead of being checked.
		int dirty = dragEventChanel | ($this$Scaffold.changed(minSizePx) ? 4 : 2) | ($this$Scaffold.changed(modifier) ? 32 : 16) | 0x80
				| ($this$Scaffold.changed(paddingValues) ? 2048 : 1024) | 0x6406000
				| ($this$Scaffold.changedInstance(scrollState) ? 536870912 : 268435456);
		NavHostContent currentState;
		ContentAction currentFling;
		// The whole group is skipped only when the masked dirty bits equal this pattern and the
		// composer reports it may skip; the passed state and fling are then kept as the current
		// values.
		if ((0x12492493 & dirty) == 306783378 && $this$Scaffold.skipping()) {
			$this$Scaffold.skipToGroupEnd();
			currentState = navHostState;
			currentFling = velocityAnimation;
		} else {
			$this$Scaffold.startDefaults();
			ComposeEmptyValue empty = ComposerEmpty.EMPTY;
			int dirtyDefaults;
			// Bit 1 of the incoming flags together with valid defaults means the defaults were
			// already resolved, so the passed state and fling are reused instead of being
			// recreated.
			if ((dragEventChanel & 1) != 0 && !$this$Scaffold.getDefaultsInvalid()) {
				$this$Scaffold.skipToGroupEnd();
				currentState = navHostState;
				currentFling = velocityAnimation;
				dirtyDefaults = dirty & 0xfe3ffc7f;
			} else {
				ComposeKey defaultKey = ComposeDefaults.defaultKey;
				Object[] inputs = new Object[0];
				StateSaver saver = NavHostContent.saver;
				boolean inputsChanged = $this$Scaffold.changed(0) | $this$Scaffold.changed(0);
				Object initial = $this$Scaffold.rememberedValue();
				// The StateFactory is created once and kept in the remembered slot; it is rebuilt
				// only when the inputs report a change or the slot is still empty.
				if (inputsChanged || initial == empty) {
					initial = new StateFactory(0);
					$this$Scaffold.updateRememberedValue(initial);
				}
				// rememberSaveable with NavHostContent.saver lets the state be restored through
				// that saver rather than always starting fresh from the factory.
				currentState = (NavHostContent) ComposeLazyHelper.rememberSaveable(inputs, saver, (ActionCallback) initial, $this$Scaffold, 0, 4);
				currentFling = ScrollDefaults.flingBehavior($this$Scaffold);
				dirtyDefaults = dirty & 0xfe3ffc7f;
				// Whenever defaults are computed here, the drawerState argument is overwritten
				// with true, whatever the caller passed.
				drawerState = true;
			}
			$this$Scaffold.endDefaults();
			// The bits are shifted right by three and remasked to form the flags for the slot
			// provider and for ContentScaffold.layout.
			int shifted = dirtyDefaults >> 3;
			int slotDirty = dirtyDefaults & 0xe | 0x30 | shifted & 0x380;
			// the slots are rebuilt when the size spec or the padding changed
			int slotsInvalid = ((slotDirty & 0xe ^ 6) > 4 && $this$Scaffold.changed(minSizePx) || (slotDirty & 6) == 4 ? 1 : 0)
					| ((slotDirty & 0x380 ^ 0x180) > 256 && $this$Scaffold.changed(paddingValues) || (slotDirty & 0x180) == 256 ? 1 : 0);
			Object slots = $this$Scaffold.rememberedValue();
			// The SlotsProvider wraps paddingValues, minSizePx and fraction, so it is rebuilt on a
			// padding or size change and otherwise reused from the slot.
			if (slotsInvalid != 0 || slots == empty) {
				slots = new SlotsProvider(new MultiLambda(paddingValues, minSizePx, fraction, 0));
				$this$Scaffold.updateRememberedValue(slots);
			}
			ContentScaffold.layout(modifier, currentState, (SlotsProvider) slots, paddingValues, currentFling, drawerState, minSize, fraction, scrollState, $this$Scaffold,
					shifted & 0xe | 0x30000 | dirtyDefaults & 0x1c00 | 0x36c06000, dirtyDefaults >> 27 & 0xe);
		}
		// endRestartGroup returns a scope only when the group may need to run again; the lambda
		// stored in it captures the arguments plus the resolved state and fling so a restart calls
		// back with the same inputs.
		ComposerScope scope = $this$Scaffold.endRestartGroup();
		if (scope != null) {
			scope.block = new ComposeLambda(minSizePx, modifier, currentState, paddingValues, minSize, fraction, currentFling, drawerState, scrollState, dragEventChanel);
		}
	}

	/**
	 * Registers a lifecycle observer for one event on the owner and runs the latest callback when
	 * that event fires; the observer is removed when the effect leaves the composition or its
	 * owner changes.
	 */
	public static final void b(Lifecycle.Event lifecycleEventEffect, LifecycleOwner observer, ActionCallback updatedOnStopOrDispose, Composer $composer, int $changed) {
		$composer.startRestartGroup(-709389590);
		// Skips the group when the masked change bits match and the composer allows skipping; the
		// callback field gets 256 when its instance changed and 128 otherwise.
		if ((($changed | 16 | ($composer.changedInstance(updatedOnStopOrDispose) ? 256 : 128)) & 147) == 146 && $composer.skipping()) {
			$composer.skipToGroupEnd();
		} else {
			$composer.startDefaults();
			if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
				$composer.skipToGroupEnd();
			} else {
				// When defaults are computed, the passed owner is replaced by the value of
				// LocalLifecycleOwner at this point in the composition.
				observer = (LifecycleOwner) $composer.consume(LocalLifecycleOwner.local);
			}
			$composer.endDefaults();
			// ON_DESTROY is rejected up front because the composition is disposed before that
			// event is delivered, so a callback registered for it would never run.
			if (lifecycleEventEffect == Lifecycle.Event.ON_DESTROY) {
				CoroutineErrors.fail("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.");
				return;
			}
			// Holding the callback in an updated state lets the registered observer always call
			// the newest lambda without being re-registered each time the caller passes a new one.
			MutableState currentCallback = ComposeUpdater.rememberUpdatedState(updatedOnStopOrDispose, $composer);
			// The observer-building lambda is rebuilt only when the state holder or the owner
			// instance changes; otherwise the remembered one is reused.
			boolean effectsDirty = $composer.changed(currentCallback) | $composer.changedInstance(observer);
			Object rememberedValueWithDefault = $composer.rememberedValue();
			if (effectsDirty || rememberedValueWithDefault == ComposerEmpty.EMPTY) {
				rememberedValueWithDefault = new LifecycleObserverCallback(observer, lifecycleEventEffect, currentCallback, 3);
				$composer.updateRememberedValue(rememberedValueWithDefault);
			}
			// The effect is keyed on the owner, so a new owner disposes the old registration and
			// registers again on the new one.
			ComposeUpdater.DisposableEffect(observer, (ComposeFunction1) rememberedValueWithDefault, $composer);
		}
		LifecycleOwner currentObserver = observer;
		ComposerScope scope = $composer.endRestartGroup();
		if (scope != null) {
			scope.block = new MultiLambda(lifecycleEventEffect, currentObserver, updatedOnStopOrDispose, $changed, 2);
		}
	}

	/**
	 * Builds a rectangle from a packed offset j and a packed size j2: left and top come from the
	 * offset, right and bottom add width and height. For an offset (10, 20) and a size (30, 40)
	 * the result is (10, 20, 40, 60).
	 */
	public static final Rect2 c(long j, long j2) {
		return new Rect2(OffsetUtils.x(j), OffsetUtils.y(j), OffsetUtils.x(j) + SizeUtils.width(j2), OffsetUtils.y(j) + SizeUtils.height(j2));
	}

	/**
	 * Renders a toggle switch for checked state z; its state object, value callback and gesture
	 * handler are kept in remembered slots, each rebuilt only when its own inputs change.
	 */
	public static final void d(boolean z, TextFieldPosition textFieldPosition, ToggleParams toggleParams, Composer composer, int $changed) {
		composer.startRestartGroup(-1344558920);
		int $dirty;
		// A parameter's bits are computed here only when the caller left them at zero;
		// caller-supplied bits are kept as they are.
		if (($changed & 6) == 0) {
			$dirty = (composer.changed(z) ? 4 : 2) | $changed;
		} else {
			$dirty = $changed;
		}
		if (($changed & 48) == 0) {
			$dirty |= composer.changed(textFieldPosition) ? 32 : 16;
		}
		if (($changed & 384) == 0) {
			$dirty |= composer.changedInstance(toggleParams) ? 256 : 128;
		}
		// Skips when none of the three parameters is flagged as changed and the composer allows
		// skipping.
		if (($dirty & 147) == 146 && composer.skipping()) {
			composer.skipToGroupEnd();
		} else {
			int zDirty = $dirty & 14;
			boolean notChanged = false;
			// zDirty == 4 means z was seen as changed, so the toggle state is rebuilt when z or
			// the params change.
			boolean changed = zDirty == 4 | composer.changed(toggleParams);
			Object rememberedValueWithDefault2 = composer.rememberedValue();
			ComposeEmptyValue empty = ComposerEmpty.EMPTY;
			if (changed || rememberedValueWithDefault2 == empty) {
				rememberedValueWithDefault2 = new ToggleOnChange(toggleParams, z);
				composer.updateRememberedValue(rememberedValueWithDefault2);
			}
			ToggleState toggleState = (ToggleState) rememberedValueWithDefault2;
			// The value callback follows the same rule as the state: a new params instance or a
			// changed z rebuilds it.
			boolean addMoreChanged = composer.changedInstance(toggleParams) | (zDirty == 4 ? true : notChanged);
			Object rememberedCallback = composer.rememberedValue();
			if (addMoreChanged || rememberedCallback == empty) {
				rememberedCallback = new ToggleOnValue(toggleParams, z);
				composer.updateRememberedValue(rememberedCallback);
			}
			ToggleCallback toggleCallback = (ToggleCallback) rememberedCallback;
			// Whether the switch is enabled is read from the params' config on every composition
			// and is not remembered.
			boolean z2 = TextRanges.featureEnabled(toggleParams.getConfig().enabled);
			boolean stateChanged = composer.changedInstance(toggleState);
			Object rememberedWorker = composer.rememberedValue();
			// The gesture worker wraps the toggle state, so it must be rebuilt whenever a new
			// ToggleState instance is produced above.
			if (stateChanged || rememberedWorker == empty) {
				rememberedWorker = new VpnTileWorker(21, null, toggleState);
				composer.updateRememberedValue(rememberedWorker);
			}
			SuspendFunction2 gestureHandler = (SuspendFunction2) rememberedWorker;
			// This group's dirty bits are shifted left by three and masked before being passed on
			// as toggleSwitch's change flags.
			ConnectionUtils.toggleSwitch(toggleCallback, z, textFieldPosition, z2, 0L, ModifierHolder.create(ModifierCompanion.instance, toggleState, gestureHandler), composer, $dirty << 3 & 1008);
		}
		ComposerScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new ToggleSwitchLambda(z, textFieldPosition, toggleParams, $changed);
		}
	}

	// whether the point j lies inside the bounds of the attached node
	public static final boolean e(LayoutCoordinates layoutCoordinates, long j) {
		// A detached node never contains the point, so the method returns false before reading any
		// geometry.
		if (layoutCoordinates.node.isAttached) {
			NodeCoordinator coordinator = (NodeCoordinator) LayoutNodeUtils.requireLayoutNode(layoutCoordinates).nodes.outerCoordinator;
			if (coordinator.coordinates.isAttached) {
				// The measured size packs width in the high 32 bits and height in the low 32 bits,
				// as unpacked here and in the x check below.
				long size = coordinator.measuredSize;
				// localToRoot(0L) maps the node's own origin to root coordinates, giving its
				// top-left corner in the same space as j.
				long position = coordinator.localToRoot(0L);
				float left = OffsetUtils.x(position);
				float top = OffsetUtils.y(position);
				float bottom = (int) (size & 0xffffffffL) + top;
				float x = OffsetUtils.x(j);
				// All edges are inclusive: for a node at (0, 0) with size 100x50, the point (100,
				// 50) counts as inside.
				if (left <= x && x <= (int) (size >> 32) + left) {
					float y = OffsetUtils.y(j);
					if (top <= y && y <= bottom) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Creates the owner for a non-null context (requireNonNull throws on null) and registers three
	 * decoders in order: the cached image decoder, then GIF, then SVG.
	 */
	public static final ComposeOwner f(Context context) {
		ComposeOwner imageLoader = new ComposeOwner(Objects.requireNonNull(context));
		LoaderRegistry loaders = imageLoader.imageLoaders;
		loaders.register(new ImageDecoderCache(loaders));
		GifDecoderFactory gifDecoderFactory = new GifDecoderFactory();
		imageLoader.imageLoaders.register(gifDecoderFactory);
		SvgDecoderFactory svgDecoderFactory = new SvgDecoderFactory();
		imageLoader.imageLoaders.register(svgDecoderFactory);
		return imageLoader;
	}

	public static final Modifier g(Modifier modifier, float alpha) {
		// Full opacity returns the modifier unchanged, so nothing is added to the chain; any other
		// alpha goes through a_2.b as its third argument.
		return alpha == 1.0f ? modifier : androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0.0f, null, true, 126971);
	}

	/**
	 * Appends count question marks joined by commas, for example "?,?,?" for 3; zero or a negative
	 * count appends nothing.
	 */
	public static final void h(StringBuilder appendPlaceholders, int count) {
		if (count <= 0) return;
		ArrayList arrayList = new ArrayList(count);
		for (int i = 0; i < count; i++) arrayList.add("?");
		appendPlaceholders.append(CollectionUtils.joinToString(arrayList, ",", null, null, null, 62));
	}

	/**
	 * Copies input to out through an 8 KiB buffer until read returns a negative value, returning
	 * the total bytes written; neither stream is closed here.
	 */
	public static final long m(InputStream input, FileOutputStream out) throws IOException {
		byte[] bArr = new byte[8192];
		long j = 0;
		// A read of zero bytes is still written and added, and the loop keeps reading.
		for (int read = input.read(bArr); read >= 0; read = input.read(bArr)) {
			out.write(bArr, 0, read);
			j += read;
		}
		return j;
	}

	/**
	 * Builds an ongoing notification whose tap brings up MainActivity, reusing an existing
	 * instance on top of the task because of the single-top and clear-top flags.
	 */
	public static final Notification n(ProxyOnlyService proxyOnlyService) {
		Intent intent = new Intent(proxyOnlyService, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The pending intent is immutable, and FLAG_UPDATE_CURRENT refreshes the extras of an
		// existing one with request code 0 instead of creating another.
		PendingIntent activity = PendingIntent.getActivity(proxyOnlyService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// From API 26 the builder comes from the VPN notification factory; older versions use the
		// plain Notification.Builder with the same title, text, icon and intent.
		if (Build.VERSION.SDK_INT >= 26) {
			Notification build = VpnNotificationFactory.createProxyNotificationBuilder(proxyOnlyService).setContentTitle("KunBox").setContentText("Proxy-only running").setSmallIcon(R.drawable.ic_notification).setContentIntent(activity).setOngoing(true).build();
			return build;
		}
		Notification build2 = new Notification.Builder(proxyOnlyService).setContentTitle("KunBox").setContentText("Proxy-only running").setSmallIcon(R.drawable.ic_notification).setContentIntent(activity).setOngoing(true).build();
		return build2;
	}

	/**
	 * Returns the id of the calling thread.
	 */
	public static final long o() {
		return Thread.currentThread().getId();
	}

	/**
	 * Returns the cached arrow icon, or on the first call draws its path on a 24x24 viewport with
	 * the default brush, stores the result and returns it.
	 */
	public static final ImageVector q() {
		ImageVector imageVector = arrowDownwardIcon;
		if (imageVector != null) {
			return imageVector;
		}
		ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Rounded.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int i = ImageVectorDefaults.DefaultTint;
		ColorStateHolder colorStateHolder = new ColorStateHolder(BorderDefaults.DefaultBrush);
		PathBuilder pathBuilder = new PathBuilder(2, false);
		pathBuilder.moveTo(11.0f, 5.0f);
		pathBuilder.verticalLineToRelative(11.17f);
		pathBuilder.lineToRelative(-4.88f, -4.88f);
		pathBuilder.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f);
		pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
		pathBuilder.lineToRelative(6.59f, 6.59f);
		pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
		pathBuilder.lineToRelative(6.59f, -6.59f);
		pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
		pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
		pathBuilder.lineTo(13.0f, 16.17f);
		pathBuilder.verticalLineTo(5.0f);
		pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
		pathBuilder.quadToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
		pathBuilder.close();
		ImageVectorBuilder.addPath(iconBuilder, pathBuilder.nodes, colorStateHolder);
		arrowDownwardIcon = iconBuilder.build();
		return arrowDownwardIcon;
	}

	/**
	 * Same lazy pattern as q(): the expand-more path is built once, stored in expandMoreIcon and
	 * reused afterwards.
	 */
	public static final ImageVector r() {
		ImageVector imageVector = expandMoreIcon;
		if (imageVector != null) {
			return imageVector;
		}
		ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Rounded.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int i = ImageVectorDefaults.DefaultTint;
		ColorStateHolder colorStateHolder = new ColorStateHolder(BorderDefaults.DefaultBrush);
		PathBuilder pathBuilder = new PathBuilder(2, false);
		pathBuilder.moveTo(15.88f, 9.29f);
		pathBuilder.lineTo(12.0f, 13.17f);
		pathBuilder.lineTo(8.12f, 9.29f);
		pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
		pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
		pathBuilder.lineToRelative(4.59f, 4.59f);
		pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
		pathBuilder.lineToRelative(4.59f, -4.59f);
		pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
		pathBuilder.curveToRelative(-0.39f, -0.38f, -1.03f, -0.39f, -1.42f, 0.0f);
		pathBuilder.close();
		ImageVectorBuilder.addPath(iconBuilder, pathBuilder.nodes, colorStateHolder);
		expandMoreIcon = iconBuilder.build();
		return expandMoreIcon;
	}

	/**
	 * Same lazy pattern for the layers icon; its path has two closed subpaths, each started
	 * separately before close().
	 */
	public static final ImageVector s() {
		ImageVector imageVector = layersIcon;
		if (imageVector != null) {
			return imageVector;
		}
		ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Rounded.Layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int i = ImageVectorDefaults.DefaultTint;
		ColorStateHolder colorStateHolder = new ColorStateHolder(BorderDefaults.DefaultBrush);
		// startPath returns a builder already positioned at the given starting point, taking the
		// place of a separate moveTo.
		PathBuilder pathBuilder = ComposeNodeLinker.startPath(12.6f, 18.06f);
		pathBuilder.curveToRelative(-0.36f, 0.28f, -0.87f, 0.28f, -1.23f, 0.0f);
		pathBuilder.lineToRelative(-6.15f, -4.78f);
		pathBuilder.curveToRelative(-0.36f, -0.28f, -0.86f, -0.28f, -1.22f, 0.0f);
		pathBuilder.curveToRelative(-0.51f, 0.4f, -0.51f, 1.17f, 0.0f, 1.57f);
		pathBuilder.lineToRelative(6.76f, 5.26f);
		pathBuilder.curveToRelative(0.72f, 0.56f, 1.73f, 0.56f, 2.46f, 0.0f);
		pathBuilder.lineToRelative(6.76f, -5.26f);
		pathBuilder.curveToRelative(0.51f, -0.4f, 0.51f, -1.17f, 0.0f, -1.57f);
		pathBuilder.lineToRelative(-0.01f, -0.01f);
		pathBuilder.curveToRelative(-0.36f, -0.28f, -0.86f, -0.28f, -1.22f, 0.0f);
		pathBuilder.lineToRelative(-6.15f, 4.79f);
		pathBuilder.close();
		pathBuilder.moveTo(13.23f, 15.04f);
		pathBuilder.lineToRelative(6.76f, -5.26f);
		pathBuilder.curveToRelative(0.51f, -0.4f, 0.51f, -1.18f, 0.0f, -1.58f);
		pathBuilder.lineToRelative(-6.76f, -5.26f);
		pathBuilder.curveToRelative(-0.72f, -0.56f, -1.73f, -0.56f, -2.46f, 0.0f);
		pathBuilder.lineTo(4.01f, 8.21f);
		pathBuilder.curveToRelative(-0.51f, 0.4f, -0.51f, 1.18f, 0.0f, 1.58f);
		pathBuilder.lineToRelative(6.76f, 5.26f);
		pathBuilder.curveToRelative(0.72f, 0.56f, 1.74f, 0.56f, 2.46f, -0.01f);
		pathBuilder.close();
		ImageVectorBuilder.addPath(iconBuilder, pathBuilder.nodes, colorStateHolder);
		layersIcon = iconBuilder.build();
		return layersIcon;
	}

	/**
	 * Same lazy pattern for the numbers icon; the second closed subpath draws the inner outline.
	 */
	public static final ImageVector t() {
		ImageVector imageVector = numbersIcon;
		if (imageVector != null) {
			return imageVector;
		}
		ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Rounded.Numbers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int i = ImageVectorDefaults.DefaultTint;
		ColorStateHolder colorStateHolder = new ColorStateHolder(BorderDefaults.DefaultBrush);
		PathBuilder pathBuilder = new PathBuilder(2, false);
		pathBuilder.moveTo(20.68f, 9.27f);
		pathBuilder.lineToRelative(0.01f, -0.06f);
		pathBuilder.curveTo(20.85f, 8.59f, 20.39f, 8.0f, 19.76f, 8.0f);
		pathBuilder.horizontalLineTo(17.0f);
		pathBuilder.lineToRelative(0.7f, -2.79f);
		pathBuilder.curveTo(17.85f, 4.59f, 17.39f, 4.0f, 16.76f, 4.0f);
		pathBuilder.horizontalLineToRelative(0.0f);
		pathBuilder.curveToRelative(-0.45f, 0.0f, -0.83f, 0.3f, -0.94f, 0.73f);
		pathBuilder.lineTo(15.0f, 8.0f);
		pathBuilder.horizontalLineToRelative(-4.0f);
		pathBuilder.lineToRelative(0.7f, -2.79f);
		pathBuilder.curveTo(11.85f, 4.59f, 11.39f, 4.0f, 10.76f, 4.0f);
		pathBuilder.horizontalLineToRelative(0.0f);
		pathBuilder.curveToRelative(-0.45f, 0.0f, -0.83f, 0.3f, -0.94f, 0.73f);
		pathBuilder.lineTo(9.0f, 8.0f);
		pathBuilder.horizontalLineTo(5.76f);
		pathBuilder.curveTo(5.31f, 8.0f, 4.92f, 8.3f, 4.82f, 8.73f);
		pathBuilder.lineTo(4.8f, 8.79f);
		pathBuilder.curveTo(4.65f, 9.41f, 5.11f, 10.0f, 5.74f, 10.0f);
		pathBuilder.horizontalLineTo(8.5f);
		pathBuilder.lineToRelative(-1.0f, 4.0f);
		pathBuilder.horizontalLineTo(4.26f);
		pathBuilder.curveToRelative(-0.45f, 0.0f, -0.83f, 0.3f, -0.94f, 0.73f);
		pathBuilder.lineTo(3.3f, 14.79f);
		pathBuilder.curveTo(3.15f, 15.41f, 3.61f, 16.0f, 4.24f, 16.0f);
		pathBuilder.horizontalLineTo(7.0f);
		pathBuilder.lineToRelative(-0.7f, 2.79f);
		pathBuilder.curveTo(6.15f, 19.41f, 6.61f, 20.0f, 7.24f, 20.0f);
		pathBuilder.horizontalLineToRelative(0.0f);
		pathBuilder.curveToRelative(0.45f, 0.0f, 0.83f, -0.3f, 0.94f, -0.73f);
		pathBuilder.lineTo(9.0f, 16.0f);
		pathBuilder.horizontalLineToRelative(4.0f);
		pathBuilder.lineToRelative(-0.7f, 2.79f);
		pathBuilder.curveTo(12.15f, 19.41f, 12.61f, 20.0f, 13.24f, 20.0f);
		pathBuilder.horizontalLineToRelative(0.0f);
		pathBuilder.curveToRelative(0.45f, 0.0f, 0.83f, -0.3f, 0.94f, -0.73f);
		pathBuilder.lineTo(15.0f, 16.0f);
		pathBuilder.horizontalLineToRelative(3.24f);
		pathBuilder.curveToRelative(0.45f, 0.0f, 0.83f, -0.3f, 0.94f, -0.73f);
		pathBuilder.lineToRelative(0.01f, -0.06f);
		pathBuilder.curveToRelative(0.15f, -0.61f, -0.31f, -1.21f, -0.94f, -1.21f);
		pathBuilder.horizontalLineTo(15.5f);
		pathBuilder.lineToRelative(1.0f, -4.0f);
		pathBuilder.horizontalLineToRelative(3.24f);
		pathBuilder.curveTo(20.19f, 10.0f, 20.58f, 9.7f, 20.68f, 9.27f);
		pathBuilder.close();
		pathBuilder.moveTo(13.5f, 14.0f);
		pathBuilder.horizontalLineToRelative(-4.0f);
		pathBuilder.lineToRelative(1.0f, -4.0f);
		pathBuilder.horizontalLineToRelative(4.0f);
		pathBuilder.lineTo(13.5f, 14.0f);
		pathBuilder.close();
		ImageVectorBuilder.addPath(iconBuilder, pathBuilder.nodes, colorStateHolder);
		numbersIcon = iconBuilder.build();
		return numbersIcon;
	}

	// whether the handle offset lies inside the bounds of the text layout
	public static final boolean u(ToggleParams toggleParams, boolean z) {
		// A missing layout info or text layout returns false without checking the offset.
		TextLayoutInfo layoutInfo = toggleParams.layoutInfo;
		if (layoutInfo != null) {
			TextLayout textLayout = layoutInfo.getTextLayout();
			if (textLayout != null) {
				Rect2 boundingBox = ComposeLazyHelper.getBoundingBox(textLayout);
				// getOffset(z) selects which of the two offsets is tested; the bounding box edges
				// are inclusive, as in e().
				long offset = toggleParams.getOffset(z);
				float left = boundingBox.left;
				float right = boundingBox.right;
				float x = OffsetUtils.x(offset);
				if (left <= x && x <= right) {
					float top = boundingBox.top;
					float bottom = boundingBox.bottom;
					float y = OffsetUtils.y(offset);
					if (top <= y && y <= bottom) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// moves the work database and its side files into the no-backup directory
	public static final void v(Context context) {
		File databasePath = context.getDatabasePath("androidx.work.workdb");
		// Nothing happens unless the database exists at the old location, so repeated calls after
		// a successful move do nothing.
		if (databasePath.exists()) {
			WorkLogger.get().info(WorkDatabaseConstants.TAG, "Migrating WorkDatabase to the no-backup directory");
			File databaseFile = context.getDatabasePath("androidx.work.workdb");
			File targetFile = new File(WorkDatabaseDirs.INSTANCE.getNoBackupDirectory(context), "androidx.work.workdb");
			String[] suffixes = WorkDatabaseConstants.DATABASE_EXTRA_FILES;
			int dstSize = IntUtils.mapCapacity(suffixes.length);
			// The map capacity is never below 16, even when there are few suffixes.
			int capacity = Math.max(dstSize, 16);
			Map map = new LinkedHashMap(capacity);
			// Each extra file is the database path with a suffix appended, mapped to the target
			// path with the same suffix.
			for (String suffix : suffixes) {
				map.put(new File(databaseFile.getPath() + suffix), new File(targetFile.getPath() + suffix));
			}
			Map migrationPaths;
			// With no suffixes only the main database is moved; otherwise it is added after the
			// extra files, so the insertion order moves them first.
			if (map.isEmpty()) {
				migrationPaths = Collections.singletonMap(databaseFile, targetFile);
			} else {
				LinkedHashMap linkedHashMap = new LinkedHashMap(map);
				migrationPaths = linkedHashMap;
				linkedHashMap.put(databaseFile, targetFile);
			}
			for (Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
				File file = (File) entry.getKey();
				File target = (File) entry.getValue();
				// Sources that do not exist are skipped; an existing target is only warned about,
				// since renameTo replaces it.
				if (file.exists()) {
					if (target.exists()) {
						WorkLogger.get().warning(WorkDatabaseConstants.TAG, "Over-writing contents of " + target);
					}
					String message;
					// A failed rename is only logged; the loop continues with the remaining files
					// and nothing is thrown.
					if (file.renameTo(target)) {
						message = "Migrated " + file + "to " + target;
					} else {
						message = "Renaming " + file + " to " + target + " failed";
					}
					WorkLogger.get().info(WorkDatabaseConstants.TAG, message);
				}
			}
		}
	}

	// parses "host/port"; null unless both parts are present and the port is a number
	public static Pair parseHostPort(String hostPort) {
		String portStr;
		String hostStr;
		// The trimmed input is split on "/", and each part is trimmed again below, so " host / 80
		// " yields ("host", 80).
		List parts = HtmlParser.split(HtmlParser.trim(hostPort).toString(), new String[]{"/"}, 0, 6);
		Object obj = CollectionUtils.getOrNull(0, parts);
		if (obj != null) {
			hostStr = HtmlParser.trim((String) obj).toString();
		} else {
			hostStr = null;
		}
		// A missing host becomes an empty string, which the length check below then rejects.
		if (hostStr == null) {
			hostStr = "";
		}
		obj = CollectionUtils.getOrNull(1, parts);
		Integer portInt = null;
		if (obj != null && (portStr = HtmlParser.trim((String) obj).toString()) != null) {
			portInt = IntParser.parseInt(portStr);
		}
		// Exactly two parts are required, so "a/1/2" and "a" both give null, as do an empty host
		// and a port that parseInt cannot read.
		if (parts.size() != 2 || hostStr.length() <= 0 || portInt == null) {
			return null;
		}
		return new Pair(hostStr, portInt);
	}

	/**
	 * Splits the input on newline, carriage return, comma, semicolon, space and tab, drops empty
	 * pieces and returns an unmodifiable copy of the rest.
	 */
	public static List splitTokens(String input) {
		String[] delimiters = {"\n", "\r", ",", ";", " ", "\t"};
		// Adjacent delimiters such as ", " leave an empty piece between them, which the filter
		// loop below removes.
		Iterable tokens = HtmlParser.split(input, delimiters, 0, 6);
		ArrayList tokensList = new ArrayList(IterableUtils.collectionSizeOrDefault(tokens, 10));
		Iterator iterator = tokens.iterator();
		while (iterator.hasNext()) {
			String token = (String) iterator.next();
			// Each piece goes into tokensList through ComposeNodeLinker.addTo before filtering.
			ComposeNodeLinker.addTo(token, tokensList);
		}
		Collection filtered = new ArrayList();
		Iterator tokListIterator = tokensList.iterator();
		while (tokListIterator.hasNext()) {
			Object obj = tokListIterator.next();
			String item = (String) obj;
			if (item.length() <= 0) continue;
			filtered.add(obj);
		}
		return CollectionUtils.unmodifiable(CollectionUtils.copyOf(filtered));
	}

	/**
	 * Hooks a concrete subclass must implement; none of them is called from the static code in
	 * this class.
	 */
	public abstract boolean canSwapEntries(DiffContext diffContext, DiffItem diffItem, DiffItem diffItem2);

	public abstract boolean canSwapValues(DiffContext diffContext, Object obj, Object obj2);

	public abstract boolean canSwapKeys(DiffContext diffContext, DiffNode diffNode, DiffNode diffNode2);

	public abstract boolean isVisible(ValueHolder valueHolder);

	public abstract Object getPayload(ValueHolder valueHolder);

	public abstract void onTransition(DiffNode diffNode, DiffNode diffNode2);

	public abstract void onOwnerThread(DiffNode diffNode, Thread thread);
}
