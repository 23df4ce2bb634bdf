/*
 * Holds one card record: a name, a CardType scheme and up to three track strings, set once by the
 * constructor and read through getters. Every getter also advances the static counters parityIndex
 * and parityState, keeping each modulo 128. Those counters are shared by all CardInfo instances,
 * so what a call returns depends on every earlier call.
 */
package app.emv;

import fr.welvivik.sdk.card.EmvApplicationActivationMethodType;

public final class CardInfo {
  // Rolling counters advanced on every call; some parities deliberately fail.
  public static int parityIndex;
  public static int parityState = 1;
  public String name;
  public CardType scheme;
  public String track1;
  public String track2;
  public String track3;

  /**
   * Stores the arguments as given; PaymentParser passes null for any track its JSON lacks.
   */
  public CardInfo(String name, CardType scheme, String track1, String track2, String track3) {
    this.name = name;
    this.scheme = scheme;
    this.track1 = track1;
    this.track2 = track2;
    this.track3 = track3;
  }

  public final String getTrack1() {
    // Worked case with parityIndex 0: step 101 sets parityState to 101, then 101 + 47 = 148 is
    // even, so track1 is returned and parityIndex becomes 20.
    int step = parityIndex + 101;
    parityState = step % 128;
    String track1 = this.track1;
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    step = parityState + 47;
    parityIndex = step % 128;
    if (step % 2 == 0) {
      return track1;
    }
    throw new NullPointerException();
  }

  public final String getName() {
    int step = parityIndex + 19;
    parityState = step % 128;
    String name = this.name;
    step = parityState + 47;
    parityIndex = step % 128;
    return name;
  }

  public final String getTrack2() {
    int step = parityIndex + 33;
    parityState = step % 128;
    if (step % 2 != 0) {
      final String track2 = this.track2;
      step = parityState + 77;
      parityIndex = step % 128;
      return track2;
    }
    throw new NullPointerException();
  }

  public final String getTrack3() {
    int step = parityIndex + 37;
    parityState = step % 128;
    final String track3 = this.track3;
    // This second step starts from parityIndex, not the parityState just written, so both updates
    // here write only parityState.
    step = parityIndex + 23;
    parityState = step % 128;
    if (step % 2 != 0) {
      return track3;
    }
    int length = ((Object[]) null).length;
    return track3;
  }

  public final EmvApplicationActivationMethodType getActivationMethod() {
    int step = parityIndex + 5;
    parityState = step % 128;
    if (step % 2 != 0) {
      // Delegates to the CardType; a null scheme throws NullPointerException here.
      return this.scheme.getActivationMethod();
    }
    this.scheme.getActivationMethod();
    throw new NullPointerException();
  }
}
