/*
 * Produces smooth pseudo-random gradient noise on a lattice, in one, two or three dimensions, from
 * a fixed 256-entry lookup table. init fills that table and a 512-entry doubled copy once, during
 * construction. smoothNoise shifts the coordinates by the seed, hashes the corners of the
 * enclosing unit cube through the doubled table, and blends eight grad contributions with
 * fade-weighted lerp. The noise overloads call smoothNoise at scales halving from a start size
 * down to 1, weight each octave by its scale, and divide by the start size. After construction the
 * seed is the only state that changes; the tables stay fixed.
 */
package me.coconut.open.jlb.animation.noise;

import java.util.Random;

public class NoiseGenerator
{
	/**
	 * Hash table of 256 entries, filled in init and read only through doubledPermutation.
	 */
	private int[] permutation;
	/**
	 * Holds two back-to-back copies of permutation, so smoothNoise can add an offset of up to 256
	 * to a base index of up to 255 without wrapping. For example, X = 255 reads index 256, which
	 * holds permutation[0].
	 */
	private int[] doubledPermutation;
	/**
	 * Added to every coordinate in smoothNoise, so different seeds sample a shifted region of the
	 * same fixed noise field rather than using a different table.
	 */
	private double seed;
	
	/**
	 * Starting scale for the overloads that take no size argument. Halving from 35 while the scale
	 * is at least 1 gives six octaves: 35, 17.5, 8.75, 4.375, 2.1875 and 1.09375.
	 */
	private long default_size = 35L;
	
	public NoiseGenerator()
	{
		// nextGaussian is standard normal, so after scaling by 255 the seed is usually within a
		// few hundred of zero, of either sign, and differs for each instance.
		seed = new Random().nextGaussian() * 255;
		init();
	}
	
	public NoiseGenerator(double seed)
	{
		this.seed = seed;
		init();
	}
	
	/**
	 * Sets the seed to use.
	 * @param seed
	 */
	public void setSeed(double seed)
	{
		// Only the offset changes. The tables do not depend on the seed, so init need not run
		// again, and the next smoothNoise call uses the new value.
		this.seed = seed;
	}
	
	public double getSeed()
	{
		return seed;
	}

