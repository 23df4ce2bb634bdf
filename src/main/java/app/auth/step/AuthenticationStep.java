/*
 * Holds the shared state of an authentication step: an enabled flag, an AuthState and a short
 * code. It exposes them through final accessors and leaves process and computeCode to subclasses.
 * isActive reports true only for a step that is enabled and still PENDING. The accessors also
 * rewrite the static sequence and counter, which are shared with every step and never reset.
 */
package app.auth.step;

import app.auth.AuthState;
import app.crypto3.ScmCipher;

/**
 * Base for an authentication step that has an enabled flag, a state and a code.
 */
public abstract class AuthenticationStep {
  public static int sequence = 0;
  public static int counter = 1;
  public AuthState state;
  public boolean enabled;
  public short code;

  public AuthenticationStep(final boolean enabled, final AuthState state, final short code) {
    this.enabled = enabled;
    this.state = state;
    this.code = code;
  }

  /**
   * In JsonAuthStep this acts only on a PENDING step and returns false for any other state.
   */
  public abstract boolean process(String referenceID, ScmCipher cardCipher);

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Always throws, so a step cannot be copied through clone().
    throw new CloneNotSupportedException();
  }

  public abstract short computeCode();

  public final short getCode() {
    // counter is written twice from sequence; only the second value, (sequence + 115) % 128,
    // remains.
    counter = ((sequence | 0x53) + (sequence & 0x53)) % 128;
    short result = code;
    counter = ((sequence ^ 115) + ((sequence & 115) << 1)) % 128;
    return result;
  }

  public final void setState(final AuthState state) {
    sequence = (counter + 72 - 1) % 128;
    if(sequence % 2 != 0){
      try {
       this.state = state;
       int length = ((Object[]) null).length;
     } catch (Throwable thrown) {
       throw thrown;
     }
    }else{
      this.state = state;
    }
    sequence = (counter + 22 - 1) % 128;
  }

  public final AuthState getState() {
    sequence = (((counter | 0x5f) << 1) - (counter ^ 0x5f)) % 128;
    AuthState state = this.state;
    sequence = (((counter | 0x3d) << 1) - (counter ^ 0x3d)) % 128;
    if ((sequence % 2 != 0))
    {
      try {
      int zero = 26 / 0;
      return state;
    } catch (Throwable thrown) {
      throw thrown;
    }
    }
    return state;
  }

  public final boolean isActive() {
    sequence = ((counter & 0x7d) + (counter | 0x7d)) % 128;
    if (enabled) {
      counter = ((sequence & 0xf) + (sequence | 0xf)) % 128;
      if (counter % 2 == 0)
      {
        try {
      int length = ((Object[]) null).length;
      }catch (Throwable thrown) {
      throw thrown;
    }
      }
      // An enabled step that has moved past PENDING, for example to PROCESSED or EXECUTED, is
      // inactive.
      if (state != AuthState.PENDING) {
        return false;
      }

      sequence = (counter + 52 - 1) % 128;
      counter = ((sequence ^ 0x3d) + ((sequence & 0x3d) << 1)) % 128;
      return true;
    }
    // A disabled step is inactive whatever its state.
    return false;
  }
}
