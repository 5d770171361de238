/*
 * Provides the dependency-injection base for the out-of-wallet questions fragment. On attach, the
 * fragment's context is wrapped once by FragmentComponentManager, and a one-time injection lookup
 * runs through a component manager that is created lazily. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then hand out that wrapped context or factory, so views and
 * view models resolve against the fragment's component. The static counters are updated on most
 * calls and pick between branches. decodeString builds, through reflectively looked-up helpers,
 * the message that onAttach(Activity) passes to its activity check.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

abstract class Hilt_OutOfWalletQuestionsFragment extends Fragment
  implements GeneratedComponentManagerHolder, TraceFieldInterface
{
  /**
   * Character table read by decodeString when the byte table is null; entries are XORed with the
   * long constant before use.
   */
  private static short[] encodedChars;
  /**
   * Delta table walked by buildName, one entry subtracted per produced byte.
   */
  private static final byte[] nameData = {};
  private static final int nameSeed;
  // Counters that only drive the opaque branches below
  private static int decodeCounter;
  private static int decodeCounterNext;
  private static int flowCounter;
  private static int flowCounterNext;
  /**
   * Mixed with the long constant to offset the start position in the tables, and passed to the
   * reflective position helper.
   */
  private static int indexKey;
  /**
   * Mixed with the long constant and added to a table entry to get the decoded length, and passed
   * to the reflective length helper.
   */
  private static int lengthKey;
  /**
   * Passed unchanged to the reflective append helper in decodeString.
   */
  private static int appendKey;
  /**
   * Byte table. When non-null, decodeString reads from it instead of encodedChars.
   */
  private static byte[] encodedBytes;
  /**
   * Created once by ensureContextWrapper and then returned by getContext for the rest of the
   * fragment's life.
   */
  private ContextWrapper baseContext;
  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Read by getContext. When false, a null framework context makes getContext return null instead
   * of the wrapper.
   */
  private boolean usesContextFix;
  private Trace _nr_trace;
  /**
   * Monitor for the double-checked creation of componentManager, so racing threads build only one
   * manager.
   */
  private final Object lock = new Object();
  /**
   * Set before the lookup in injectOnce, so the second onAttach overload does no repeat work.
   */
  private boolean injected = false;

  static
  {
    nameSeed = 105;
    decodeCounter = 0;
    decodeCounterNext = 1;
    flowCounter = 0;
    flowCounterNext = 1;
    indexKey = 2145839210;
    lengthKey = 200541866;
    appendKey = 1988727180;
    encodedBytes = new byte[]{};
  }

  /**
   * seed, mask and identity are ignored. args[0] must be this fragment, as newComponentManager
   * casts it.
   */
  public static Object dispatchCreateComponentManager(Object[] args, int seed, int mask, int identity)
  {
    return newComponentManager(args);
  }

  /**
   * super.onAttach must run first, because ensureContextWrapper reads super.getContext() to build
   * the wrapper. Both branches call super.onAttach, ensureContextWrapper and injectOnce in the
   * same order.
   */
  @Override
  public void onAttach(Context paramContext)
  {
    int i = 2 % 2;
    int step = flowCounter + 9;
    flowCounterNext = step % 128;
    if (step % 2 == 0)
    {
      super.onAttach(paramContext);
      ensureContextWrapper();
      injectOnce();
      int fail = 5 / 0;
    }
    else
    {
      super.onAttach(paramContext);
      ensureContextWrapper();
      injectOnce();
    }
  }

  /**
   * Checks that a fragment already holding a wrapper is being attached to the same activity that
   * wrapper was built from. On a first attach baseContext is null, so bool is true and the check
   * passes.
   */
  @Override
  public void onAttach(Activity paramActivity)
  {
    int i = 2 % 2;
    super.onAttach(paramActivity);
    ContextWrapper wrapper = baseContext;
    boolean bool;
    // Example: the wrapper was created under activity A, and the fragment is now attached to
    // activity B. findActivity returns A, which differs from B, so bool becomes false and
    // checkState throws with the decoded message.
    if ((wrapper != null) && (FragmentComponentManager.findActivity(wrapper) != paramActivity))
    {
      int step = flowCounter + 25;
      int next = flowCounterNext = step % 128;
      int parity = step % 2;
      int nextStep = next + 87;
      flowCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      bool = false;
    }
    else
    {
      bool = true;
    }
    // The arguments to decodeString are derived from current device and time values. With a thread
    // time of zero or more, the sign is 1, so xorKey is -1.
    long threadTime = SystemClock.currentThreadTimeMillis();
    byte xorKey = (byte) -(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int indexSeed = -1947397804 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    short shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
    long otherThreadTime = SystemClock.currentThreadTimeMillis();
    int appendSeed = -2105382619 - (otherThreadTime < -1L ? -1 : otherThreadTime == -1L ? 0 : 1);
    int lengthSeed = TextUtils.getOffsetAfter("", 0) - 16;
    Object[] result = new Object[1];
    // decodeString runs on every call, even when the check will pass, so its reflective lookups
    // happen before checkState.
    decodeString(xorKey, indexSeed, shift, appendSeed, lengthSeed, result);
    Preconditions.checkState(bool, ((String) result[0]).intern());
    ensureContextWrapper();
    injectOnce();
  }

  /**
   * Builds the wrapper only while baseContext is null. Later calls keep the first wrapper and the
   * first reading of the context-fix flag, both taken from the same super.getContext().
   */
  private void ensureContextWrapper()
  {
    int i = 2 % 2;
    int counter = Hilt_OutOfWalletQuestionsFragment.flowCounterNext;
    int step = counter + 45;
    flowCounter = step % 128;
    int parity = step % 2;
    if (baseContext == null)
    {
      counter += 33;
      flowCounter = counter % 128;
      int innerParity = counter % 2;
      // Needs a non-null framework context, which is why callers run this only after
      // super.onAttach or after a null check.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
    int exitStep = Hilt_OutOfWalletQuestionsFragment.flowCounterNext + 69;
    flowCounter = exitStep % 128;
    if (exitStep % 2 != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Returns null when the framework has no context and the fix flag is false, which is the case
   * for a detached fragment. Otherwise it makes sure the wrapper exists and returns it instead of
   * the raw context.
   */
  @Override
  public Context getContext()
  {
    int i = 2 % 2;
    int step = flowCounter + 39;
    flowCounterNext = step % 128;
    if (step % 2 == 0)
    {
      super.getContext();
      ((Object) null).hashCode();
      throw null;
    }
    if ((super.getContext() == null) && (!usesContextFix))
    {
      int nullStep = flowCounterNext + 107;
      flowCounter = nullStep % 128;
      int parity = nullStep % 2;
      return null;
    }
    ensureContextWrapper();
    return baseContext;
  }

  /**
   * Clones the framework inflater around a component-aware wrapper, so views inflated by this
   * fragment get the wrapped context instead of the raw one.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    int i = 2 % 2;
    int step = flowCounter + 3;
    flowCounterNext = step % 128;
    if (step % 2 == 0)
    {
      LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
      localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
      throw null;
    }
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }

  /**
   * Delegates to componentManager(), which creates the manager on its first use. Calling this
   * before attach creates a manager that has not been through onAttach.
   */
  @Override
  public final Object generatedComponent()
  {
    int i = 2 % 2;
    int step = flowCounterNext + 47;
    flowCounter = step % 128;
    int parity = step % 2;
    Object component = componentManager().generatedComponent();
    if (parity != 0)
    {
      int fail = 39 / 0;
    }
    return component;
  }

  /**
   * Casts args[0] without checking it, so anything other than this fragment type fails with a
   * ClassCastException.
   */
  private static Object newComponentManager(Object[] args)
  {
    Hilt_OutOfWalletQuestionsFragment fragment = (Hilt_OutOfWalletQuestionsFragment) args[0];
    int i = 2 % 2;
    FragmentComponentManager manager = new FragmentComponentManager(fragment);
    int step = flowCounter + 95;
    flowCounterNext = step % 128;
    if (step % 2 == 0)
    {
      throw null;
    }
    return manager;
  }

  /**
   * Double-checked locking. The first null test avoids taking the lock once the manager exists.
   * The second test inside the lock stops a thread that lost the race from replacing a manager
   * another thread already stored.
   */
  public final FragmentComponentManager componentManager()
  {
    if (componentManager == null)
    {
      synchronized (lock)
      {
        if (componentManager == null)
        {
          componentManager = (FragmentComponentManager) dispatchCreateComponentManager(new Object[]{this},
              1780629463, -1780629463, System.identityHashCode(this));
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before the component lookup, so a re-entrant or second call returns at once.
   * The cast to OutOfWalletQuestionsFragment holds only when this object is that subclass.
   */
  private void injectOnce()
  {
    int i = 2 % 2;
    int step = flowCounter + 49;
    flowCounterNext = step % 128;
    int parity = step % 2;
    if (!injected)
    {
      injected = true;
      OutOfWalletQuestionsFragment_GeneratedInjector injector = (OutOfWalletQuestionsFragment_GeneratedInjector) generatedComponent();
      OutOfWalletQuestionsFragment fragment = (OutOfWalletQuestionsFragment) UnsafeCasts.unsafeCast(this);
      int exitStep = flowCounterNext + 1;
      flowCounter = exitStep % 128;
      int exitParity = exitStep % 2;
    }
  }

  /**
   * Wraps the framework's default factory with DefaultViewModelFactories, so view models requested
   * without an explicit factory are built through the fragment's component.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    int i = 2 % 2;
    int step = flowCounter + 107;
    flowCounterNext = step % 128;
    int parity = step % 2;
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
    int exitStep = flowCounter + 15;
    flowCounterNext = exitStep % 128;
    int exitParity = exitStep % 2;
    return factory;
  }

  // Decodes an obfuscated string into out[0] with helpers looked up by reflection
  private static void decodeString(byte xorKey, int indexSeed, short shift, int appendSeed, int lengthSeed, Object[] out)
  {
    try
    {
      int i = 2 % 2;
      ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
      StringBuilder builder = new StringBuilder();
      // Gets the string length from a reflective helper fetched by id, and builds the lookup name
      // with buildName when the id is not cached. A result of -1 switches to reading the length
      // from a table.
      int lengthMask = lengthKey;
      Throwable error;
      failure:
      {
        int length;
        try
        {
          Object[] args = new Object[2];
          args[1] = lengthMask;
          args[0] = lengthSeed;
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
          if (method == null)
          {
            int nameOffset = 41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int nameLength = 1217 - TextUtils.indexOf("", '0');
            float minVolume = AudioTrack.getMinVolume();
            char nameKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte first = (byte) -1;
            byte second = (byte) (first + 4);
            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, 1993533228, false,
                buildName(first, second, (byte) (second - 3)), new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        }
        catch (Throwable e)
        {
          error = e;
          break failure;
        }
        int fromBytes;
        // fromBytes is 1 only for the table-length case. It is also added to the start position
        // further down.
        if (length == -1)
        {
          int step = decodeCounter + 117;
          decodeCounterNext = step % 128;
          int parity = step % 2;
          fromBytes = 1;
        }
        else
        {
          fromBytes = 0;
        }
        if (fromBytes != 0)
        {
          byte[] bytes = encodedBytes;
          if (bytes != null)
          {
            int step = decodeCounter + 5;
            decodeCounterNext = step % 128;
            int count;
            byte[] decoded;
            int index;
            // The counter parity chooses whether the loop starts at index 0 or index 1. When it
            // starts at 1, decoded[0] is left as zero.
            if (step % 2 == 0)
            {
              count = bytes.length;
              decoded = new byte[count];
              index = 1;
            }
            else
            {
              count = bytes.length;
              decoded = new byte[count];
              index = 0;
            }
            // Each byte goes through a one-argument reflective helper. Any exception breaks out to
            // the shared error handling below.
            for (; index < count; index++)
            {
              byte value = bytes[index];
              byte result;
              try
              {
                Object[] args = {(int) value};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                if (method == null)
                {
                  int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
                  long elapsed = SystemClock.elapsedRealtime();
                  int nameLength = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 1982;
                  char nameKey = (char) (8567 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                  byte first = (byte) -1;
                  byte second = (byte) (first + 3);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -734731147, false,
                      buildName(first, second, (byte) (second - 2)), new Class[]{int.class});
                }
                result = (Byte) ((Method) method).invoke(null, args);
              }
              catch (Throwable e)
              {
                error = e;
                break failure;
              }
              decoded[index] = result;
            }
            bytes = decoded;
          }
          if (bytes != null)
          {
            byte[] source = encodedBytes;
            int indexMask = indexKey;
            int position;
            try
            {
              Object[] args = new Object[2];
              args[1] = indexMask;
              args[0] = indexSeed;
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
              if (method == null)
              {
                int nameOffset = Color.red(0) + 41;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int nameLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1217;
                char nameKey = (char) Color.green(0);
                byte first = (byte) -1;
                byte second = (byte) (first + 4);
                method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, 1993533228, false,
                    buildName(first, second, (byte) (second - 3)), new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            }
            catch (Throwable e)
            {
              error = e;
              break failure;
            }
            // Table length: the entry at the position returned by the helper, XORed with the
            // constant, plus the mixed lengthKey, narrowed to a byte.
            length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
          }
          else
          {
            // With no byte table, the length comes from encodedChars at indexSeed plus the mixed
            // indexKey, narrowed to a short.
            length = (short) ((short) (int) (encodedChars[indexSeed
                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
          }
        }
        // A length of zero or less skips all decoding, so out[0] receives an empty string.
        if (length > 0)
        {
          // Start index for the characters. The loops below read it with a post-decrement, so
          // characters are taken from the tables backwards.
          state.ArtificialStackFrames = indexSeed + length - 2
              + (int) (indexKey ^ 0x386a4e3d0bf406c7L) + fromBytes;
          int appendMask = appendKey;
          Object appended;
          try
          {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = appendMask;
            args[1] = appendSeed;
            args[0] = state;
            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
            if (method == null)
            {
              int nameOffset = TextUtils.getOffsetAfter("", 0) + 21;
              int nameLength = 2043 - (KeyEvent.getMaxKeyCode() >> 16);
              char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 12290);
              byte first = (byte) -1;
              byte second = (byte) (first + 1);
              method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -1074284560, false,
                  buildName(first, second, (byte) second),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The helper receives the state and the builder. Its result is treated as a
            // StringBuilder, and the state's current character is appended to it as the first
            // character.
            appended = ((Method) method).invoke(null, args);
          }
          catch (Throwable e)
          {
            error = e;
            break failure;
          }
          ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
          state.a = state.ICustomTabsCallbackStub;
          byte[] bytes = encodedBytes;
          if (bytes != null)
          {
            int step = decodeCounter + 35;
            decodeCounterNext = step % 128;
            int parity = step % 2;
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int index = 0; index < count; index++)
            {
              decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
            }
            bytes = decoded;
          }
          // Each next character is the previous one plus (value + shift) XOR xorKey. Example:
          // previous character 65, value + shift equal to 3, xorKey -1 gives 3 ^ -1 = -4, so the
          // next character is 61.
          int useBytes = bytes != null ? 1 : 0;
          state.ICustomTabsCallback = 1;
          int loopStep = decodeCounterNext + 39;
          decodeCounter = loopStep % 128;
          int loopParity = loopStep % 2;
          // The counter starts at 1 because the first character was appended above, so exactly
          // length characters are produced in total.
          while (state.ICustomTabsCallback < length)
          {
            if (useBytes != 0)
            {
              byte value = (byte) (int) (encodedBytes[state.ArtificialStackFrames--]
                  ^ 0x386a4e3d0bf406c7L);
              state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + shift) ^ xorKey));
            }
            else
            {
              short value = (short) (int) (encodedChars[state.ArtificialStackFrames--] ^ 0x386a4e3d0bf406c7L);
              state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + shift) ^ xorKey));
            }
            builder.append(state.ICustomTabsCallbackStub);
            state.a = state.ICustomTabsCallbackStub;
            state.ICustomTabsCallback++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Reflective invoke wraps the helper's own exceptions, so the cause is rethrown when there
      // is one, and the original error otherwise.
      Throwable cause = error.getCause();
      if (cause != null)
      {
        throw cause;
      }
      throw error;
    }
    catch (Throwable thrown)
    {
      // rethrow lets checked throwables leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Only adds counter updates around the framework's onStop.
   */
  @Override
  public void onStop()
  {
    int i = 2 % 2;
    int step = flowCounter + 17;
    flowCounterNext = step % 128;
    int parity = step % 2;
    super.onStop();
    int exitStep = flowCounter + 101;
    flowCounterNext = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  /**
   * Calls the framework's onStart, with counter updates before and after.
   */
  @Override
  public void onStart()
  {
    int i = 2 % 2;
    int step = flowCounter + 97;
    flowCounterNext = step % 128;
    int parity = step % 2;
    super.onStart();
    if (parity == 0)
    {
      throw null;
    }
    int exitStep = flowCounter + 55;
    flowCounterNext = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  private FragmentComponentManager createComponentManager()
  {
    return (FragmentComponentManager) dispatchCreateComponentManager(new Object[]{this}, 1780629463, -1780629463,
        System.identityHashCode(this));
  }

  /**
   * Stores the trace object for the tracing agent's interface. No other member in this class reads
   * it.
   */
  @Override
  public void _nr_setTrace(Trace paramTrace)
  {
    int i = 2 % 2;
    int step = flowCounter + 57;
    int next = flowCounterNext = step % 128;
    int parity = step % 2;
    try
    {
      _nr_trace = paramTrace;
    }
    catch (Exception localException)
    {
      return;
    }
    int exitStep = next + 73;
    flowCounter = exitStep % 128;
    int exitParity = exitStep % 2;
  }

  // Builds a reflective lookup name from nameData
  private static String buildName(short base, short offset, byte count)
  {
    int value = 111 - offset;
    byte[] data = nameData;
    int last = count * 4;
    int index = base + 4;
    byte[] chars = new byte[last + 1];
    int position;
    if (data == null)
    {
      position = 0;
      value = index + -last;
    }
    else
    {
      position = 0;
    }
    while (true)
    {
      index++;
      chars[position] = (byte) value;
      if (position == last)
      {
        // The String(byte[], int) constructor turns each byte into a char whose high byte is 0,
        // here 0.
        return new String(chars, 0);
      }
      byte delta = data[index];
      position++;
      value += -delta;
    }
  }

  /**
   * The unchecked cast to T is erased, so the argument is thrown as it is. Returning
   * RuntimeException lets callers write throw rethrow(e) to satisfy flow analysis.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
