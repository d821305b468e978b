package com.brivetia.ralsavo.core

import android.content.Context

/** The platform side of the temporary core that latency tests run on. */
class TestPlatformInterface(val context: Context) {

    companion object {
        /** A platform value as the test core takes it: a missing value reads as 0. */
        @JvmStatic
        fun mapValue(value: Int?): Int = value ?: 0
    }
}
