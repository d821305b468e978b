/*
 * Turns connection state into a Long flow. While connected it runs the whileConnected builder, and
 * in any other state it emits a single 0. flatMapLatest cancels the running builder whenever a new
 * state arrives, so a polling loop stops on disconnect.
 */
package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.ConnectionState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * 已连接时发出 [whileConnected] 产生的值，其余状态只发出 0。
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun Flow<ConnectionState>.SafeCollectCoroutine(
    whileConnected: suspend FlowCollector<Long>.() -> Unit
): Flow<Long> = flatMapLatest { state ->
    if (state == ConnectionState.Connected) {
        flow(whileConnected)
    } else {
        flowOf(0L)
    }
}
