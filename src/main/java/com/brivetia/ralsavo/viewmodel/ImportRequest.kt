package com.brivetia.ralsavo.viewmodel

import android.net.Uri

/** A request to import the exported data file at [uri]. */
data class ImportRequest(@JvmField val uri: Uri)
