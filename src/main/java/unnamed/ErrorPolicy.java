/*
 * Two constants that name how an error is handled: discard it or recover from it. No behaviour is
 * attached here.
 */
package unnamed;

public enum ErrorPolicy {
   OnErrorDiscard,
   OnErrorRecover;
}
