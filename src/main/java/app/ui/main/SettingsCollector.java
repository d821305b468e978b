/*
 * Collector for AppSettings values that keeps AppLogger.enabled in step with each value's
 * loggingEnabled flag, returning the unit value every time.
 */
package app.ui.main;

import app.config.AppLogger;

import com.brivetia.ralsavo.model.AppSettings;

import w8.m1_2;

import x7.m_2;

import z8.h_2;

public final class SettingsCollector implements h_2 {

    public static final SettingsCollector INSTANCE = new SettingsCollector();

    @Override
    public final Object a(Object value, b8.d_2 continuation) {
        AppSettings settings = (AppSettings) value;
        AppLogger appLogger = AppLogger.Companion.getInstance();
        boolean loggingEnabled = settings.getLoggingEnabled();
        // Acts only on a change. Enabling just sets the flag, while disabling also zeroes the
        // counter, clears the buffer, calls e(null) on any job and drops it.
        if (appLogger.enabled != loggingEnabled) {
            appLogger.enabled = loggingEnabled;
            if (!loggingEnabled) {
                appLogger.counter.set(0);
                appLogger.clearBuffer();
                m1_2 job = appLogger.job;
                if (job != null) {
                    job.e(null);
                }
                appLogger.job = null;
            }
        }

        return m_2.a;
    }
}
