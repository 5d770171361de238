/*
 * Supplies CancellationCompleteBottomSheetViewModel objects and one shared factory by sending
 * every request through dispatch, which chooses a private member from the sum of two int keys. get
 * reaches createModel (sum 3), which reaches createDelayedModel (sum 1), which reaches newModel
 * (sum 2), the only place the model is constructed. create takes the default route (sum 0) to
 * getInstance. Three private members step the shared counters sequence and sequenceCopy, each
 * reading one and writing the other modulo 128.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import dagger.internal.Factory;

public final class CancellationCompleteBottomSheetViewModel_Factory implements Factory {
  /**
   * Written by createModel and read by createDelayedModel and getInstance; each write is a sum
   * taken modulo 128, so it stays in 0..127 while the sums are non-negative.
   */
  private static int sequenceCopy;

  /**
   * Starts at 1; read by createModel and written modulo 128 by createDelayedModel and getInstance.
   */
  private static int sequence = 1;

  // Routes to a member by the sum of the two keys; startTime does not change the route.
  public static Object dispatch(Object[] args, int key, int switchKey, int startTime) {
    int invertedStart = ~startTime;
    // The weighted terms cancel bit by bit: for each bit, the three 220-weighted terms add up to
    // 220 times (switchKey bit minus key bit), so route equals key + switchKey with int
    // wraparound, for example 1065326522 + (-1065326519) = 3 from get.
    int route = key * 221 + switchKey * -219 + (~(~key | ~switchKey) | ~(invertedStart | key | switchKey)) * 220 + (~(invertedStart | switchKey) | key) * -440 + (key | switchKey | startTime) * 220;
    switch (route) {
      // Any sum other than 1, 2 or 3, including the 0 that create uses, returns the shared
      // factory.
      default:
      return getInstance(args);
      case 1:
      return createDelayedModel(args);
      case 2:
      return newModel(args);
      case 3:
      return createModel(args);
    }
  }

  @Override
  public final Object get() {
    // Passes this as args[0] and its identity hash as startTime, which cannot change the route;
    // the keys sum to 3, so the call reaches createModel.
    return (Object) dispatch(new Object[]{this},1065326522,-1065326519,System.identityHashCode(this));
  }

  private static Object createModel(Object[] args) {
    CancellationCompleteBottomSheetViewModel_Factory factory = (CancellationCompleteBottomSheetViewModel_Factory) args[0];
    int zero = 2 % 2;
    int current = sequence;
    // (x & n) + (x | n) equals x + n, so this adds 73: from the starting sequence of 1, next is 74
    // and sequenceCopy becomes 74.
    int next = (current & 73) + (current | 73);
    sequenceCopy = next % 128;
    int parity = next % 2;
    // The keys sum to 1, so the model comes from createDelayedModel; the factory cast from args[0]
    // plays no part in it.
    CancellationCompleteBottomSheetViewModel model = (CancellationCompleteBottomSheetViewModel) dispatch(new Object[]{}, -1921628106, 1921628107, (int) System.currentTimeMillis());
    int later = sequence;
    int laterNext = (later & 25) + (later | 25);
    sequenceCopy = laterNext % 128;
    if (laterNext % 2 != 0) {
      throw null;
    }
    return model;
  }

  private static Object createDelayedModel(Object[] args) {
    int zero = 2 % 2;
    // sequence becomes (sequenceCopy + 17) mod 128, so a sequenceCopy of 74 gives 91.
    int next = sequenceCopy + 17;
    sequence = next % 128;
    CancellationCompleteBottomSheetViewModel model;
    if (next % 2 == 0) {
      model = (CancellationCompleteBottomSheetViewModel) dispatch(new Object[]{}, -1179715279, 1179715281, (int) System.currentTimeMillis());
      int fail = 61 / 0;
    } else {
      // The keys sum to 2, which hands construction to newModel.
      model = (CancellationCompleteBottomSheetViewModel) dispatch(new Object[]{}, -1179715279, 1179715281, (int) System.currentTimeMillis());
    }
    return model;
  }

  private static Object getInstance(Object[] args) {
    int zero = 2 % 2;
    int current = sequenceCopy;
    // Adds 33 by the same identity used in createModel and keeps the result modulo 128 in
    // sequence.
    int next = (current & 33) + (current | 33);
    sequence = next % 128;
    int parity = next % 2;
    // The first read of INSTANCE initializes InstanceHolder, so every call returns the same
    // factory object.
    CancellationCompleteBottomSheetViewModel_Factory factory = InstanceHolder.INSTANCE;
    if (parity == 0) {
      int fail = 72 / 0;
    }
    return factory;
  }

  private static Object newModel(Object[] args) {
    int zero = 2 % 2;
    CancellationCompleteBottomSheetViewModel model = new  CancellationCompleteBottomSheetViewModel();
    int now = (int) System.currentTimeMillis();
    int notNow = ~now;
    int notNowCopy = (~now | now) & notNow;
    int nowXnorMask = ~notNowCopy & 0x56d458e | 0xfa92ba71 & notNowCopy;
    int maskedNotNow = notNowCopy & 0x56d458e;
    int nowOutsideMask = ~(maskedNotNow & nowXnorMask | nowXnorMask ^ maskedNotNow);
    int sharedHigh = 0x754c7e9b & nowOutsideMask;
    int differingHigh = (nowOutsideMask | 0x754c7e9b) & ~sharedHigh;
    int firstTerm = 438059047 - ~-(-((differingHigh & sharedHigh | differingHigh ^ sharedHigh) * -90));
    int nowXorMask = 0x56d458e ^ now;
    int nowAndMask = 0x56d458e & now;
    int neitherMask = ~(nowXorMask & nowAndMask | nowXorMask ^ nowAndMask);
    int secondTerm = (neitherMask & 0x210104 | (~0x210104 & neitherMask | ~neitherMask & 0x210104)) * -45;
    int sumBits = ~secondTerm & firstTerm | ~firstTerm & secondTerm;
    int sumCarry = (secondTerm & firstTerm) << 1;
    int leftSum = (sumBits & sumCarry) + (sumCarry | sumBits);
    int nowAndHigh = 0x8ab38164 & now;
    int nowXorHigh = (now | 0x8ab38164) & ~nowAndHigh;
    int neitherHigh = ~(nowXorHigh & nowAndHigh | nowXorHigh ^ nowAndHigh);
    int withMask = neitherHigh & 0x56d458e | 0x56d458e ^ neitherHigh;
    int nowXnorHigh = 0x8ab38164 & notNow | ~notNow & 0x754c7e9b;
    int notNowAndHigh = notNow & 0x754c7e9b;
    int nowOutsideHigh = ~(notNowAndHigh & nowXnorHigh | nowXnorHigh ^ notNowAndHigh);
    int thirdTerm = -~((withMask & nowOutsideHigh | (~nowOutsideHigh & withMask | ~withMask & nowOutsideHigh)) * 45);
    // The sums are written as bit operations: (a & b) + (a | b) and (a ^ b) + ((a & b) << 1) both
    // equal a + b, and -2 - ~x equals x - 1, so threshold is leftSum + thirdTerm - 1.
    int threshold = -2 - ~((leftSum ^ thirdTerm) + ((thirdTerm & leftSum) << 1));
    int later = (int) System.currentTimeMillis();
    int laterAndLow = 0xa2d6db0 & later;
    int laterXorLow = ~laterAndLow & (0xa2d6db0 | later);
    int scaledUnion = -(-((laterAndLow & laterXorLow | laterXorLow ^ laterAndLow) * -859));
    int sharedOffset = 0x361af758 & scaledUnion;
    // a - ~b - 1 equals a + b, and (x & c) + ((x ^ c) | (x & c)) equals x + c, so shifted is
    // scaledUnion + 0x361af758.
    int shifted = sharedOffset - ~(scaledUnion ^ 0x361af758 | sharedOffset) - 1;
    int notLater = ~later;
    int laterXnorLow = 0xf5d2924f & notLater | ~notLater & 0xa2d6db0;
    int notLaterAndLow = 0xa2d6db0 & notLater;
    int laterOutsideLow = ~(notLaterAndLow & laterXnorLow | laterXnorLow ^ notLaterAndLow);
    int laterWithHigh = later & 0xf7d6ffff | (~later & 0xf7d6ffff | 0x8290000 & later);
    int notLaterHigh = (laterWithHigh | ~laterWithHigh) & ~laterWithHigh;
    int mixedBits = ~notLaterHigh & laterOutsideLow | ~laterOutsideLow & notLaterHigh;
    int sharedBits = notLaterHigh & laterOutsideLow;
    int scaledMix = -(-((sharedBits & mixedBits | mixedBits ^ sharedBits) * 859));
    int middleSum = (shifted ^ scaledMix) + ((scaledMix & shifted) << 1);
    int notLaterAndTop = 0xf2946fbb & notLater;
    int notLaterXorTop = (0xf2946fbb | notLater) & ~notLaterAndTop;
    int laterOutsideTop = ~(notLaterXorTop & notLaterAndTop | notLaterXorTop ^ notLaterAndTop);
    int lastTerm = (laterOutsideTop & 0x5429044 | laterOutsideTop ^ 0x5429044) * 859;
    int boundBits = middleSum ^ lastTerm;
    int boundCarry = -(-((lastTerm & middleSum) << 1));
    // By the same sum identity, the right-hand side is middleSum + lastTerm, built from the second
    // clock reading.
    if (threshold <= (boundBits & boundCarry) + (boundCarry | boundBits)) {
      throw null;
    }
    return model;
  }

  private static CancellationCompleteBottomSheetViewModel provideViewModel() {
    // The keys sum to 1, so this goes through createDelayedModel and then newModel.
    return (CancellationCompleteBottomSheetViewModel)dispatch(new Object[]{}, -1921628106, 1921628107,(int) System.currentTimeMillis());
  }

  private static CancellationCompleteBottomSheetViewModel provideViewModelFallback() {
    // The keys sum to 2, so this reaches newModel directly.
    return (CancellationCompleteBottomSheetViewModel)dispatch(new Object[]{}, -1179715279, 1179715281,(int) System.currentTimeMillis());
  }

  public static  CancellationCompleteBottomSheetViewModel_Factory create() {
    // The keys sum to 0, the default route, so this returns the holder's shared instance.
    return (CancellationCompleteBottomSheetViewModel_Factory)dispatch(new Object[]{},-596995222,596995222,(int) System.currentTimeMillis());
  }

  /**
   * The JVM initializes this nested class, and so creates INSTANCE, only on the first read of
   * INSTANCE, and class initialization runs once.
   */
  static final class InstanceHolder {
    private static int holderSequence = 1;

    private static int holderCopy;

    static final CancellationCompleteBottomSheetViewModel_Factory INSTANCE = new  CancellationCompleteBottomSheetViewModel_Factory();

    static {
      int current = holderCopy;
      int shared = current & 21;
      // shared - ~y - 1 equals shared + y, which comes to holderCopy + 21; from the default 0 this
      // block sets holderSequence to 21, replacing the initial 1 because it runs after the field
      // initializers above it.
      int next = shared - ~(current ^ 21 | shared) - 1;
      holderSequence = next % 128;
      int parity = next % 2;
    }
  }
}
