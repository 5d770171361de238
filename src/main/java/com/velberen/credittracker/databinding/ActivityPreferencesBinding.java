/*
 * Binds the preferences screen: inflate loads a RelativeLayout root, bind looks up eight child
 * views by id and passes them to the private constructor, and getRoot returns that root. When a
 * child is absent, bind stops at the first missing id, decodes a character array through
 * decodeString into a message, appends that id's resource name and throws NullPointerException.
 * decodeString first maps encodedTable and encodedWidth through methods resolved reflectively via
 * MediaBrowserCompat.CoroutineDebuggingKt, whose names come from buildName. It then decodes the
 * data two characters at a time and rethrows any failure unchecked through rethrow.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Holds the root and child views that bind found; instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityPreferencesBinding implements ViewBinding {
  // Bytes from which the names of the reflectively resolved decoder methods are built.
  private static final byte[] nameBytes = {};

  // Encoded substitution table used by decodeString.
  private static char[] encodedTable;

  // Encoded row width of the substitution table.
  private static char encodedWidth;

  static {
    encodedTable = new char[]{};
    encodedWidth = '\ucfcf';
  }

  /**
   * The inflated root itself, handed back by getRoot, as opposed to the inner content layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ComposeView billingPhysicalAddressWidget;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout drawerSubPreference;

  @NonNull
  private TextView name;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final SwitchCompat switch77;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given and checks none of them; bind reaches this only after every lookup
   * returned non-null.
   */
  private ActivityPreferencesBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull ComposeView billingPhysicalAddressWidget, @NonNull RelativeLayout content,
      @NonNull FrameLayout drawerSubPreference, @NonNull TextView name,
      @NonNull RelativeLayout parent, @NonNull SwitchCompat switch77, @NonNull TextView title) {
    this.rootView = rootView;
    this.account = account;
    this.billingPhysicalAddressWidget = billingPhysicalAddressWidget;
    this.content = content;
    this.drawerSubPreference = drawerSubPreference;
    this.name = name;
    this.parent = parent;
    this.switch77 = switch77;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no overload taking a parent, so the root returned here is never attached to a
    // container.
    return inflateAndBind(inflater);
  }

  @NonNull
  private static ActivityPreferencesBinding inflateAndBind(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root is returned unattached, so
    // the caller must add getRoot() to a view hierarchy itself.
    View root = inflater.inflate(R.layout.MediaDescriptionCompatApi23, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result that breaks out of this labeled block
    // leaves id naming the missing view; e.g. if account and billingPhysicalAddressWidget are
    // found but content is not, id holds R.id.AlertControllerButtonHandler at the throw.
    missingId: {
      id = R.id.onCreatePanelMenu;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.removeOnConfigurationChangedListener;
      ComposeView billingPhysicalAddressWidget = ViewBindings.findChildViewById(rootView, id);
      if (billingPhysicalAddressWidget == null) {
        break missingId;
      }

      id = R.id.AlertControllerButtonHandler;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.initDelegate;
      FrameLayout drawerSubPreference = ViewBindings.findChildViewById(rootView, id);
      if (drawerSubPreference == null) {
        break missingId;
      }

      id = R.id.ActionMenuViewActionMenuChildView;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ActionMenuViewOnMenuItemClickListener;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.DecorContentParent;
      SwitchCompat switch77 = ViewBindings.findChildViewById(rootView, id);
      if (switch77 == null) {
        break missingId;
      }

      id = R.id.setMeasureWithLargestChildEnabled;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ActivityPreferencesBinding((RelativeLayout) rootView, account,
          billingPhysicalAddressWidget, content, drawerSubPreference, name, parent, switch77, title);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The shift yields 0 whenever the tap timeout is below 65536, making the length 31.
    int messageLength = (ViewConfiguration.getTapTimeout() >> 16) + 31;
    // Color.red(0) is 0, so the key is 8.
    byte messageKey = (byte) (Color.red(0) + 8);
    char[] encodedMessage = {};
    // decodeString hands its result back through this one-element array, in out[0].
    Object[] decoded = new Object[1];
    decodeString(messageLength, messageKey, encodedMessage, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encoded string pairwise through the substitution table; the result goes to out[0].
  private static void decodeString(int length, byte key, char[] data, Object[] out) {
    try {
      // state holds the current pair position and the coordinate fields read by the branches
      // below, and is passed to the reflective helpers alongside width.
      ICustomTabsService state = new ICustomTabsService();
      char[] table = encodedTable;
      Throwable failure;
      failed: {
        // When encodedTable is set, each entry is mapped through the same reflective int-to-char
        // method into a fresh decodedTable; encodedTable itself is never reassigned, so this
        // mapping repeats on every call.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            char current = table[index];
            char mapped;
            try {
              Object[] args = {(int) current};
              // A lookup by key comes first; only if it yields null is the method resolved from
              // start, count, seed and a name from buildName, with a single int parameter.
              Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
              if (method == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int start = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 41;
                int count = 1218 - ExpandableListView.getPackedPositionType(0L);
                char seed = (char) (-1 - TextUtils.indexOf("", '0', 0));
                byte nameOffset = (byte) 0;
                byte nameSize = (byte) nameOffset;
                method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1453215924, false,
                    buildName(nameOffset, nameSize, (byte) nameSize), new Class[]{int.class});
              }
              // Invoking with a null receiver requires the resolved method to be static; its boxed
              // result is cast to Character, and any throwable ends the failed block with failure
              // set.
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
            decodedTable[index] = mapped;
          }
          table = decodedTable;
        }
        // The row width goes through the same int-to-char mapping as the table entries.
        char currentWidth = encodedWidth;
        char width;
        try {
          Object[] args = {(int) currentWidth};
          Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
          if (method == null) {
            int start = 41 - (ViewConfiguration.getScrollBarSize() >> 8);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int count = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1217;
            char seed = (char) (-1 - MotionEvent.axisFromString(""));
            byte nameOffset = (byte) 0;
            byte nameSize = (byte) nameOffset;
            method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1453215924, false,
                buildName(nameOffset, nameSize, (byte) nameSize), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break failed;
        }
        // With length 5, pairEnd becomes 4, result[4] is data[4] minus key, and the loop handles
        // pairs (0,1) and (2,3); with length 4 every character goes through a pair, and with
        // length 1 no pair is processed.
        char[] result = new char[length];
        int pairEnd;
        // An odd trailing character is only shifted by the key.
        if (length % 2 != 0) {
          pairEnd = length - 1;
          result[pairEnd] = (char) (data[pairEnd] - key);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          state.ICustomTabsCallbackStub = 0;
          while (state.ICustomTabsCallbackStub < pairEnd) {
            state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub];
            state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1];
            // Two equal characters skip the table and are each shifted down by key.
            if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
              result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - key);
              result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - key);
            } else {
              int position;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                // This 13-argument helper receives state and width and returns a position that
                // selects one of the three branches below.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                if (method == null) {
                  int start = 23 - TextUtils.getOffsetBefore("", 0);
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int count = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1926;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  char seed = (char) ((elapsedRealtimeNanos < 0L ? -1
                      : elapsedRealtimeNanos == 0L ? 0 : 1) + 4344);
                  byte nameOffset = (byte) 0;
                  byte nameSize = (byte) (nameOffset + 3);
                  method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, -1009003530, false,
                      buildName(nameOffset, nameSize, (byte) (nameSize - 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Method.invoke wraps an exception thrown by its target in
                // InvocationTargetException, so the cause is thrown instead; unlike the other
                // reflective failures, this one goes straight to the outer catch.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              // On a match, the first index comes from another reflective helper and the second
              // from row ArtificialStackFrames and column ICustomTabsService.
              if (position == state.ICustomTabsService) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                  if (method == null) {
                    int start = 68 - View.getDefaultSize(0, 0);
                    int count = 1150 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char seed = (char) ((android.os.Process.myTid() >> 22) + 41096);
                    byte nameSize = (byte) nameBytes.length;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, -423821741, false,
                        buildName((byte) 0, nameSize, (byte) (nameSize - 4)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
                }
                // Indices are row-major: with width 5, row 2 and column 3 give 2 * 5 + 3 = 13.
                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else if (state.a == state.ArtificialStackFrames) {
                // When both characters share a row, both columns step back one with wraparound;
                // adding width - 1 before the modulo keeps the value non-negative, so with width 5
                // column 0 becomes 4 and column 3 becomes 2.
                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                    - 1) % width;
                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              } else {
                // Otherwise each character keeps its own row but takes the other's column.
                int firstIndex = state.a * width + state.ICustomTabsService;
                int secondIndex = state.ArtificialStackFrames * width
                    + state.ICustomTabsCallbackStubProxy;
                result[state.ICustomTabsCallbackStub] = table[firstIndex];
                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
              }
            }
            // Advances to the next pair; pairEnd is even, so the index lands exactly on it.
            state.ICustomTabsCallbackStub += 2;
          }
        }
        // The XOR covers every character, including the odd trailing one and equal pairs, and runs
        // after all table lookups.
        for (int index = 0; index < length; index++) {
          result[index] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Reached only through a break out of failed, which always sets failure first; a wrapped
      // cause is thrown in preference to its wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow never returns; the leading throw lets the compiler see this path end, and checked
      // throwables pass out without decodeString declaring them.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from nameBytes for the reflective lookups in decodeString.
  private static String buildName(int offset, byte size, byte start) {
    // With offset 0, nameChars has length 1 and lastIndex is 0, so the loop writes size * 2 + 113
    // once and returns before reading source; a negative offset lengthens the name, each later
    // byte adding the next entry of source to the running value.
    int doubledOffset = offset * 2;
    byte[] source = nameBytes;
    int sourceIndex = 4 - start * 2;
    int value = size * 2 + 113;
    byte[] nameChars = new byte[1 - doubledOffset];
    int lastIndex = 0 - doubledOffset;
    int index;
    if (source == null) {
      value += sourceIndex;
      sourceIndex++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      nameChars[index] = (byte) value;
      int next = index + 1;
      if (index == lastIndex) {
        // The String(byte[], int) constructor with high byte 0 turns each byte into the char of
        // its unsigned value.
        return new String(nameChars, 0);
      }
      value += source[sourceIndex];
      sourceIndex++;
      index = next;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged, checked
    // or not.
    throw (T) thrown;
  }
}
