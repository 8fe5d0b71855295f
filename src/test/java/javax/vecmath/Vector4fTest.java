/*
 * Tests a four-component float vector. It checks length, dot product, normalising in place or from
 * another vector, and the angle between vectors. It also checks that three-component sources leave
 * w at 0.
 */
package javax.vecmath;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Vector4fTest {

	@Test
	void lengthDotNormalizeAndAngle() {
		Vector4f v = new Vector4f(1, 2, 2, 4);
		// 1 + 4 + 4 + 16 = 25, so the length is 5 and the normalised x is 1/5 = 0.2.
		assertEquals(25f, v.lengthSquared());
		assertEquals(5f, v.length());
		assertEquals(25f, v.dot(v));
		Vector4f n = new Vector4f();
		n.normalize(v);
		assertEquals(1f, n.length(), 1e-6f);
		v.normalize();
		assertEquals(0.2f, v.x, 1e-6f);
		assertEquals((float) (Math.PI / 2), new Vector4f(1, 0, 0, 0).angle(new Vector4f(0, 1, 0, 0)), 1e-6f);
		Vector4f p = new Vector4f(0.1f, 0.7f, 0.3f, 0.9f);
		// Exactly 0 is required here, so a cosine that rounds past 1 must not turn into NaN.
		assertEquals(0f, p.angle(p));
		// The class must load from a directory, not a jar, so the Vector4f under test is this
		// source tree's own and not a library copy.
		assertFalse(Vector4f.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar"));
	}

	@Test
	void threeComponentSourcesGiveZeroW() {
		assertEquals(0f, new Vector4f(new Vector3f(1, 2, 3)).w);
		Vector4f v = new Vector4f(1, 1, 1, 1);
		// Setting from a Vector3f also resets w to 0 instead of keeping the old value of 1.
		v.set(new Vector3f(3, 4, 0));
		assertEquals(new Vector4f(3, 4, 0, 0), v);
	}
}
