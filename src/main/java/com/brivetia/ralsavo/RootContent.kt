// The root content MainActivity shows: the main screen.
package com.brivetia.ralsavo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@JvmField
val content: @Composable () -> Unit = { app.ui.main.MainScreenKt.MainScreen(0, currentComposer as s0.o_2) }
