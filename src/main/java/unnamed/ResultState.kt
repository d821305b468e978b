/*
 * A result of a revisioned operation (Failed is one).
 */
package unnamed

interface ResultState
