/*
 * Single-method contract that measures within packed long constraints.
 */
package unnamed;

public interface MeasureProvider {
    MeasureResult measure(LazyScopeWrapper scope, long constraints);
}
