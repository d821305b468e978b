/*
 * An item's progress as the selection state reads it (StateSetter 5 and 6): still pending, or ready.
 */
package app.ui2

class ItemStatus(@JvmField val pending: Boolean, @JvmField val ready: Boolean)
