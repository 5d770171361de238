/*
 * Supplies EmailInformationalBottomSheetViewModel instances and a shared factory. Every entry
 * point goes through dispatch, which picks a private builder from the sum of its first two int
 * arguments. get() sends route 1, whose builder calls modelWithClockA (route 3); that calls
 * modelWithClockB (route 0, the default), which constructs the view model, so each get() returns a
 * new object. create() sends route 2 and returns the one instance held by InstanceHolder. The
 * static counters sequence and index are rewritten modulo 128 along each path and feed only parity
 * checks, not the returned objects.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import dagger.internal.Factory;

public final class EmailInformationalBottomSheetViewModel_Factory implements Factory {
  private static int sequence;

  private static int index;
  static {
    sequence = 0;
    index = 1;
  }

  @Override
  public final Object get() {
    // 112473108 + -112473107 = 1, so this runs buildModelA; the identity hash passed as seed3 has
    // no effect on the route.
    Object result = dispatch(new Object[] {(Object)this}, 112473108, -112473107, (int) System.identityHashCode(this));
    return result;
  }

  private static EmailInformationalBottomSheetViewModel modelWithClockA() {
    return (EmailInformationalBottomSheetViewModel) dispatch(new Object[0], 171272218, -171272215, (int) System.currentTimeMillis());
  }

  private static EmailInformationalBottomSheetViewModel modelWithClockB() {
    return (EmailInformationalBottomSheetViewModel) dispatch(new Object[0], 1189653718, -1189653718, (int) System.currentTimeMillis());
  }

  public static EmailInformationalBottomSheetViewModel_Factory create() {
    return (EmailInformationalBottomSheetViewModel_Factory) dispatch(new Object[0], 1299666079, -1299666077, (int) System.currentTimeMillis());
  }

  public static Object dispatch(Object[] args, int seed1, int seed2, int seed3) {
    int notSeed1 = ~seed1;
    // The weighted bit terms reduce to seed1 + seed2; seed3 cancels out.
    int route = seed1 * 273 + seed2 * -271 + (~(~seed2 | notSeed1 | ~seed3) | ~(seed1 | seed2 | seed3)) * -272
        + (~(notSeed1 | seed3) | ~(notSeed1 | seed2)) * -272 + (~(seed1 | seed3) | seed2) * 272;
    // Any seed pair whose sum is not 1, 2 or 3 falls to the default and builds a new view model.
    switch (route) {
    case 1:
    return buildModelA(args);
    case 2:
    return instanceFromHolder(args);
    case 3:
    return buildModelB(args);
    default:
      return newModel(args);
    }
  }

  /**
   * The JVM initializes this nested class on its first access through instanceFromHolder, so the
   * factory below is created once, at that point.
   */
  static final class InstanceHolder {
  private static int holderState;

  private static int holderMarker;
  static {
    holderState = 1;
    int current = holderState;
    int flipped = current ^ 0x77;
    int doubled = (current & 0x77 | flipped) << 1;
    int negated = -flipped;
    int sum = (doubled ^ negated) + ((doubled & negated) << 1);
    // From holderState 1: flipped is 118, doubled is 238, and sum is 238 + (-118) = 120. So
    // holderMarker is 120 and the parity check sees an even value.
    holderMarker = sum % 128;
    if (sum % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }


    static final EmailInformationalBottomSheetViewModel_Factory instance = new EmailInformationalBottomSheetViewModel_Factory();
  }

  private static Object buildModelA(Object[] args) {
    EmailInformationalBottomSheetViewModel_Factory factory = (EmailInformationalBottomSheetViewModel_Factory) args[0];
    int next = index + 124;
    // ~next + (next << 1) equals next - 1, so from the initial index of 1 this gives 124 for
    // sequence.
    int step = ~next + (next << 1);
    sequence = step % 128;
    if (step % 2 != 0) {
      EmailInformationalBottomSheetViewModel instance = modelWithClockA();
      throw null;
    }
    EmailInformationalBottomSheetViewModel instance = modelWithClockA();

    int current = sequence;
    int common = current & 0x45;
    int diff = (current | 0x45) & ~common;
    int carry = -(-(common << 1));
    // The masked terms add up to sequence + 0x45; from 124 this is 193, so index becomes 65.
    int sum = (diff & carry) + (diff | carry);
    index = sum % 128;
    return instance;
  }

  private static Object buildModelB(Object[] args) {
    int next = sequence + 9;
    index = next % 128;
    EmailInformationalBottomSheetViewModel instance = modelWithClockB();

    int shifted = sequence + 24;
    int step = ~shifted + (shifted << 1);
    index = step % 128;
    return instance;
  }

  private static Object instanceFromHolder(Object[] args) {
    int current = index;
    int common = current & 0x65;
    int merged = -(-(current ^ 0x65 | common));
    int sum = (common & merged) + (merged | common);
    sequence = sum % 128;
    if (sum % 2 != 0) {
      EmailInformationalBottomSheetViewModel_Factory factory = InstanceHolder.instance;
      throw null;
    }
    EmailInformationalBottomSheetViewModel_Factory factory = InstanceHolder.instance;

    int latest = sequence;
    int shared = latest & 0x5f;
    int total = shared + (latest ^ 0x5f | shared);
    index = total % 128;
    if (total % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return factory;
  }

  private static Object newModel(Object[] args) {
    EmailInformationalBottomSheetViewModel _instance = new EmailInformationalBottomSheetViewModel();
    int current = index;
    // The expression reduces to (index ^ 0x55) + 2 * (index & 0x55), which is index + 0x55.
    int mixed = (current & ~0x55 | ~current & 0x55) - ~-(-((current & 0x55) << 1)) - 1;
    sequence = mixed % 128;
    return _instance;
  }
}
