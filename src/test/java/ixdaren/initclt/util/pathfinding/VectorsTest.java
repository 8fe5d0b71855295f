/*
 * Tests two 3D vector types. Vec3d is checked for arithmetic, normalisation, squared distance,
 * equality and hashing. Vector is checked for chained adds, flooring and conversion to the game's
 * Vec3.
 */
package ixdaren.initclt.util.pathfinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraft.util.Vec3;
import net.minecraft.util.Vec3i;

import org.junit.jupiter.api.Test;

class VectorsTest {

    @Test
    void vec3dArithmeticAndEquality() {
        // Built from the integer vector (3, 0, 4), whose length is 5, so normalising gives (0.6,
        // 0, 0.8) and the squared distance to the origin is 9 + 16 = 25.
        Vec3d v = new Vec3d(new Vec3i(3, 0, 4));
        assertEquals(new Vec3d(0.6, 0.0, 0.8), v.normalize());
        // A vector this short normalises to the shared ZERO instance, so the check is by identity,
        // not equality.
        assertSame(Vec3d.ZERO, new Vec3d(0.0, 1e-5, 0.0).normalize());
        assertEquals(new Vec3d(4.0, 1.0, 5.0), v.add(new Vec3d(1.0, 1.0, 1.0)));
        assertEquals(new Vec3d(2.0, -1.0, 3.0), v.subtract(1.0, 1.0, 1.0));
        assertEquals(new Vec3d(6.0, 0.0, 8.0), v.scale(2.0));
        // mul takes a float while scale takes a double; 0.5 is exact in both, so the result
        // compares equal.
        assertEquals(new Vec3d(1.5, 0.0, 2.0), v.mul(0.5F));
        assertEquals(25.0, v.squareDistanceTo(Vec3d.ZERO));
        assertEquals(25.0, v.squareDistanceTo(0.0, 0.0, 0.0));
        // negative zero is made positive, so equal vectors hash alike
        assertEquals(new Vec3d(0.0, 1.0, 0.0).hashCode(), new Vec3d(-0.0, 1.0, -0.0).hashCode());
        // Comparing with an object of another type must return false rather than throw.
        assertNotEquals(v, "v");
        // its text is built from hidden parts that are null
        assertThrows(NullPointerException.class, v::toString);
    }

    @Test
    void vectorArithmetic() {
        Vector v = new Vector(1.5, 2.5, -0.5);
        // In z, -0.5 + 1.0 + 0.5 = 1.0, which shows that add and addVector each return a vector
        // the next call can build on.
        assertEquals(1.0, v.add(new Vector(1.0, 1.0, 1.0)).addVector(0.0, 0.0, 0.5).getZ());
        // Flooring rounds toward negative infinity, so z of -0.5 becomes -1.0 and the result is
        // (1, 2, -1); its squared distance to (1, 2, -0.5) is 0.5² = 0.25.
        Vector floor = v.floor();
        assertEquals(-1.0, floor.getZ());
        assertEquals(0.25, floor.squareDistanceTo(new Vector(1.0, 2.0, -0.5)));
        Vec3 vec = v.mc();
        assertEquals(2.5, vec.yCoord);
        // the hidden separators come out empty and null
        assertEquals("1.5null2.5-0.5null", v.toString());
    }
}
