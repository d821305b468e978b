package app.ralsavo.delay

/** The toast runnable under the name ConfigActionJob gives it. */
typealias ToastRunnable = app.util.ToastRunnable
