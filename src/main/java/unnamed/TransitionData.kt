/*
 * Optional transition specs, null by default, together with a hold flag and an effects map that
 * starts empty.
 */
package unnamed

data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: ScaleSpec? = null,
    val veil: VeilSpec? = null,
    val hold: Boolean = false,
    val effectsMap: Map<String, Any> = emptyMap()
)
