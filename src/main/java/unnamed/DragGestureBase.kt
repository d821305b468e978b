/*
 * Pointer-input node that tracks whether a matching pointer is inside it and, on entry or exit,
 * chooses an icon to hand to navigateTo. onPointerEvent acts only in the Main pass and only on the
 * first change whose pointer matches: event type 4 sets pointerInside and may call
 * navigateToParent, while event type 5, detach and cancel all go through resolvePendingDismiss.
 * pointerInside is the shared state, and resolvePendingDismiss clears it first, so it acts once
 * per entry.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal abstract class DragGestureBase(
  icon: PointerIconType?,
  routeSpec: RouteSpec?,
) : ModifierNode(), PointerInputNode, GestureHandler, NodeLocalsConsumer {
  var icon: PointerIconType? = icon
  var routeSpec: RouteSpec? = routeSpec
  var pointerInside: Boolean = false

  abstract fun matchesPointer(pointerId: Int): Boolean

  abstract fun navigateTo(parent: ThemeDefaults?)

  override fun onDetach() {
    resolvePendingDismiss()
  }

  override fun onPointerEvent(pointerEvent: PointerEventBatch, pass: PointerPass, bounds: Long) {
    if (pass != PointerPass.Main) {
      return
    }
    val changes = pointerEvent.changes
    val size = changes.size
    var i = 0
    while (i < size) {
      if (!matchesPointer((changes.get(i) as ConnectionSnapshot).pointerId)) {
        i++
      } else {
        val event = pointerEvent.eventType
        if (event == 4) {
          pointerInside = true
          navigateBackIfChanged()
          return
        }
        if (event == 5) {
          resolvePendingDismiss()
          return
        }
        return
      }
    }
  }

  override fun onCancelPointer() {
    resolvePendingDismiss()
  }

  override fun computeInsets(): Long {
    // Insets are nonzero only when routeSpec is set: 10 dp for the first and third values and 40
    // dp for the second and fourth, converted to pixels with the node's density.
    if (routeSpec != null) {
      val density = NodeHelper.nodeOf(this).density
      val compactDp = Dimens.compact
      val sidePadding = density.toPx(10.0f)
      val edgePadding = density.toPx(40.0f)
      return ArgumentFactory.insetsOf(sidePadding, edgePadding, sidePadding, edgePadding)
    }
    return Dimens.zero
  }

  fun navigateToParent() {
    val objectRef = Ref.ObjectRef<Any?>()
    NodeTraversal.traverseUp(this, ParentFinder(objectRef))
    val parent = objectRef.element as DragGestureBase?
    val themeDefaults: ThemeDefaults? = parent?.icon ?: icon
    navigateTo(themeDefaults)
  }

  fun navigateBackIfChanged() {
    val matchFound = Ref.BooleanRef()
    matchFound.element = true
    NodeTraversal.traverseDown(this, BooleanFinder(matchFound))
    if (matchFound.element) {
      navigateToParent()
    }
  }

  fun resolvePendingDismiss() {
    if (pointerInside) {
      pointerInside = false
      // Only an attached node searches upward; a detached one just clears the flag.
      if (isAttached) {
        val objectRef = Ref.ObjectRef<Any?>()
        NodeTraversal.traverseUp(this, FirstMatchFinder(objectRef))
        val target = objectRef.element as DragGestureBase?
        if (target != null) {
          target.navigateToParent()
        } else {
          navigateTo(null)
        }
      }
    }
  }
}
