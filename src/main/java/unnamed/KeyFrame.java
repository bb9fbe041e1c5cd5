/*
 * Mutable key frame holding position, size, rotation, easing and custom attributes, sorted by
 * position. The no-argument constructor sets a NaN rotation, -1 modes, an empty map and two
 * 18-slot spline arrays. The int constructor leaves every field at its Java default, with a null
 * map and null arrays.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.LinkedHashMap;

public final class KeyFrame implements Comparable {
    public static final String SUPPORTED_ATTRIBUTES[] = {"position", "x", "y", "width", "height", "pathRotate"};
    public float alpha;
    public Easing curveFit;
    public LinkedHashMap<String, ConstraintAttribute> customAttributes;
    public float height;
    public int transitionType;
    public int pathMode;
    public float position;
    public float pathRotate;
    public double splineValues[];
    public double splineVelocities[];
    public float width; 
    public float x;
    public float y;

    public KeyFrame() {
        pathRotate = Float.NaN;
        pathMode = -1;
        transitionType = -1;
        customAttributes = new LinkedHashMap<>();
        splineValues = new double[18];
        splineVelocities = new double[18];
    }

    public KeyFrame(int i) {}

    // Two NaN values count as equal; a NaN and a number differ
    public static boolean isDifferent(float f, float f1)
    {
        if(java.lang.Float.isNaN(f) || java.lang.Float.isNaN(f1))
        {
            return java.lang.Float.isNaN(f) != java.lang.Float.isNaN(f1);
        } else
        {
            // Values within 1e-6 count as equal, e.g. 0.5 and 0.5000005.
            return Math.abs(f - f1) > 1e-06F;
        }
    }

    @Override
    public final int compareTo(@NonNull Object o)
    {
        KeyFrame other = (KeyFrame) o;
        // Float.compare sorts NaN positions after all numbers, which keeps the order total.
        return java.lang.Float.compare(position, other.position);
    }
}
