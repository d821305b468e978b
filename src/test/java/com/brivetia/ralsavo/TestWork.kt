package com.brivetia.ralsavo

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf

/**
 * WorkManager for tests (work-testing is not served): synchronous executors, an in-memory database
 * and a clock the test moves; [runDue] moves the clock past the work's next run time and runs it
 * through WorkManager's processor, as a scheduler would once the work's time and constraints are met.
 */
object TestWork {
    var now = System.currentTimeMillis()

    fun install(context: Context): WorkManagerImpl {
        val sync = Executor { it.run() }
        val configuration = Configuration.Builder()
            .setExecutor(sync)
            .setTaskExecutor(sync)
            .setClock { now }
            .build()
        val workManager = TestWorkManagerImpl(context, configuration, WorkManagerTaskExecutor(sync))
        WorkManagerImpl.setDelegate(workManager)
        return workManager
    }

    fun runDue(workManager: WorkManagerImpl, id: UUID) {
        val spec = workManager.workDatabase.workSpecDao().getWorkSpec(id.toString())!!
        now = maxOf(now, spec.calculateNextRunTime() + 1)
        workManager.processor.startWork(StartStopToken(WorkGenerationalId(spec.id, spec.generation)))
        // a worker that suspends on other dispatchers finishes later
        val deadline = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (!workManager.processor.hasWork()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
        error("work ${spec.id} still running")
    }
}
