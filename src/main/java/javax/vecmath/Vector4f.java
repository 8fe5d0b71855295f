package javax.vecmath;

import java.io.Serializable;

/**
 * A single precision floating point 4 element vector.
 */
public class Vector4f extends Tuple4f implements Serializable {

  static final long serialVersionUID = 8749319902347760659L;

  /**
   * Constructs and initializes a Vector4f to zero.
   */
  public Vector4f() {
    super();
  }

  /**
   * Constructs and initializes a Vector4f to the specified values.
   * @param x the x coordinate
   * @param y the y coordinate
   * @param z the z coordinate
   * @param w the w coordinate
   */
  public Vector4f(float x, float y, float z, float w) {
    super(x, y, z, w);
  }

  /**
   * Constructs and initializes a Vector4f from the array of length 4.
   * @param v the array of length 4 containing x,y,z,w in order
   */
  public Vector4f(float[] v) {
    super(v);
  }

  /**
   * Constructs and initializes a Vector4f to the specified values.
   * @param v Vector4f containing the initialization x,y,z,w data
   */
  public Vector4f(Vector4f v) {
    super(v);
  }

  /**
   * Constructs and initializes a Vector4f to the specified values.
   * @param v Vector4d containing the initialization x,y,z,w data
   */
  public Vector4f(Vector4d v) {
    super(v);
  }

  /**
   * Constructor of Vector4f from Tuple4f.
   */
  public Vector4f(Tuple4f v) {
    super(v);
  }

  /**
   * Constructor of Vector4f from Tuple4d.
   */
  public Vector4f(Tuple4d v) {
    super(v);
  }

  /**
   * Constructor of Vector4f from Tuple3f; w is set to zero.
   */
  public Vector4f(Tuple3f v) {
    // Setting w to zero makes the result behave as a direction, not a point.
    super(v.x, v.y, v.z, 0.0f);
  }

  /**
   * Computes the dot product of the this vector and vector v1.
   * @param v1 the other vector
   */
  public final float dot(Vector4f v1) {
    return ( x*v1.x + y*v1.y + z*v1.z + w*v1.w);
  }

  /**
   * Returns the length of this vector.
   * @return the length of the vector
   */
  public final float length() {
    // Squares are summed in float, so a component above about 1.8e19 overflows to infinity before
    // the root.
    return (float)Math.sqrt(x*x + y*y + z*z + w*w);
  }

  /**
   * Returns the squared length of this vector.
   * @return the squared length of the vector
   */
  public final float lengthSquared() {
    return (x*x + y*y + z*z + w*w);
  }

  /**
   * Normalizes this vector in place.
   */
  public final void normalize() {
    // A zero vector makes mag infinite, so every component becomes NaN; callers must rule out zero
    // length first.
    float mag = (float) (1.0/Math.sqrt(x*x + y*y + z*z + w*w));

    x *= mag;
    y *= mag;
    z *= mag;
    w *= mag;
  }

  /**
   * Sets the value of this vector to the normalization of vector v1.
   * @param v1 the source vector to the normalization
   */
  public final void normalize(Vector4f v1) {
    // All of v1 is read before any field is written, so v1 may be this vector; a zero v1 yields
    // NaN components.
    float mag = (float) (1.0/Math.sqrt(v1.x*v1.x + v1.y*v1.y + v1.z*v1.z +
                                   v1.w*v1.w));

    this.x = v1.x * mag;
    this.y = v1.y * mag;
    this.z = v1.z * mag;
    this.w = v1.w * mag;
  }

  /**
   * Sets the value of this vector to the vector conversion of a Tuple3f.
   * The w component of this vector is set to zero.
   * @param v1 The Tuple3f containing the intialization values.
   */
  public final void set(Tuple3f v1) {
    this.x = v1.x;
    this.y = v1.y;
    this.z = v1.z;
    this.w = 0.0f;
  }

  /**
   * Returns the angle in radians between this vector and the vector
   * parameter.
   * @param v the other vector
   * @return the angle in radians in the range [0,pi]
  */
  public final float angle(Vector4f v) {
    // Rounding can push the ratio slightly past ±1 for parallel vectors; a zero-length vector
    // gives NaN, which the clamps below do not catch.
    double mag = dot(v)/ (length() * v.length());

    // clamp to the domain of acos
    if (mag < -1.0) {
      mag = -1.0;
    }

    if (mag > 1.0) {
      mag = 1.0;
    }

    return( (float) Math.acos( mag ));
  }
}
