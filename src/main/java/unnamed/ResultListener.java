/*
 * Callback with a single method that receives an l10 result.
 */
package unnamed;

public interface ResultListener {
    void onResult(l10 result);
}
