/*
 * Gives a fragment dependency injection and a wrapped context through Dagger Hilt's
 * FragmentComponentManager, and stores a New Relic trace. On attach, the fragment builds its
 * context wrapper and then routes through dispatch to injectOnce. injectOnce casts the lazily
 * created component to the generated injector and fills in the concrete ExperienceFragment once.
 * The wrapper is reused by getContext and the layout inflater, and the Hilt view model factory
 * wraps the default one. The static counters stateA and stateB are shared by every instance, and
 * their parity picks a branch in most methods.
 */
package com.velberen.credittracker.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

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

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

public abstract class Hilt_ExperienceFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Byte table that buildString walks, adding each byte to a running value.
   */
  private static final byte[] encodedBytes = {};
  private static final int encodedKey = 197;
  /**
   * Counters read and written only inside decryptString; each update reduces a sum modulo 128, and
   * its parity picks a branch.
   */
  private static int cipherStateA = 0;
  private static int cipherStateB = 1;
  /**
   * Static, so all instances of the fragment advance the same pair; each method sets one from the
   * other plus a constant, modulo 128.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Source of the round keys; decryptString maps every entry through a reflective int-to-int
   * method and later reads indices 16 and 17, so the mapped table needs at least 18 entries.
   */
  private static int[] roundKeyTable = new int[]{};
  /**
   * Copied from the FragmentGetContextFix flag when the wrapper is made; when true, getContext
   * returns the wrapper even after the base context is gone.
   */
  private boolean contextAvailable;
  private Trace trace;
  /**
   * Created once by ensureContextWrapper and checked in onAttach(Activity) against the activity
   * being attached.
   */
  private ContextWrapper contextWrapper;
  /**
   * Volatile so the unsynchronized first read in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Set before injection so the two onAttach callbacks, which both dispatch, inject only the first
   * time.
   */
  private boolean injected = false;

  /**
   * Ignores totalBytes, key and opcode and hands args to injectOnce, so args[0] must be this
   * fragment type.
   */
  public static Object dispatch(Object[] args, int totalBytes, int key, int opcode) {
    return injectOnce(args);
  }

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  Hilt_ExperienceFragment() {}

  @Override
  public void onAttach(Context context) {
    int opaque = 2 % 2;
    int counter = stateA + 7;
    stateB = counter % 128;
    if (counter % 2 != 0) {
      super.onAttach(context);
      ensureContextWrapper();
      dispatch(new Object[]{this}, -519164851, 519164851, System.identityHashCode(this));
      int next = stateB + 115;
      stateA = next % 128;
      int parity = next % 2;
      return;
    }
    super.onAttach(context);
    ensureContextWrapper();
    dispatch(new Object[]{this}, -519164851, 519164851, System.identityHashCode(this));
    ((Object) null).hashCode();
    throw null;
  }

  @Override
  public void onAttach(Activity activity) {
    int opaque = 2 % 2;
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean sameActivity;
    check: {
      // With no wrapper yet, this is the first attach, and sameActivity falls through to true.
      if (wrapper != null) {
        int counter = stateB + 35;
        stateA = counter % 128;
        if (counter % 2 != 0) {
          Context found = FragmentComponentManager.findActivity(wrapper);
          int junk = 47 / 0;
          if (found != activity) {
            sameActivity = false;
            break check;
          }
        } else if (FragmentComponentManager.findActivity(wrapper) != activity) {
          sameActivity = false;
          break check;
        }
      }
      int counter = stateB + 1;
      stateA = counter % 128;
      int parity = counter % 2;
      sameActivity = true;
    }
    // The sign of the timeout (-1, 0 or 1) plus 92 sets the decoded message length; a positive
    // timeout gives 93.
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int messageLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 92;
    int[] encoded = {};
    Object[] decoded = new Object[1];
    decryptString(messageLength, encoded, decoded);
    // Fails when the wrapper belongs to a different activity; the decoded text is interned and
    // used as the failure message.
    Preconditions.checkState(sameActivity, ((String) decoded[0]).intern());
    ensureContextWrapper();
    dispatch(new Object[]{this}, -519164851, 519164851, System.identityHashCode(this));
    int next = stateA + 27;
    stateB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  /**
   * Idempotent: it builds the wrapper only while the field is null, and it reads
   * super.getContext() so it does not recurse into the overridden getContext.
   */
  private void ensureContextWrapper() {
    int opaque = 2 % 2;
    int counter = stateA;
    int next = counter + 13;
    stateB = next % 128;
    int parity = next % 2;
    if (contextWrapper == null) {
      counter += 65;
      stateB = counter % 128;
      int counterParity = counter % 2;
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper so getContext can decide later, after detach, whether to
      // keep returning it.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      int after = stateB + 123;
      stateA = after % 128;
      if (after % 2 != 0) {
        int junk = 3 / 5;
      }
    }
  }

  @Override
  public Context getContext() {
    int opaque = 2 % 2;
    if (super.getContext() == null) {
      int counter = stateB + 75;
      stateA = counter % 128;
      int parity = counter % 2;
      if (!contextAvailable) {
        return null;
      }
    }
    ensureContextWrapper();
    ContextWrapper wrapper = contextWrapper;
    int counter = stateB + 73;
    stateA = counter % 128;
    int parity = counter % 2;
    return wrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    int opaque = 2 % 2;
    int counter = stateB + 87;
    stateA = counter % 128;
    if (counter % 2 != 0) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      throw null;
    }
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    LayoutInflater cloneInContext = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
        this));
    int next = stateB + 55;
    stateA = next % 128;
    if (next % 2 != 0) {
      int junk = 89 / 0;
    }
    return cloneInContext;
  }

  @Override
  public final Object generatedComponent() {
    int opaque = 2 % 2;
    int counter = stateB + 45;
    stateA = counter % 128;
    int parity = counter % 2;
    Object component = componentManager().generatedComponent();
    int next = stateB + 65;
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return component;
  }

  // Decodes packed int pairs block by block with a 16-round cipher and stores the string in output[0].
  private static void decryptString(int encodedLen, int[] key, Object[] output) {
    try {
      int opaque = 2 % 2;
      // Holds the cipher state: ICustomTabsCallback indexes key, while ArtificialStackFrames and a
      // hold the left and right 32-bit halves.
      ICustomTabsServiceStub block = new ICustomTabsServiceStub();
      char[] resultChunk = new char[4];
      // Each int in key yields two chars, so key of length 4 gives 8 chars; encodedLen must not
      // exceed key.length * 2, or the final String constructor fails.
      char[] resultString = new char[key.length * 2];
      int[] sourceKeys = roundKeyTable;
      Throwable failure;
      decode: {
        if (sourceKeys != null) {
          int length = sourceKeys.length;
          int[] mapped = new int[length];
          for (int index = 0; index < length; index++) {
            int entry = sourceKeys[index];
            int mappedValue;
            try {
              Object[] callArgs = {entry};
              // Looks up a cached reflective method by id; on a miss it resolves it from arguments
              // built out of framework calls, and the result is cached for the next entry.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                int classIndex = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 597;
                char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54782);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, offset, seed, 1512481468, false,
                    buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
              }
              mappedValue = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            mapped[index] = mappedValue;
          }
          sourceKeys = mapped;
        }
        // roundKeys takes its length from the mapped source table but its contents from the second
        // mapping of the same table, so both must match in length for the arraycopy.
        int length = sourceKeys.length;
        int[] roundKeys = new int[length];
        int[] tableKeys = roundKeyTable;
        if (tableKeys != null) {
          int counter = cipherStateA + 65;
          cipherStateB = counter % 128;
          int tableLength;
          int[] tableMapped;
          int index;
          // The counter parity chooses a start index of 1 or 0; starting at 1 leaves
          // tableMapped[0] at its default of zero.
          if (counter % 2 == 0) {
            tableLength = tableKeys.length;
            tableMapped = new int[tableLength];
            index = 1;
          } else {
            tableLength = tableKeys.length;
            tableMapped = new int[tableLength];
            index = 0;
          }
          for (; index < tableLength; index++) {
            int entry = tableKeys[index];
            int mappedValue;
            try {
              Object[] callArgs = {entry};
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
              if (method == null) {
                int classIndex = 15 - TextUtils.getOffsetBefore("", 0);
                float minVolume = AudioTrack.getMinVolume();
                int offset = 597 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54782);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, offset, seed, 1512481468, false,
                    buildString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
              }
              mappedValue = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            tableMapped[index] = mappedValue;
          }
          tableKeys = tableMapped;
        }
        System.arraycopy(tableKeys, 0, roundKeys, 0, length);
        // Each block consumes key[i] and key[i + 1], so key needs an even length.
        block.ICustomTabsCallback = 0;
        blocks: while (true) {
          if (block.ICustomTabsCallback < key.length) {
            // Splits each int into its high and low 16 bits and rebuilds them as one half; for
            // example, 0x00012345 gives chars 0x0001 and 0x2345, which recombine to 0x00012345.
            resultChunk[0] = (char) (key[block.ICustomTabsCallback] >> 16);
            resultChunk[1] = (char) key[block.ICustomTabsCallback];
            resultChunk[2] = (char) (key[block.ICustomTabsCallback + 1] >> 16);
            resultChunk[3] = (char) key[block.ICustomTabsCallback + 1];
            block.ArtificialStackFrames = (resultChunk[0] << 16) + resultChunk[1];
            block.a = (resultChunk[2] << 16) + resultChunk[3];
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
            int round = 0;
            // Each round XORs the left half with roundKeys[round], mixes it, combines it
            // reflectively with the block, then moves right into left and puts the result in
            // right.
            while (round < 16) {
              int counter = cipherStateB + 11;
              cipherStateA = counter % 128;
              if (counter % 2 != 0) {
                block.ArtificialStackFrames ^= roundKeys[round];
                int mixed = ICustomTabsServiceStub.ICustomTabsCallback(block.ArtificialStackFrames);
                int roundResult;
                try {
                  Object[] callArgs = new Object[4];
                  callArgs[3] = block;
                  callArgs[2] = block;
                  callArgs[1] = mixed;
                  callArgs[0] = block;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                  if (method == null) {
                    int classIndex = 29 - ExpandableListView.getPackedPositionGroup(0L);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                        + 1754;
                    char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, offset, seed, 240249545, false,
                        buildString(zero, zeroCopy, (byte) (zeroCopy + 5)),
                        new Class[]{Object.class, int.class, Object.class, Object.class});
                  }
                  roundResult = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                  // In this branch a reflective failure is unwrapped and rethrown at once instead
                  // of being recorded for the common exit.
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw thrown;
                }
                block.ArtificialStackFrames = block.a;
                block.a = roundResult;
                round += 38;
                continue;
              }
              block.ArtificialStackFrames ^= roundKeys[round];
              int mixed = ICustomTabsServiceStub.ICustomTabsCallback(block.ArtificialStackFrames);
              int roundResult;
              try {
                Object[] callArgs = new Object[4];
                callArgs[3] = block;
                callArgs[2] = block;
                callArgs[1] = mixed;
                callArgs[0] = block;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                if (method == null) {
                  int classIndex = MotionEvent.axisFromString("") + 30;
                  int offset = TextUtils.indexOf("", "", 0, 0) + 1754;
                  char seed = (char) Color.alpha(0);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, offset, seed, 240249545, false,
                      buildString(zero, zeroCopy, (byte) (zeroCopy + 5)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                roundResult = (Integer) ((Method) method).invoke(null, callArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break blocks;
              }
              block.ArtificialStackFrames = block.a;
              block.a = roundResult;
              round++;
            }
            // Undo swap after last Feistel round once per block
            int swap = block.ArtificialStackFrames;
            block.ArtificialStackFrames = block.a;
            block.a = swap;
            // Apply post-whitening directly to block halves
            block.a ^= roundKeys[16];
            block.ArtificialStackFrames ^= roundKeys[17];
            int left = block.ArtificialStackFrames;
            int right = block.a;
            // Splits both halves back into four chars, high 16 bits first, in the same order they
            // were read in.
            resultChunk[0] = (char) (block.ArtificialStackFrames >>> 16);
            resultChunk[1] = (char) block.ArtificialStackFrames;
            resultChunk[2] = (char) (block.a >>> 16);
            resultChunk[3] = (char) block.a;
            ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
            // The pair starting at key index i fills chars 2i through 2i + 3; for i = 2 that is
            // positions 4 to 7.
            resultString[block.ICustomTabsCallback * 2] = resultChunk[0];
            resultString[block.ICustomTabsCallback * 2 + 1] = resultChunk[1];
            resultString[block.ICustomTabsCallback * 2 + 2] = resultChunk[2];
            resultString[block.ICustomTabsCallback * 2 + 3] = resultChunk[3];
            try {
              Object[] callArgs = {block, block};
              // Reflective call given the block twice; the outer loop then goes on to its next
              // pass.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
              if (method == null) {
                int classIndex = Drawable.resolveOpacity(0, 0) + 24;
                int offset = TextUtils.indexOf("", "", 0, 0) + 914;
                char seed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 51742);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MediaBrowserCompat.CoroutineDebuggingKt(classIndex, offset, seed, 1629930826, false,
                    buildString(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, callArgs);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Trims to the requested length, since resultString holds two chars for every int in
          // key.
          output[0] = new String(resultString, 0, encodedLen);
          return;
        }
      }
      // Shared exit for recorded failures; it throws the wrapped cause when there is one, so
      // callers see the real exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Routes any checked exception through the generic rethrow, so this method needs no throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Binds a new manager to this fragment; it is called only under the lock in componentManager.
   */
  private FragmentComponentManager createComponentManager() {
    int opaque = 2 % 2;
    FragmentComponentManager manager = new FragmentComponentManager(this);
    int counter = stateB + 67;
    stateA = counter % 128;
    if (counter % 2 != 0) {
      int junk = 20 / 0;
    }
    return manager;
  }

  /**
   * Double-checked locking: the second null test inside the lock stops two threads from each
   * creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private static Object injectOnce(Object[] args) {
    // Requires the runtime class to be ExperienceFragment, because the target below is cast to it.
    Hilt_ExperienceFragment bSheetFragment = (Hilt_ExperienceFragment) args[0];
    int opaque = 2 % 2;
    int counter = stateA;
    int next = counter + 11;
    stateB = next % 128;
    int parity = next % 2;
    // The flag is set before the injector runs, and both parity branches do the same work.
    if (!bSheetFragment.injected) {
      counter += 69;
      stateB = counter % 128;
      ExperienceFragment_GeneratedInjector injector;
      Object target;
      if (counter % 2 == 0) {
        bSheetFragment.injected = true;
        // Casting the component to the generated injector works only if the component implements
        // ExperienceFragment_GeneratedInjector.
        injector = (ExperienceFragment_GeneratedInjector) bSheetFragment.generatedComponent();
        target = UnsafeCasts.unsafeCast(bSheetFragment);
      } else {
        bSheetFragment.injected = true;
        injector = (ExperienceFragment_GeneratedInjector) bSheetFragment.generatedComponent();
        target = UnsafeCasts.unsafeCast(bSheetFragment);
      }
      injector.injectExperienceFragment((ExperienceFragment) target);
    }
    return null;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    int opaque = 2 % 2;
    int counter = stateA + 25;
    stateB = counter % 128;
    if (counter % 2 == 0) {
      DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      throw null;
    }
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
    int next = stateB + 1;
    stateA = next % 128;
    int parity = next % 2;
    return factory;
  }

  @Override
  public void onStop() {
    int opaque = 2 % 2;
    int counter = stateA + 79;
    stateB = counter % 128;
    int parity = counter % 2;
    super.onStop();
    int next = stateA + 121;
    stateB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public void onStart() {
    int opaque = 2 % 2;
    int counter = stateB + 65;
    stateA = counter % 128;
    int parity = counter % 2;
    super.onStart();
    if (parity != 0) {
      throw null;
    }
  }

  /**
   * Same dispatch as the attach callbacks; the injected flag makes a repeated call do nothing.
   */
  private void inject() {
    dispatch(new Object[]{this}, -519164851, 519164851, System.identityHashCode(this));
  }

  @Override
  public void _nr_setTrace(Trace nrTrace) {
    int opaque = 2 % 2;
    int counter = stateB + 81;
    stateA = counter % 128;
    int parity = counter % 2;
    Exception caught;
    try {
      if (parity == 0) {
        trace = nrTrace;
        return;
      }
      trace = nrTrace;
    } catch (Exception ex) {
      caught = ex;
      return;
    }
    try {
      try {
        throw null;
      } catch (Exception ex) {
        caught = ex;
      }
      return;
    } catch (Throwable ex) {
      throw ex;
    }
  }

  // Builds a string from the encoded byte table, starting at the given offset.
  private static String buildString(short encodedOffset, byte arrayLen, byte key) {
    // The running byte starts at key + 110, and the output holds arrayLen * 3 + 1 bytes, so
    // arrayLen 2 gives 7.
    int value = key + 110;
    int charsLen = arrayLen * 3 + 1;
    byte[] bytes = encodedBytes;
    // Read position into encodedBytes; it is pre-incremented, so the first byte read is at 4 -
    // encodedOffset * 4.
    int offset = 3 - encodedOffset * 4;
    byte[] charChunk = new byte[charsLen];
    int bufferPos;
    if (bytes == null) {
      bufferPos = 0;
      value = offset + value;
    } else {
      bufferPos = 0;
    }
    // Writes the current value, stops once the buffer is full, and otherwise adds the next table
    // byte to the value.
    while (true) {
      offset++;
      int nextPos = bufferPos + 1;
      charChunk[bufferPos] = (byte) value;
      if (nextPos == charsLen) {
        // This String constructor uses 0 as the high byte of each char, so each byte maps to one
        // char.
        return new String(charChunk, 0);
      }
      byte current = bytes[offset];
      bufferPos = nextPos;
      value = current + value;
    }
  }

  /**
   * Generic cast that lets a checked Throwable escape without being declared; the RuntimeException
   * return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
