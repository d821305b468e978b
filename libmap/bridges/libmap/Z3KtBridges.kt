/*
 * Bridges of libmap/Z3.map's names (and of the members added with it to compose-ui.map's n1.d_2 and G3.map's
 * scaffold.ContentScaffold). Written in Kotlin: the targets are value-class, default-argument and composable members
 * Java cannot name.
 */
@file:JvmName("Z3KtBridges")

package libmap

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** d2.h0_2.d: the draw scope a content-draw scope draws on (the served scope delegates its drawing to it). */
fun canvasDrawScope(scope: ContentDrawScope): DrawScope = scope

/** new l1.f0_2(colors, start, end): a linear gradient from start to end (packed offsets), default tile mode. */
fun linearGradient(colors: List<Color>, start: Long, end: Long): Brush =
    Brush.linearGradient(colors, Offset(start), Offset(end))

/**
 * n1.d_2.h0: DrawScope.drawRect(brush, topLeft, size, alpha, style) with R8's arguments (packed offset and size);
 * the mask's bits 3 and 4 default alpha and style, colour filter and blend mode are always the defaults.
 */
fun drawRect(scope: Any, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
    (scope as DrawScope).drawRect(brush, Offset(topLeft), Size(size),
        if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style!!)
}

/**
 * scaffold.ContentScaffold.render(navController, graph, modifier, contentAlignment, four transitions, composer,
 * changed): NavHost with every argument given (the served overload without the size transform is hidden); the
 * size transform keeps its default.
 */
@Composable
fun navHost(
    navController: NavHostController,
    graph: NavGraph,
    modifier: Modifier,
    contentAlignment: Alignment,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
) = NavHost(navController, graph, modifier, contentAlignment, enterTransition, exitTransition, popEnterTransition,
    popExitTransition)

/**
 * app.ui.ConnectionStatus.render(text, modifier, style, overflow, softWrap, maxLines, minLines, composer, changed,
 * defaults): BasicText without onTextLayout, its parameters in the same slots, so the caller's changed and default
 * masks mean the same here (the defaults are BasicText's).
 */
@Composable
@JvmName("basicText")
fun basicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) = BasicText(text, modifier, style, overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines)
