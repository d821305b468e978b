/*
 * Exposes AppInfo's packageName as a property reference for generic reads.
 */
package unnamed

import com.brivetia.ralsavo.model.AppInfo
import kotlin.reflect.KProperty1

internal val packageNameProperty: KProperty1<AppInfo, String?>
    get() {
    return AppInfo::packageName
    }
