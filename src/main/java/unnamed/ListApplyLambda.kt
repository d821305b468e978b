/*
 * Places every box of the list at offset 0,0, in list order. Kinds 0 and 1 use place, kind 2 uses
 * placeRelative, and any other kind uses placeWithLayer.
 */
package unnamed

class ListApplyLambda(
    private val kind: Int,
    private val list: ArrayList<LayoutBox>
) : (LayoutPlacer) -> Unit {

    override fun invoke(scope: LayoutPlacer) {
        when (kind) {
            0 -> {
                for (i in 0 until list.size) {
                    LayoutPlacer.place(scope, list[i], 0, 0)
                }
            }

            1 -> {
                // 0..lastIndex is empty when the list is empty, so this loop behaves the same as
                // kind 0's loop.
                for (i in 0..list.lastIndex) {
                    LayoutPlacer.place(scope, list[i], 0, 0)
                }
            }

            2 -> {
                for (i in 0 until list.size) {
                    LayoutPlacer.placeRelative(scope, list[i], 0, 0)
                }
            }

            else -> {
                for (i in 0 until list.size) {
                    LayoutPlacer.placeWithLayer(scope, list[i], 0, 0)
                }
            }
        }
    }
}
