/*
 * For each non-null cell, packs its row and column and the start row and column into Longs and
 * solves the alignment. It then passes the cell and the two halves of the result to ch2.i.
 */
package unnamed

class GridFillLambda(
    val cells: Array<LayoutBox?>,
    val owner: GridOwner,
    val startRow: Int,
    val startColumn: Int,
) : (ch2) -> Unit {
    override fun invoke(scope: ch2) {
        for (cell in cells) {
            if (cell != null) {
                // Each pair of ints is packed into one Long, the first one in the high 32 bits
                val padding = owner.engine.alignment.solve(
                    (cell.row.toLong() shl 32) or (cell.column.toLong() and 4294967295L),
                    (startRow.toLong() shl 32) or (startColumn.toLong() and 4294967295L),
                    fh1.Ltr
                )
                // The high 32 bits become the first int and the low 32 bits the second.
                ch2.i(scope, cell, (padding shr 32).toInt(), (padding and 4294967295L).toInt())
            }
        }
    }
}
