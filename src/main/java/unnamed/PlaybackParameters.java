/*
 * Holds a final speed and pitch and can round-trip them through a Bundle. a() stores both floats
 * under SPEED_KEY and PITCH_KEY. CREATOR reads them back into a new instance and uses 1f for any
 * key missing from the bundle. equals compares the two floats exactly, and scaleUs scales
 * durations by a whole-number form of the speed computed once in the constructor.
 */
package unnamed;

import android.os.Bundle;

public final class PlaybackParameters implements q12 {
  public final float speed;
  public final float pitch;

  /**
   * The speed in thousandths, rounded once so scaleUs can stay in long arithmetic; a speed of 1.5
   * gives 1500.
   */
  private final int scaledSpeed;

  /** Creates new playback parameters with the given speed and pitch. */
  public PlaybackParameters(float speed, float pitch) {
    fh1.a(speed > 0);
    fh1.a(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    this.scaledSpeed = Math.round(speed * 1000f);
  }

  @Override
  public Bundle a() {
    Bundle bundle = new Bundle();
    bundle.putFloat(SPEED_KEY, speed);
    bundle.putFloat(PITCH_KEY, pitch);
    return bundle;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PlaybackParameters other = (PlaybackParameters) obj;
    return speed == other.speed && pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @Override
  public String toString() {
    return t2c.D("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }

  private static final String SPEED_KEY = t2c.x0(0);
  private static final String PITCH_KEY = t2c.x0(1);

  public static final q12.a CREATOR =
      bundle -> {
        float speed = bundle.getFloat(SPEED_KEY, /* defaultValue= */ 1f);
        float pitch = bundle.getFloat(PITCH_KEY, /* defaultValue= */ 1f);
        return new PlaybackParameters(speed, pitch);
      };

  public long scaleUs(long timeUs) {
    // Multiplies before dividing. At speed 1.5, 2,000,000 becomes 2,000,000 × 1500 / 1000 =
    // 3,000,000. The division drops any remainder.
    return timeUs * scaledSpeed / 1000;
  }

  public PlaybackParameters withSpeed(float speed) {
    return new PlaybackParameters(speed, this.pitch);
  }

  public PlaybackParameters(float speed) {
    this(speed, 1f);
  }

  /**
   * A {@code PlaybackParameters} with {@link #speed} equal to 1f and {@link #pitch} equal to 1f.
   */
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(/* speed= */ 1f);
}
