/*
 * Five log levels with ordinals 0 to 4 in declared order, from LevelDebug to LevelNone.
 */
package unnamed;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone;

}
