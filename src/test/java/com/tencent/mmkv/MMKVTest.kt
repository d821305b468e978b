/*
 * Checks that a string saved under key p1 in the profile_node_memory store is read back after
 * MMKV.initialize runs a second time.
 */
package com.tencent.mmkv

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMKVTest {
    @Test
    fun valueIsReadBackFromNewInstance() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        MMKV.initialize(context)
        MMKV.k(MMKV.SINGLE_PROCESS_MODE, "profile_node_memory").encode("p1", "node-7")
        // Initializing again before the read means the value must come from what was stored, not
        // from the first setup.
        MMKV.initialize(context)
        assertEquals("node-7", MMKV.k(MMKV.SINGLE_PROCESS_MODE, "profile_node_memory").decodeString("p1", null))
    }
}
