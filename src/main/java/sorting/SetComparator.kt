/*
 * The app picker's order (AppRulesKt.AppSelectionList): apps whose package is already selected come
 * first; the sort is stable, so each part keeps the order it had.
 */
package sorting

import com.brivetia.ralsavo.model.InstalledApp

class SetComparator(
    private val selectedPackages: Set<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Comparator<InstalledApp> {
    override fun compare(a: InstalledApp, b: InstalledApp): Int =
        compareValues(a.packageName !in selectedPackages, b.packageName !in selectedPackages)
}