	/**
	 * Sets up the Generator.
	 */
	private void init()
	{
		this.doubledPermutation = new int[512];

		permutation = new int[256];

		permutation[0] = 151;
		permutation[1] = 160;
		permutation[2] = 137;
		permutation[3] = 91;
		permutation[4] = 90;
		permutation[5] = 15;
		permutation[6] = 131;
		permutation[7] = 13;
		permutation[8] = 201;
		permutation[9] = 95;
		permutation[10] = 96;
		permutation[11] = 53;
		permutation[12] = 194;
		permutation[13] = 233;
		permutation[14] = 7;
		permutation[15] = 225;
		permutation[16] = 140;
		permutation[17] = 36;
		permutation[18] = 103;
		permutation[19] = 30;
		permutation[20] = 69;
		permutation[21] = 142;
		permutation[22] = 8;
		permutation[23] = 99;
		permutation[24] = 37;
		permutation[25] = 240;
		permutation[26] = 21;
		permutation[27] = 10;
		permutation[28] = 23;
		permutation[29] = 190;
		permutation[30] = 6;
		permutation[31] = 148;
		permutation[32] = 247;
		permutation[33] = 120;
		permutation[34] = 234;
		permutation[35] = 75;
		permutation[36] = 0;
		permutation[37] = 26;
		permutation[38] = 197;
		permutation[39] = 62;
		permutation[40] = 94;
		permutation[41] = 252;
		permutation[42] = 219;
		permutation[43] = 203;
		permutation[44] = 117;
		permutation[45] = 35;
		permutation[46] = 11;
		permutation[47] = 32;
		permutation[48] = 57;
		permutation[49] = 177;
		permutation[50] = 33;
		permutation[51] = 88;
		permutation[52] = 237;
		permutation[53] = 149;
		permutation[54] = 56;
		permutation[55] = 87;
		permutation[56] = 174;
		permutation[57] = 20;
		permutation[58] = 125;
		permutation[59] = 136;
		permutation[60] = 171;
		permutation[61] = 168;
		permutation[62] = 68;
		permutation[63] = 175;
		permutation[64] = 74;
		permutation[65] = 165;
		permutation[66] = 71;
		permutation[67] = 134;
		permutation[68] = 139;
		permutation[69] = 48;
		permutation[70] = 27;
		permutation[71] = 166;
		permutation[72] = 77;
		permutation[73] = 146;
		permutation[74] = 158;
		permutation[75] = 231;
		permutation[76] = 83;
		permutation[77] = 111;
		permutation[78] = 229;
		permutation[79] = 122;
		permutation[80] = 60;
		permutation[81] = 211;
		permutation[82] = 133;
		permutation[83] = 230;
		permutation[84] = 220;
		permutation[85] = 105;
		permutation[86] = 92;
		permutation[87] = 41;
		permutation[88] = 55;
		permutation[89] = 46;
		permutation[90] = 245;
		permutation[91] = 40;
		permutation[92] = 244;
		permutation[93] = 102;
		permutation[94] = 143;
		permutation[95] = 54;
		permutation[96] = 65;
		permutation[97] = 25;
		permutation[98] = 63;
		permutation[99] = 161;
		permutation[100] = 1;
		permutation[101] = 216;
		permutation[102] = 80;
		permutation[103] = 73;
		permutation[104] = 209;
		permutation[105] = 76;
		permutation[106] = 132;
		permutation[107] = 187;
		permutation[108] = 208;
		permutation[109] = 89;
		permutation[110] = 18;
		permutation[111] = 169;
		permutation[112] = 200;
		permutation[113] = 196;
		permutation[114] = 135;
		permutation[115] = 130;
		permutation[116] = 116;
		permutation[117] = 188;
		permutation[118] = 159;
		permutation[119] = 86;
		permutation[120] = 164;
		permutation[121] = 100;
		permutation[122] = 109;
		permutation[123] = 198;
		permutation[124] = 173;
		permutation[125] = 186;
		permutation[126] = 3;
		permutation[127] = 64;
		permutation[128] = 52;
		permutation[129] = 217;
		permutation[130] = 226;
		permutation[131] = 250;
		permutation[132] = 124;
		permutation[133] = 123;
		permutation[134] = 5;
		permutation[135] = 202;
		permutation[136] = 38;
		permutation[137] = 147;
		permutation[138] = 118;
		permutation[139] = 126;
		permutation[140] = 255;
		permutation[141] = 82;
		permutation[142] = 85;
		permutation[143] = 212;
		permutation[144] = 207;
		permutation[145] = 206;
		permutation[146] = 59;
		permutation[147] = 227;
		permutation[148] = 47;
		permutation[149] = 16;
		permutation[150] = 58;
		permutation[151] = 17;
		permutation[152] = 182;
		permutation[153] = 189;
		permutation[154] = 28;
		permutation[155] = 42;
		permutation[156] = 223;
		permutation[157] = 183;
		permutation[158] = 170;
		permutation[159] = 213;
		permutation[160] = 119;
		permutation[161] = 248;
		permutation[162] = 152;
		permutation[163] = 2;
		permutation[164] = 44;
		permutation[165] = 154;
		permutation[166] = 163;
		permutation[167] = 70;
		permutation[168] = 221;
		permutation[169] = 153;
		permutation[170] = 101;
		permutation[171] = 155;
		permutation[172] = 167;
		permutation[173] = 43;
		permutation[174] = 172;
		permutation[175] = 9;
		permutation[176] = 129;
		permutation[177] = 22;
		permutation[178] = 39;
		permutation[179] = 253;
		permutation[180] = 19;
		permutation[181] = 98;
		permutation[182] = 108;
		permutation[183] = 110;
		permutation[184] = 79;
		permutation[185] = 113;
		permutation[186] = 224;
		permutation[187] = 232;
		permutation[188] = 178;
		permutation[189] = 185;
		permutation[190] = 112;
		permutation[191] = 104;
		permutation[192] = 218;
		permutation[193] = 246;
		permutation[194] = 97;
		permutation[195] = 228;
		permutation[196] = 251;
		permutation[197] = 34;
		permutation[198] = 242;
		permutation[199] = 193;
		permutation[200] = 238;
		permutation[201] = 210;
		permutation[202] = 144;
		permutation[203] = 12;
		permutation[204] = 191;
		permutation[205] = 179;
		permutation[206] = 162;
		permutation[207] = 241;
		permutation[208] = 81;
		permutation[209] = 51;
		permutation[210] = 145;
		permutation[211] = 235;
		permutation[212] = 249;
		permutation[213] = 14;
		permutation[214] = 239;
		permutation[215] = 107;
		permutation[216] = 49;
		permutation[217] = 192;
		permutation[218] = 214;
		permutation[219] = 31;
		permutation[220] = 181;
		permutation[221] = 199;
		permutation[222] = 106;
		permutation[223] = 157;
		permutation[224] = 184;
		permutation[225] = 84;
		permutation[226] = 204;
		permutation[227] = 176;
		permutation[228] = 115;
		permutation[229] = 121;
		permutation[230] = 50;
		permutation[231] = 45;
		permutation[232] = 127;
		permutation[233] = 4;
		permutation[234] = 150;
		permutation[235] = 254;
		permutation[236] = 138;
		permutation[237] = 236;
		permutation[238] = 205;
		permutation[239] = 93;
		permutation[240] = 222;
		permutation[241] = 114;
		permutation[242] = 67;
		permutation[243] = 29;
		permutation[244] = 24;
		permutation[245] = 72;
		permutation[246] = 243;
		permutation[247] = 141;
		permutation[248] = 128;
		permutation[249] = 195;
		permutation[250] = 78;
		permutation[251] = 66;
		permutation[252] = 215;
		permutation[253] = 61;
		permutation[254] = 156;
		permutation[255] = 180;

		// Each entry i takes permutation[i % 256], so indices 256 to 511 repeat indices 0 to 255.
		for (int i = 0; i < doubledPermutation.length; i++)
			doubledPermutation[i] = permutation[i % permutation.length];
	}

	
	/**
	 * Returns 1 when v1 is greater, 0 when the two are equal, and -1 otherwise, which includes any
	 * NaN argument.
	 */
	private static int compareDoublesAlt(double v1, double v2)
	{
		return v1 > v2 ? 1 : (v1 == v2 ? 0 : -1);
	}
	
