package com.brivetia.ralsavo.service

/**
 * State of the VPN or proxy service as published over IPC; the ordinal is the int the service
 * sends (RUNNING is 2).
 */
enum class ServiceState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
}
