/*
 * Four recovery levels, declared in order from NONE through PROBE and SELECTIVE to NUCLEAR.
 */
package app.dns2;

/**
 * 功能：定义智能恢复策略的等级
 */
public enum RecoveryLevel {
    NONE,
    PROBE,
    SELECTIVE,
    NUCLEAR
}
