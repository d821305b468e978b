package app.ui.rules

suspend fun dragTracking(
    caseIndex: Int,
    lockDragOffset: s0.s0_2<Float>,
    dragIntent: s0.s0_2<Boolean?>,
    awaitPointerEventScope: x1.z_2
): Any? {
    val down = v.o1_2.c(awaitPointerEventScope)
    lockDragOffset.value = k1.c_2.e(down.c)
    while (true) {
        val event = awaitPointerEventScope.a(x1.i_2.Initial)
        // An event without changes reuses the last position, so dragAmount is 0 and the direction
        // stays the same.
        val change = event.a.firstOrNull()?.let { k1.c_2.e(it.c) } ?: lockDragOffset.value
        val dragAmount = change - lockDragOffset.value
        // 垂直拖动超过 30 像素时更新方向
        if (dragAmount < -30f) {
            dragIntent.value = false
        } else if (dragAmount > 30f) {
            dragIntent.value = true
        }
        lockDragOffset.value = change

        val shouldExit = event.a.none { it.d }
        if (shouldExit) break
    }
    return Unit
}
