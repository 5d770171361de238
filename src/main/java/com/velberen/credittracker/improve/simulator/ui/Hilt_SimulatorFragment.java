/*
 * Gives a simulator fragment its dependency-injection base. It wraps the fragment's context and
 * layout inflater in component-aware wrappers, builds a FragmentComponentManager lazily, and runs
 * injection once during attach. Attach must create the context wrapper before injectOnce asks for
 * the component, and getContext returns that wrapper afterwards. The static counters slotA/slotB
 * and callSlot/nextCallSlot are shared by every instance, and most methods update them, with their
 * parity choosing branches. decodeString builds the message for the attach-time state check from
 * reflective calls and table lookups.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

abstract class Hilt_SimulatorFragment extends Fragment implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
  /**
   * Byte table that unpackString reads, one entry per output byte after the first.
   */
  private static final byte[] encodedKeys;

  /**
   * When non-null, decodeString reads characters from this table; when null, it reads from
   * shortTable instead.
   */
  private static byte[] encodedBytes;

  /**
   * Character source for decodeString whenever encodedBytes is null.
   */
  private static short[] shortTable;

  private static final int keyLength;

  /**
   * callSlot and nextCallSlot are counters that decodeString advances, each kept in 0..127 by
   * taking the value modulo 128.
   */
  private static int callSlot;

  private static int nextCallSlot;

  /**
   * slotA and slotB are counters shared by all instances; each update adds a constant and reduces
   * modulo 128, e.g. slotB 1 plus 41 gives 42, which is even.
   */
  private static int slotA;

  private static int slotB;

  /**
   * keyA, keyB and keyC are passed to reflective lookups in decodeString, or XORed with a fixed
   * constant to get offsets and counts.
   */
  private static int keyA;

  private static int keyB;

  private static int keyC;

  /**
   * Volatile so the double-checked locking in componentManager sees a fully built manager written
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Null until ensureComponentContext runs; getContext returns it once it is set.
   */
  private ContextWrapper contextWrapper;

  private Trace trace;

  /**
   * Taken from FragmentGetContextFix when the wrapper is created; when true, getContext keeps
   * returning the wrapper even after super.getContext() becomes null.
   */
  private boolean contextFixed;

  /**
   * Guards injectOnce so repeated attach calls inject only the first time.
   */
  private boolean injected = false;

  // Creates the component manager for the fragment passed in objArr[0].
  public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
    return createComponentManager(objArr);
  }

  /**
   * Expects the fragment in objArr[0] and fails with ClassCastException for anything else; each
   * call returns a new manager.
   */
  private static Object createComponentManager(Object[] objArr) {
    Hilt_SimulatorFragment hilt_SimulatorFragment = (Hilt_SimulatorFragment) objArr[0];
    int i = 2 % 2;
    FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(hilt_SimulatorFragment);
    int i2 = slotB + 11;
    slotA = i2 % 128;
    int i3 = i2 % 2;
    return fragmentComponentManager;
  }

  /**
   * super.onAttach must run first, because ensureComponentContext builds the wrapper from
   * super.getContext(), which is null before the fragment is attached.
   */
  @Override
  public void onAttach(Context context) {
    int i = 2 % 2;
    int i2 = slotB + 41;
    slotA = i2 % 128;
    if (i2 % 2 != 0) {
      super.onAttach(context);
      ensureComponentContext();
      injectOnce();
      throw null;
    }
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
    int i3 = slotA + 71;
    slotB = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 0 / 0;
    }
  }

  /**
   * Checks that any wrapper created on an earlier attach still belongs to this activity; with no
   * wrapper yet, the check passes.
   */
  @Override
  public void onAttach(Activity activity) {
    boolean z;
    int i = 2 % 2;
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    if (contextWrapper == null) {
      z = true;
    } else {
      int i2 = slotB + 111;
      slotA = i2 % 128;
      if (!(!(i2 % 2 != 0))) {
        FragmentComponentManager.findActivity(contextWrapper);
        Object obj = null;
        obj.hashCode();
        throw null;
      }
      if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
        int i3 = slotB + 123;
        slotA = i3 % 128;
        z = i3 % 2 != 0;
      } else {
        z = true;
      }
    }
    // These arguments are computed from platform calls, and decodeString turns them into the
    // message text for the state check below.
    byte b = (byte) Color.red(0);
    float minVolume = AudioTrack.getMinVolume();
    int volumeSign = 1423983875 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    short s = (short) (75 - TextUtils.indexOf("", "", 0, 0));
    int rgb = 1334969478 - Color.rgb(0, 0, 0);
    int i4 = Color.blue(0) - 3;
    Object[] objArr = new Object[1];
    decodeString(b, volumeSign, s, rgb, i4, objArr);
    String str = (String) objArr[0];
    // Fails with the decoded message when z is false, which can only happen when an existing
    // wrapper's activity differs from the one now attaching.
    Preconditions.checkState(z, str.intern());
    ensureComponentContext();
    injectOnce();
  }

  /**
   * Builds the wrapper only while it is null, so later calls leave the first wrapper and the
   * contextFixed flag unchanged.
   */
  private void ensureComponentContext() {
    int i = 2 % 2;
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      int i2 = slotA + 69;
      slotB = i2 % 128;
      int i3 = i2 % 2;
    }
    int i4 = slotB + 81;
    slotA = i4 % 128;
    if (!(i4 % 2 != 0)) {
      return;
    }
    Object obj = null;
    obj.hashCode();
    throw null;
  }

  /**
   * Returns null while the fragment is detached unless contextFixed is set; otherwise it returns
   * the component-aware wrapper, creating it if needed.
   */
  @Override
  public Context getContext() {
    int i = 2 % 2;
    int i2 = slotA + 11;
    slotB = i2 % 128;
    int i3 = i2 % 2;
    if (super.getContext() == null) {
      if (!this.contextFixed) {
        int i4 = slotB + 9;
        slotA = i4 % 128;
        if (!(i4 % 2 != 0)) {
          return null;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
      }
    }
    ensureComponentContext();
    return this.contextWrapper;
  }

  /**
   * Clones the parent inflater with a component-aware context so that views inflated for this
   * fragment resolve that context rather than the plain activity one.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    int i = 2 % 2;
    int i2 = slotA + 35;
    slotB = i2 % 128;
    if (i2 % 2 == 0) {
      LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
      onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
      throw null;
    }
    LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
    LayoutInflater cloneInContext = onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, this));
    int i3 = slotA + 41;
    slotB = i3 % 128;
    if (i3 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return cloneInContext;
  }

  /**
   * Creates the component manager on first use through componentManager(), then returns its
   * component.
   */
  @Override
  public final Object generatedComponent() {
    int i = 2 % 2;
    int i2 = slotB + 91;
    slotA = i2 % 128;
    int i3 = i2 % 2;
    FragmentComponentManager componentManager = componentManager();
    if (!(i3 != 0)) {
      return componentManager.generatedComponent();
    }
    componentManager.generatedComponent();
    Object obj = null;
    obj.hashCode();
    throw null;
  }

  /**
   * Double-checked locking: the unlocked read avoids synchronizing once the manager exists, and
   * the second check inside the lock stops two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          // dispatch ignores every argument except the array, so the numbers passed here do not
          // affect the result.
          this.componentManager = (FragmentComponentManager) dispatch(new Object[]{this}, 642836422, -642836422, System.identityHashCode(this));
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Builds a fresh manager on every call and never stores it in the cached field.
   */
  private FragmentComponentManager getComponentManagerDirect() {
    return (FragmentComponentManager) dispatch(new Object[]{this}, 642836422, -642836422, System.identityHashCode(this));
  }

  /**
   * Sets injected before asking for the component, so a repeat call returns early, and a call made
   * while this one is still running does too.
   */
  private void injectOnce() {
    int i = 2 % 2;
    int i2 = slotB + 33;
    slotA = i2 % 128;
    if (!(i2 % 2 != 0)) {
      if (this.injected) {
        return;
      }
    } else {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    this.injected = true;
    // The component must implement SimulatorFragment_GeneratedInjector, or this cast throws
    // ClassCastException.
    SimulatorFragment_GeneratedInjector injector = (SimulatorFragment_GeneratedInjector) generatedComponent();
    SimulatorFragment simulatorFragment = UnsafeCasts.unsafeCast(this);
    int i3 = slotB + 19;
    slotA = i3 % 128;
    int i4 = i3 % 2;
  }

  /**
   * Wraps the default factory with the fragment factory from DefaultViewModelFactories so that
   * view models are created with the fragment's component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    int i = 2 % 2;
    int i2 = slotA + 89;
    slotB = i2 % 128;
    int i3 = i2 % 2;
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    if (i3 == 0) {
      DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
      throw null;
    }
    return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
  }

  static {
    // Counters start at slotA 0 and slotB 1, and callSlot 0 and nextCallSlot 1, so the first
    // additions work from these values.
    encodedKeys = new byte[]{};
    keyLength = 33;
    callSlot = 0;
    nextCallSlot = 1;
    slotA = 0;
    slotB = 1;
    keyA = -1595163590;
    keyB = 200541863;
    keyC = -1533412050;
    encodedBytes = new byte[]{};
  }

  // Decodes an obfuscated string and stores it in objArr[0].
  private static void decodeString(byte b, int i, short s, int i2, int i3, Object[] objArr) {
    try {
      int i4 = 2 % 2;
      ICustomTabsCallback_Parcel iCustomTabsCallback_Parcel = new ICustomTabsCallback_Parcel();
      StringBuilder sb2 = new StringBuilder();
      int i5 = keyB;
      Throwable th;
      decode: {
        int count;
        try {
          Object[] objArr2 = new Object[2];
          objArr2[1] = i5;
          objArr2[0] = i3;
          // Looks up a cached Method by its integer id and builds it with unpackString only when
          // the cache has none.
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
          if (method == null) {
            int size = 41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int exactly = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1218;
            char c = (char) TextUtils.indexOf("", "");
            byte b2 = (byte) 0;
            byte b3 = (byte) b2;
            method = MediaBrowserCompat.CoroutineDebuggingKt(size, exactly, c, 1993533228, false,
                unpackString(b2, b3, (byte) b3), new Class[]{int.class, int.class});
          }
          count = (Integer) ((Method) method).invoke(null, objArr2);
        } catch (Throwable th2) {
          th = th2;
          break decode;
        }
        boolean z = false;
        // -1 is the only value that sends the count lookup to the local tables; z also adds one to
        // the starting index below.
        if (count == -1) {
          z = true;
        }
        if (z) {
          int i6 = nextCallSlot + 19;
          int i7 = i6 % 128;
          callSlot = i7;
          if (i6 % 2 != 0) {
            throw null;
          }
          // Passes each entry of encodedBytes through a reflective one-byte transform, giving a
          // new array and leaving the static table unchanged.
          byte[] bArr = encodedBytes;
          if (bArr != null) {
            i7 += 5;
            nextCallSlot = i7 % 128;
            int i8 = i7 % 2;
            int length = bArr.length;
            byte[] bArr2 = new byte[length];
            for (int i9 = 0; i9 < length; i9++) {
              byte b5 = bArr[i9];
              byte decoded;
              try {
                Object[] objArr3 = {(int) b5};
                Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                if (method2 == null) {
                  int width = 34 - TextUtils.getOffsetAfter("", 0);
                  int rotation = ImageFormat.getBitsPerPixel(0) + 1984;
                  char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8567);
                  byte b6 = (byte) 0;
                  byte b7 = (byte) (b6 + 1);
                  method2 = MediaBrowserCompat.CoroutineDebuggingKt(width, rotation, c, -734731147, false,
                      unpackString(b6, b7, (byte) (b7 - 1)), new Class[]{int.class});
                }
                decoded = (Byte) ((Method) method2).invoke(null, objArr3);
              } catch (Throwable th2) {
                th = th2;
                break decode;
              }
              bArr2[i9] = decoded;
            }
            bArr = bArr2;
          }
          if (bArr != null) {
            byte[] bArr3 = encodedBytes;
            int i8 = keyA;
            int index;
            try {
              Object[] objArr4 = new Object[2];
              objArr4[1] = i8;
              objArr4[0] = i;
              Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
              if (method3 == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                int patchVersion = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 40;
                int dpToPx = (KeyEvent.getMaxKeyCode() >> 16) + 1218;
                char c = (char) View.MeasureSpec.getSize(0);
                byte b9 = (byte) 0;
                byte b10 = (byte) b9;
                method3 = MediaBrowserCompat.CoroutineDebuggingKt(patchVersion, dpToPx, c, 1993533228, false,
                    unpackString(b9, b10, (byte) b10), new Class[]{int.class, int.class});
              }
              index = (Integer) ((Method) method3).invoke(null, objArr4);
            } catch (Throwable th2) {
              th = th2;
              break decode;
            }
            count = (byte) ((byte) (int) (bArr3[index] ^ 0x386a4e3d0bf406c7L)
                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
          } else {
            count = (short) ((short) (int) (shortTable[i
                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
          }
        }
        // With a count of zero or less nothing is appended, so objArr[0] receives an empty string.
        if (count > 0) {
          // Starting index into the character table; the loop below moves it down by one per
          // character.
          iCustomTabsCallback_Parcel.ArtificialStackFrames = i + count - 2
              + (int) (keyA ^ 0x386a4e3d0bf406c7L) + (z ? 1 : 0);
          int i10 = keyC;
          Object result;
          try {
            Object[] objArr5 = new Object[4];
            objArr5[3] = sb2;
            objArr5[2] = i10;
            objArr5[1] = i2;
            objArr5[0] = iCustomTabsCallback_Parcel;
            Object method4 = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
            if (method4 == null) {
              int crc32 = (ViewConfiguration.getEdgeSlop() >> 16) + 21;
              int keyCode = 2043 - View.resolveSize(0, 0);
              long cpuTime = android.os.Process.getElapsedCpuTime();
              char color = (char) (12291 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
              byte b12 = (byte) 0;
              byte b13 = (byte) (b12 + 3);
              method4 = MediaBrowserCompat.CoroutineDebuggingKt(crc32, keyCode, color, -1074284560, false,
                  unpackString(b12, b13, (byte) (b13 - 3)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The reflective call returns the StringBuilder to which the first character is
            // appended; that character also becomes the running previous value in a.
            result = ((Method) method4).invoke(null, objArr5);
          } catch (Throwable th2) {
            th = th2;
            break decode;
          }
          ((StringBuilder) result).append(iCustomTabsCallback_Parcel.ICustomTabsCallbackStub);
          iCustomTabsCallback_Parcel.a = iCustomTabsCallback_Parcel.ICustomTabsCallbackStub;
          byte[] bArr4 = encodedBytes;
          if (bArr4 != null) {
            int length2 = bArr4.length;
            byte[] bArr5 = new byte[length2];
            for (int i11 = 0; i11 < length2; i11++) {
              bArr5[i11] = (byte) (int) (bArr4[i11] ^ 0x386a4e3d0bf406c7L);
            }
            bArr4 = bArr5;
          }
          boolean z2;
          if (bArr4 != null) {
            int i12 = nextCallSlot + 117;
            callSlot = i12 % 128;
            int i13 = i12 % 2;
            z2 = true;
          } else {
            z2 = false;
          }
          // The loop runs from 1 to count-1, so together with the first character it produces
          // count characters.
          iCustomTabsCallback_Parcel.ICustomTabsCallback = 1;
          while (iCustomTabsCallback_Parcel.ICustomTabsCallback < count) {
            int i14 = nextCallSlot + 95;
            callSlot = i14 % 128;
            byte b15;
            short s2;
            if (i14 % 2 != 0) {
              int i15 = 27 / 0;
              if (!z2) {
                s2 = (short) (int) (shortTable[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                    ^ 0x386a4e3d0bf406c7L);
                // Each new character is the previous one plus (entry + s) XOR b, so characters are
                // chained; for example, a previous 65 and a mixed value of 2 give 67.
                iCustomTabsCallback_Parcel.ICustomTabsCallbackStub = (char) (iCustomTabsCallback_Parcel.a
                    + ((short) (s2 + s) ^ b));
              } else {
                b15 = (byte) (int) (encodedBytes[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                    ^ 0x386a4e3d0bf406c7L);
                iCustomTabsCallback_Parcel.ICustomTabsCallbackStub = (char) (iCustomTabsCallback_Parcel.a
                    + ((byte) (b15 + s) ^ b));
              }
            } else if (!z2) {
              s2 = (short) (int) (shortTable[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              iCustomTabsCallback_Parcel.ICustomTabsCallbackStub = (char) (iCustomTabsCallback_Parcel.a
                  + ((short) (s2 + s) ^ b));
            } else {
              b15 = (byte) (int) (encodedBytes[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              iCustomTabsCallback_Parcel.ICustomTabsCallbackStub = (char) (iCustomTabsCallback_Parcel.a
                  + ((byte) (b15 + s) ^ b));
            }
            sb2.append(iCustomTabsCallback_Parcel.ICustomTabsCallbackStub);
            iCustomTabsCallback_Parcel.a = iCustomTabsCallback_Parcel.ICustomTabsCallbackStub;
            iCustomTabsCallback_Parcel.ICustomTabsCallback++;
          }
        }
        objArr[0] = sb2.toString();
        return;
      }
      // Reflective invoke wraps the real exception, so its cause is thrown when present and the
      // wrapper itself otherwise.
      Throwable cause = th.getCause();
      if (cause != null) {
        throw cause;
      }
      throw th;
    } catch (Throwable th3) {
      throw rethrow(th3);
    }
  }

  // Builds a string from the bytes of encodedKeys.
  private static String unpackString(short s, int i, byte b) {
    int i2 = 3 - s * 2;
    byte[] bArr = encodedKeys;
    int i3 = b * 4;
    int i4 = i + 108;
    byte[] bArr2 = new byte[i3 + 1];
    int i5;
    if (bArr == null) {
      i4 = -i4 + i3;
      i5 = 0;
    } else {
      i5 = 0;
    }
    while (true) {
      i2++;
      bArr2[i5] = (byte) i4;
      if (i5 == i3) {
        return new String(bArr2, 0);
      }
      i5++;
      i4 = -bArr[i2] + i4;
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    int i = 2 % 2;
    int i2 = slotA + 79;
    slotB = i2 % 128;
    int i3 = i2 % 2;
    try {
      this.trace = trace;
    } catch (Exception e) {
      return;
    }
    int i4 = slotA + 1;
    slotB = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 77 / 0;
    }
  }

  @Override
  public void onStart() {
    int i = 2 % 2;
    int i2 = slotB + 93;
    slotA = i2 % 128;
    int i3 = i2 % 2;
    super.onStart();
    int i4 = slotB + 107;
    slotA = i4 % 128;
    int i5 = i4 % 2;
  }

  @Override
  public void onStop() {
    int i = 2 % 2;
    int i2 = slotB + 107;
    slotA = i2 % 128;
    int i3 = i2 % 2;
    super.onStop();
    int i4 = slotA + 11;
    slotB = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 45 / 0;
    }
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
