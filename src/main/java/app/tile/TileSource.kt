package app.tile

import richtext.ImportCandidate

/** Where the import dialog takes the content to import from when it is confirmed (ProfileSyncAction kind 3). */
interface TileSource {
    /** The content picked for import, or null while there is none. */
    fun current(): ImportCandidate?
}
