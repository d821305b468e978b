package com.brivetia.ralsavo.service.manager

/** Who asked a running core to stop: a start in another mode, the quick toggle (tile, shortcut), or a start that timed out. */
enum class VpnStopInitiator {
    MODE_SWITCH,
    QUICK_SETTINGS,
    START_TIMEOUT,
}
