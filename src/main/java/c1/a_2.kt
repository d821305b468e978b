package c1

import app.lists.ItemProvider

/** ItemProvider under the name the nav graph and the list states use. */
class a_2(kind: Int, items: List<*>) : ItemProvider(kind, items)