	private static int compareDoubles(double v1, double v2)
	{
		return v1 > v2 ? 1 : (v1 == v2 ? 0 : -1);
	}

	private static boolean isNegative(int i)
	{
		return i < 0;
	}
	
	/**
	 * Linear interpolation function.
	 * @param t value
	 * @param a value of function at 0
	 * @param b value of function at 1
	 * @return the interpolated value
	 */
	private double lerp(double t, double a, double b)
	{
		// t = 0 gives a and t = 1 gives b. t is not clamped, but smoothNoise only passes fade
		// results of fractions in [0, 1).
		return a + t * (b - a);
	}

	/**
	 * Fading function. Quintic smoothing curve.
	 * 
	 * @param t
	 * @return fade(t)
	 */
	private double fade(double t)
	{
		// Computes 6t^5 - 15t^4 + 10t^3 in nested form. It gives fade(0) = 0, fade(0.5) = 0.5,
		// fade(1) = 1 and fade(0.25) ≈ 0.1035, and its slope is zero at both ends, so blending
		// weights change smoothly across cell borders.
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	private static boolean isZero(int i)
	{
		return (i == 0);
	}
	
	private static boolean isEqual(int a, int b)
	{
		return (a == b);
	}
	
	private static boolean isNotEqual(int a, int b)
	{
		return (a != b);
	}
	
	private static boolean isLess(int a, int b)
	{
		return (a < b);
	}

	/**
	 * Generates a single octave of noise for the specified coordinates.
	 * @param x
	 * @param y
	 * @param z
	 * @return noise
	 */
	public double smoothNoise(double x, double y, double z)
	{
		// Because the seed is added before flooring, it changes which cells are hashed as well as
		// the position inside the cell.
		x += seed;
		y += seed;
		z += seed;
		// Floors and then masks, which keeps the cell index in 0 to 255 even for negative input: x
		// = -0.5 floors to -1, and -1 & 255 is 255.
		int X = (int) Math.floor(x) & 255;
		int Y = (int) Math.floor(y) & 255;
		int Z = (int) Math.floor(z) & 255;
		// Must come after X, Y and Z are computed. It leaves the position inside the cell in [0,
		// 1), so -0.5 becomes 0.5.
		x -= Math.floor(x);
		y -= Math.floor(y);
		z -= Math.floor(z);
		double u = fade(x);
		double v = fade(y);
		double w = fade(z);
		// Hashes in a chain, where each step adds the next axis's cell index to a table value.
		// This yields AA, AB, BA and BB for the four x-y corner columns, and the +1 lookups below
		// cover the upper z layer. An index is at most 255 + 255 + 1 = 511, inside the doubled
		// table.
		int A = doubledPermutation[X] + Y;
		int AA = doubledPermutation[A] + Z;
		int AB = doubledPermutation[A + 1] + Z;
		int B = doubledPermutation[X + 1] + Y;
		int BA = doubledPermutation[B] + Z;
		int BB = doubledPermutation[B + 1] + Z;

		// Each corner's gradient is dotted with the offset from that corner, which is why the -1
		// terms appear. The results are blended along x with u, along y with v and along z with w.
		// At an integer lattice point all offsets from the origin corner are zero, so the result
		// there is 0.
		return lerp(w,
				lerp(v,
						lerp(u, grad(doubledPermutation[AA], x, y, z),
								grad(doubledPermutation[BA], x - 1, y, z)),
						lerp(u, grad(doubledPermutation[AB], x, y - 1, z),
								grad(doubledPermutation[BB], x - 1, y - 1, z))),
				lerp(v,
						lerp(u, grad(doubledPermutation[AA + 1], x, y, z - 1),
								grad(doubledPermutation[BA + 1], x - 1, y, z - 1)),
						lerp(u,
								grad(doubledPermutation[AB + 1], x, y - 1, z - 1),
								grad(doubledPermutation[BB + 1], x - 1, y - 1,
										z - 1))));
	}

	/**
	 * Calculates the gradient contribution, with the gradient direction
	 * selected by the hash.
	 * 
	 * @param hash
	 *            selecting the gradient direction.
	 * @return gradient
	 */
	private double grad(int hash, double x, double y, double z)
	{
		// Only the low four bits are used, which picks one of sixteen cases.
		int h = hash & 15;
		// Values 0 to 7 use x as the first term, and 8 to 15 use y.
		double u = isLess(h, 8) ? x : y;
		// Values 0 to 3 take y, 12 and 14 take x, and all others take z, so u and v always come
		// from two different axes.
		double v = isLess(h, 4) ? y : isNotEqual(h, 12) && !isEqual(h, 14) ? z : x;

		// Bit 0 negates u and bit 1 negates v. For h = 13, u is y and v is z, which gives -y + z.
		return (isZero(h & 1) ? u : -u) + (isZero(h & 2) ? v : -v);
	}
	
	/**
	 * Returns noise for the given x,y,z, summing octaves from the given size down to 1.
	 * @param x
	 * @param y
	 * @param z
	 * @param size
	 * @return noise
	 */
	public double noise(double x, double y, double z, int size)
	{
		double result = 0.0;
		// Keeps the start size, because the loop overwrites size.
		double initial_size = size;
		
		// Halving truncates, so size 35 visits 35, 17, 8, 4, 2 and 1, unlike the double overloads.
		// A size below 1 skips the loop and returns 0.0 divided by size: NaN for 0, and -0.0 for
		// negative sizes.
		for (; !isLess(size, 1); size = (int) (size / 2.0))
		{
			// Larger scales sample more slowly varying noise and receive proportionally more
			// weight.
			result += smoothNoise(x / size, y / size, z / size) * size;
		}
		
		// Divides by the start size rather than by the sum of weights, so the result can exceed
		// one smoothNoise call's range. With size 35 the weights sum to 67, about 1.91 times that
		// range.
		return result / initial_size;
	}

	/**
	 * Returns noise for the given x,y,z.
	 * @param x
	 * @param y
	 * @param z
	 * @return noise
	 */
	public double noise(double x, double y, double z)
	{
		double result = 0.0;
		double size = default_size;
		double initial_size = size;
		
		{
			// Runs while size is at least 1, since the comparator returns -1 only when size is
			// below 1.
			while(!isNegative(compareDoubleAlt(size,1.0)))
			{
				result += smoothNoise(x / size, y / size, z / size) * size;
				// Halves exactly, so with the default start the weights sum to 68.90625, about
				// 1.97 times the start size.
				size = size / 2;
			}
		}
		return result / initial_size;
	}
	
	/**
	 * Gives the same three-way result as the other comparators: 1, 0, or -1 for less or NaN.
	 */
	private static int compareDoubleAlt(double v1, double v2)
	{
		return v1 > v2 ? 1 : (v1 == v2 ? 0 : -1);
	}
	

	/**
	 * Returns noise for x,y.
	 * @param x
	 * @param y
	 * @return noise
	 */
	public double noise(double x, double y)
	{
		double result = 0.0;
		double size = default_size;
		double initial_size = size;
		
		{
			while(!isNegative(compareDoubles(size, 1.0)))
			{
				// z is always 0.0, so this samples the z = 0 slice before the seed offset is
				// applied.
				result += smoothNoise(x / size, y / size, 0.0 / size) * size;
				size = size / 2;
			}
		}
		return result / initial_size;
	}

	/**
	 * Returns Noise for x
	 * @param x
	 * @return noise
	 */
	public double noise(double x)
	{
		double result = 0.0;
		double size = default_size;
		double initial_size = size;
		
		for(; !isNegative(compareDoublesAlt(size, 1.0)) ; size /= 2)
		{
			// y and z are fixed at 0, so this samples a single line through the three-dimensional
			// field.
			result += smoothNoise(x / size, 0.0 / size, 0.0 / size) * size;
		}
		
		return result / initial_size;
	}


}
