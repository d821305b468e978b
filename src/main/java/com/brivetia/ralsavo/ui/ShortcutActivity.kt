/*
 * Toggles the VPN through VpnServiceManager when started with the TOGGLE action, then finishes at
 * once without staying on screen.
 */
package com.brivetia.ralsavo.ui

import android.os.Bundle
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.manager.VpnServiceManager
import unnamed.SavedStateWriter

class ShortcutActivity : SavedStateWriter() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Push the task to the back right away so this activity does not come to the front.
        moveTaskToBack(true)
        
        setContentView(R.layout.activity_none)

        val intent = getIntent()
        // Any other action, or a null intent, just finishes without touching the VPN.
        if (intent?.action == "com.brivetia.ralsavo.action.TOGGLE") {
            VpnServiceManager.toggleVpn(this)
        }
        
        finish()
    }
}
