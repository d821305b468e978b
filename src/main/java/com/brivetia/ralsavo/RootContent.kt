// Placeholder until the app's root content lands: MainActivity shows this composable.
package com.brivetia.ralsavo

import androidx.compose.runtime.Composable

@JvmField
val content: @Composable () -> Unit = {}
