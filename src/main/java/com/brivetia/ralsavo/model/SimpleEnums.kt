/*
 * Small enums for states and choices. Only ConnectionState carries data: each state holds a string
 * resource id, which it exposes as Labeled's displayNameRes so a caller can show a localized
 * label; the rest are plain constants.
 */
package com.brivetia.ralsavo.model

import com.brivetia.ralsavo.R

/** The service's connection state; the dashboard's status chip shows its label. */
enum class ConnectionState(override val displayNameRes: Int) : Labeled {
    Idle(R.string.connection_idle),
    Connecting(R.string.connection_connecting),
    Connected(R.string.model_connection_connected),
    Disconnecting(R.string.model_connection_disconnecting),
    Error(R.string.model_connection_error),
}

enum class UpdateStatus { Idle, Updating, Success, Failed }

enum class ProfileType { Subscription, Imported, Custom }

enum class NodeSortType { DEFAULT, LATENCY, NAME, REGION, CUSTOM }

enum class FilterMode { NONE, INCLUDE, EXCLUDE }
