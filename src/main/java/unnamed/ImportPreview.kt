/*
 * Import state that carries the chosen file's Uri together with its parsed export data and
 * summary. Instances compare by value across all three fields.
 */
package unnamed

import android.net.Uri
import com.brivetia.ralsavo.model.ExportData
import com.brivetia.ralsavo.model.ExportDataSummary

class ImportPreview(
    val uri: Uri,
    val data: ExportData,
    val summary: ExportDataSummary
) : ImportState() {

    override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31, so equal previews always produce
        // equal hashes.
        return ((uri.hashCode() * 31) + data.hashCode()) * 31 + summary.hashCode()
    }

    override fun toString(): String {
        return "Preview(uri=" + uri + ", data=" + data + ", summary=" + summary + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is check lets subclass instances compare equal when all three fields match.
        if (other !is ImportPreview) {
            return false
        }
        return uri == other.uri && data == other.data && summary == other.summary
    }
}
