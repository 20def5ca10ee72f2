package geometry;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Maps integer geometry through a Matrix in place. Mapped values are rounded to the nearest integer.
 */
public final class MatrixTransforms {

    private MatrixTransforms() {
    }

    public static void transformRect(Rect rect, Matrix matrix) {
        RectF mapped = new RectF(rect);
        matrix.mapRect(mapped);
        mapped.round(rect);
    }

    public static void transformPoints(Point[] points, Matrix matrix) {
        // Coordinates are packed as x, y pairs, in the order of the points.
        float[] coordinates = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            coordinates[2 * i] = points[i].x;
            coordinates[2 * i + 1] = points[i].y;
        }
        matrix.mapPoints(coordinates);
        for (int i = 0; i < points.length; i++) {
            points[i].set(Math.round(coordinates[2 * i]), Math.round(coordinates[2 * i + 1]));
        }
    }
}
