/*
 * Tests a seeded noise generator. The same seed must give the same values in one, two and three
 * dimensions and in the four-argument form. A different seed must differ. The seed is added to
 * every coordinate before sampling.
 */
package me.coconut.open.jlb.animation.noise;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NoiseGeneratorTest {

	@Test
	void seededNoiseIsRepeatable() {
		NoiseGenerator a = new NoiseGenerator(12.5);
		NoiseGenerator b = new NoiseGenerator(12.5);
		assertEquals(a.noise(3.1, 4.2, 5.3), b.noise(3.1, 4.2, 5.3));
		assertEquals(a.noise(7.7, 1.4), b.noise(7.7, 1.4));
		assertEquals(a.noise(9.9), b.noise(9.9));
		assertEquals(a.noise(3.1, 4.2, 5.3, 8), b.noise(3.1, 4.2, 5.3, 8));
		assertNotEquals(a.noise(3.1, 4.2, 5.3), new NoiseGenerator(40.25).noise(3.1, 4.2, 5.3));
	}

	@Test
	void seedShiftsEveryAxisOnce() {
		NoiseGenerator seeded = new NoiseGenerator(2.0);
		NoiseGenerator plain = new NoiseGenerator(0.0);
		// Seed 2.0 added to (0.25, 0.5, 0.75) gives (2.25, 2.5, 2.75), so both generators sample
		// the same point; negative coordinates shift the same way, for example -2.75 + 2 = -0.75.
		assertEquals(plain.smoothNoise(2.25, 2.5, 2.75), seeded.smoothNoise(0.25, 0.5, 0.75));
		assertEquals(plain.smoothNoise(-0.75, 2.5, 3.5), seeded.smoothNoise(-2.75, 0.5, 1.5));
	}

	@Test
	void latticePointsAreZeroAndSizeZeroIsNaN() {
		NoiseGenerator plain = new NoiseGenerator(0.0);
		// Integer coordinates land on lattice points and give exactly 0, while a fourth argument
		// of 0 gives NaN.
		assertEquals(0.0, plain.smoothNoise(3, 4, 5));
		assertTrue(Double.isNaN(plain.noise(1, 2, 3, 0)));
	}
}
