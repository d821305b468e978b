package app.tile

/** The import dialog's content source as its constructor takes it (ProfileSyncAction kind 3 reads it as a [TileSource]). */
interface TileHolder : TileSource
