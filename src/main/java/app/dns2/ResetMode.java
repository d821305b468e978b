/*
 * Two reset modes, SOFT and HARD, in that declared order.
 */
package app.dns2;

/**
 * 功能：定义重置的模式
 */
public enum ResetMode {
    SOFT,
    HARD
}
