/*
 * Waits for AppContainer to finish initializing before generating the config. A null result means
 * generation failed.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import app.config.AppContainer
import app.config.GeneratedConfig

/**
 * 等待设置就绪后生成配置
 */
suspend fun DashboardViewModel.ServiceReadyCoroutine(application: Application): GeneratedConfig? {
    AppContainer.getInstance(application).awaitInitialized()
    return configRepository.generateConfig()
}
