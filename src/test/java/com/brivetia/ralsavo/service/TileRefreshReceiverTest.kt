package com.brivetia.ralsavo.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TileRefreshReceiverTest {
    @Test
    fun refreshBroadcastRedrawsTheListeningTile() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tile = Robolectric.buildService(VpnTileService::class.java).create().get()
        tile.onStartListening()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        // the core came up elsewhere: the app records it and asks for a redraw
        VpnTileService.saveActiveState(context, true)
        context.sendBroadcast(Intent(VpnTileService.ACTION_REFRESH_TILE).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
    }
}
