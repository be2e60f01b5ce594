/*
 * Builds shape models from a size plus corner and edge measures, writes their path into given
 * bounds at a scale, and checks model compatibility.
 */
package unnamed;

import android.graphics.RectF;

public interface ShapeCreator {
    ShapeModel createShape(
            float size, float leftInnerCornerSize,
            float rightInnerCornerSize, float rightOuterCornerSize,
            float leftOuterCornerSize, float outerEdgeSize, float innerEdgeSize);

    void buildPath(RectF bounds, float scale, ShapeModel shape);

    boolean isCompatible(ShapeModel shape);
}
