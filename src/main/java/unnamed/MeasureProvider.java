/*
 * Single-method contract that measures within packed long constraints.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.ui.layout.MeasureResult;

public interface MeasureProvider {
    MeasureResult measure(LazyLayoutMeasureScope scope, long constraints);
}
