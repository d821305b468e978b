package com.brivetia.ralsavo.model

enum class ConnectionState { Idle, Connecting, Connected, Disconnecting, Error }

enum class UpdateStatus { Idle, Updating, Success, Failed }

enum class ProfileType { Subscription, Imported, Custom }

enum class NodeSortType { DEFAULT, LATENCY, NAME, REGION, CUSTOM }

enum class FilterMode { NONE, INCLUDE, EXCLUDE }
