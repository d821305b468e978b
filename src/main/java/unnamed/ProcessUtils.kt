package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Decides whether the code is running in the process named by a ProcessInfo. It finds the current
 * process name one of three ways: an API 28+ helper, a reflective call to
 * ActivityThread.currentProcessName, or a search of running app processes for this pid. It then
 * compares that name with the requested one, or with the application's default process name when
 * none is given.
 */
object ProcessUtils {
    val logTag = LogManager.tagFor("ProcessUtils")

    fun isCurrentProcess(context: Context, processInfo: ProcessInfo): Boolean {
        val processName = processInfo.processName
        val currentProcessName = if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.processName()
        } else {
            var processName: String? = null
            try {
                val activityThread = Class.forName(
                    "android.app.ActivityThread",
                    false,
                    WorkRepository::class.java.getClassLoader()
                )
                val currentProcessName = activityThread.getDeclaredMethod("currentProcessName")
                currentProcessName.setAccessible(true)
                // If the reflective call returns null, the !! throws. The catch below logs it, and
                // the pid lookup then runs.
                val obj = currentProcessName.invoke(null)!!
                if (obj is String) {
                    processName = obj
                }
            } catch (e: Throwable) {
                LogManager.get().d(logTag, "Unable to check ActivityThread for processName", e)
            }
            // Fall back to finding this pid among the running app processes
            if (processName == null) {
                val myPid = Process.myPid()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses = activityManager.runningAppProcesses
                // runningAppProcesses can be null, and then the name stays null, so the comparison
                // below is false unless the expected name is also null.
                if (runningAppProcesses != null) {
                    val processInfo = runningAppProcesses.firstOrNull { it.pid == myPid }
                    if (processInfo != null) {
                        processName = processInfo.processName
                    }
                }
            }
            processName
        }
        // A null or empty process name in processInfo means the default process, i.e. the one
        // named in applicationInfo.
        return if (processName.isNullOrEmpty()) {
            currentProcessName == context.applicationInfo.processName
        } else {
            currentProcessName == processName
        }
    }
}
