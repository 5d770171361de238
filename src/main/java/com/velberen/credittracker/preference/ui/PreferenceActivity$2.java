/*
 * Handles the result of the alternative-login request started from PreferenceActivity. onSuccess
 * always dismisses one of the activity's dialogs first. On status 200 it puts the returned
 * alternative-authentication access id on the shared SessionRequestInterceptor, and when a decoded
 * string equals expectedAccessId it also saves the touch ID access token and logs a success event.
 * Any other status, and onError, turn the activity's toggle switch off, log a failure event and
 * show a message. The static counters sequence and flag are shared by all instances and stepped by
 * dismissDialog, onError and onSuccess.
 */
package com.velberen.credittracker.preference.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.util.AlertDialogUtil;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.AlternativeLoginResponse;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

/**
 * Each instance is bound to one activity and one expected access id, both fixed at construction.
 */
class PreferenceActivity$2 implements ApiCallback<AlternativeLoginResponse> {
  private static final int xorKey;
  /**
   * Byte source read by decodeBytes; the static block sets it to an empty array.
   */
  private static final byte[] encodedData;
  /**
   * cursor and nextCursor are counters that decrypt updates as it walks its input.
   */
  private static int cursor;
  private static int nextCursor;
  /**
   * Combined with a fixed constant by XOR and applied to every value decrypt produces.
   */
  private static long seed;
  /**
   * sequence and flag hold the counter state that dismissDialog, onError and onSuccess advance
   * modulo 128.
   */
  static int sequence;
  static int flag;
  private PreferenceActivity activity;
  private String expectedAccessId;

  // Decodes the given characters through reflectively resolved helpers; the result is stored in output[0].
  private static void decrypt(int secondKey, char[] input, Object[] output) {
      try {
          int t = 2 % 2;
          RemoteActionCompatParcelizer st = new RemoteActionCompatParcelizer();
          // The key and the index st.a travel inside st, which is passed to both reflective
          // helpers. The loop never changes st.a itself, so it moves forward only through the
          // second helper call.
          st.ArtificialStackFrames = secondKey;
          int length = input.length;
          long[] buf = new long[length];
          st.a = 0;
          while (st.a < input.length) {
              int step = nextCursor + 25;
              cursor = step % 128;
              int b = step % 2;
              int i = st.a;
              char ch = input[st.a];
              long value;
              try {
                  Object[] args1 = new Object[3];
                  args1[2] = st;
                  args1[1] = st;
                  args1[0] = (int) ch;
                  // Uses a cached reflective Method looked up by id, and resolves it through the
                  // longer lookup only when the cache returns null.
                  Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                  if (method == null) {
                      int ls1 = 37 - (ViewConfiguration.getTouchSlop() >> 8);
                      float gid2 = AudioTrack.getMaxVolume();
                      int ls2 = 284 - (gid2 > 0.0f ? 1 : gid2 == 0.0f ? 0 : -1);
                      char ch2 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                      method = MediaBrowserCompat.CoroutineDebuggingKt(ls1, ls2, ch2, 871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                  }
                  // The helper is static, hence the null receiver; it returns a boxed Long for the
                  // current character.
                  value = (Long) ((Method) method).invoke(null, args1);
              } catch (Throwable e) {
                  // Rethrows the wrapped cause when there is one, so callers see the helper's own
                  // exception rather than the reflection wrapper.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
              // Each helper result is masked with the same seed-derived value, so every position
              // of buf uses one shared mask.
              buf[i] = value ^ (seed ^ 0x63ac783c8156cb00L);
              try {
                  Object[] args2 = new Object[]{st, st};
                  Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                  if (method2 == null) {
                      int ls1 = 21 - Drawable.resolveOpacity(0, 0);
                      int ls2 = 660 - (ViewConfiguration.getTapTimeout() >> 16);
                      char ch2 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 23601);
                      method2 = MediaBrowserCompat.CoroutineDebuggingKt(ls1, ls2, ch2, -930504990, false, decodeBytes((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method2).invoke(null, args2);
              } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
          }
          // The second pass turns each long into a char, which keeps only its low 16 bits. It
          // again relies on the helper call to advance st.a.
          char[] result = new char[length];
          st.a = 0;
          int step = nextCursor + 27;
          cursor = step % 128;
          int b = step % 2;
          while (st.a < input.length) {
              int idx = nextCursor + 3;
              cursor = idx % 128;
              if (idx % 2 != 0) {
                  result[st.a] = (char) buf[st.a];
                  try {
                      Object[] args3 = new Object[]{st, st};
                      Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                      if (method3 == null) {
                          int ls1 = KeyEvent.keyCodeFromString("") + 21;
                          int ls2 = 660 - Drawable.resolveOpacity(0, 0);
                          char ch2 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 23601);
                          method3 = MediaBrowserCompat.CoroutineDebuggingKt(ls1, ls2, ch2, -930504990, false, decodeBytes((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                      }
                      ((Method) method3).invoke(null, args3);
                  } catch (Throwable e) {
                      Throwable cause = e.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw e;
                  }
                  ((Object) null).hashCode();
                  throw null;
              }
              // Narrowing long to char drops the upper 48 bits of each buffered value.
              result[st.a] = (char) buf[st.a];
              try {
                  Object[] args3 = new Object[]{st, st};
                  Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                  if (method3 == null) {
                      int ls1 = TextUtils.getOffsetAfter("", 0) + 21;
                      int ls2 = 660 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                      char ch2 = (char) (TextUtils.lastIndexOf("", '0') + 23602);
                      method3 = MediaBrowserCompat.CoroutineDebuggingKt(ls1, ls2, ch2, -930504990, false, decodeBytes((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method3).invoke(null, args3);
              } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
          }
          // The decoded text goes out through output[0] because the method returns void.
          output[0] = new String(result);
      } catch (Throwable t) {
          // rethrow lets checked Throwables from the reflective calls escape without being
          // declared in a throws clause.
          throw rethrow(t);
      }
  }

  // Builds a short string from encodedData, starting from a value derived from the arguments.
  private static String decodeBytes(short cipher, int key, int length) {
      // Output length is 1 - 3 * key bytes, and the first byte is 100 - 3 * cipher. For example,
      // with key 0 the array holds one byte and last is 0, so the loop returns on its first pass
      // before src is ever indexed.
      byte[] src = encodedData;
      int mask = 100 - cipher * 3;
      int len = key * 3;
      int pos = 3 - length * 2;
      byte[] dst = new byte[1 - len];
      int last = 0 - len;
      int idx;
      if (src == null) {
          mask = last + -pos;
          idx = 0;
      } else {
          idx = 0;
      }
      while (true) {
          // pos is advanced before use, so the first src byte read is at length-derived offset 4 -
          // 2 * length.
          pos++;
          dst[idx] = (byte) mask;
          if (idx == last)
              return new String(dst, 0);
          idx++;
          // Each following byte is the running value minus the next src byte, so src holds
          // differences between consecutive output bytes.
          mask += -src[pos];
      }
  }

  /**
   * The unchecked cast to the generic T lets any Throwable be thrown from a method that declares
   * none.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

  static {
    xorKey = 123;
    encodedData = new byte[]{};
    cursor = 0;
    nextCursor = 1;
    seed = 4304331455323661604L;
    sequence = 0;
    flag = 1;
  }

    /**
     * Keeps the activity whose dialogs and switch the callbacks update, and the id that onSuccess
     * compares against.
     */
    PreferenceActivity$2(PreferenceActivity activity, String expectedAccessId) {
        this.activity = activity;
        this.expectedAccessId = expectedAccessId;
    }

    /**
     * Shared by the error dialog's button listener. It dismisses the dialog and steps the
     * sequence/flag counter by 117 and then by 71.
     */
    static void dismissDialog(DialogInterface dialog) {
        int remainder = 2 % 2;
        int step = sequence + 117;
        flag = step % 128;
        int parity = step % 2;
        dialog.dismiss();
        int next = sequence + 71;
        flag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onError(ApiResponse<AlternativeLoginResponse> response) {
        int remainder = 2 % 2;
        PreferenceActivity.access$1200(this.activity).dismiss();
        this.activity.toggleSwitch.setChecked(false);
        AnalyticsWrapper.dispatch(new Object[]{R.string.Camera2CapturePipelinePipeline1, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.Camera2CapturePipelinePipeline1);
        // A status code of 1000 is routed to AlertDialogUtil with the activity. Any other code
        // gets a dialog built from the activity's own title and message strings.
        if (response.getStatusCode() == 1000) {
            int current = flag;
            int step = current + 61;
            sequence = step % 128;
            if (step % 2 != 0) {
                AlertDialogUtil.dispatch(new Object[]{this.activity}, -179852622, 179852624, (int) System.currentTimeMillis());
                int failure = 78 / 0;
            } else {
                AlertDialogUtil.dispatch(new Object[]{this.activity}, -179852622, 179852624, (int) System.currentTimeMillis());
            }
            int next = sequence + 79;
            flag = next % 128;
            if (next % 2 == 0) {
                int failure = 39 / 0;
            }
        } else {
            // The error code key comes from a string resource here, while onSuccess takes it from
            // the response.
            CreditWiseDialogBuilder builder = (new CreditWiseDialogBuilder(this.activity)).setTitle(PreferenceActivity.access$1600(this.activity)).setMessage(PreferenceActivity.access$1400(this.activity)).setErrorCodeKey(this.activity.getString(R.string.setCheckable));
            // The button listener does nothing but close the dialog, through dismissDialog, so the
            // sequence/flag counter also advances on each click.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                private static int stateIndex;
                private static int stateCounter;

                // key, param and mode are ignored. Only the args array matters, laid out as
                // listener, dialog, button index.
                public static Object dispatch(Object[] args, int key, int param, int mode) {
                    return handleClick(args);
                }

                static {
                    stateIndex = 0;
                    stateCounter = 1;
                }

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dispatch(new Object[]{this, dialog, which}, 1263330942, -1263330942, which);
                }

                private static Object handleClick(Object[] ctx) {
                    DialogInterface dialog = (DialogInterface) ctx[1];
                    ((Number) ctx[2]).intValue();
                    int remainder = 2 % 2;
                    int counter = stateCounter;
                    // The bit expression equals counter + 21. Starting from the initial
                    // stateCounter of 1, it gives 22.
                    int next = ((counter ^ 0x15 | counter & 0x15) << 1) - ~-(~counter & 0x15 | counter & ~0x15) - 1;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    dismissDialog(dialog);
                    if (parity != 0) {
                        int failure = 14 / 0;
                    }
                    int index = stateIndex;
                    int low = index & 0x33;
                    int high = index | 0x33;
                    // The expression equals index + 51. For example, a stateIndex of 22 gives 73.
                    int following = ((low | high) << 1) - (high ^ low);
                    stateCounter = following % 128;
                    int followingParity = following % 2;
                    return null;
                }
            };
            // The array holds the builder, an int value and the listener; dispatch returns the
            // builder, which is cast back, created and shown.
            Object[] args = new Object[]{builder, 2132020456, listener};
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(args, -1043033450, 1043033453, 2132020456)).create().show();
        }
    }

    @Override
    public final void onSuccess(ApiResponse<AlternativeLoginResponse> response) {
        int remainder = 2 % 2;
        PreferenceActivity.access$1500(this.activity).dismiss();
        int statusCode = response.getStatusCode();
        if (statusCode == 200) {
            // The access id is set as the session's extra header before the expectedAccessId
            // check, so it is stored even when the check fails.
            SessionRequestInterceptor.getInstance(this.activity).setExtraHeader(response.getResponseObject().getAlternativeAuthenticationAccessId());
            int key = Gravity.getAbsoluteGravity(0, 0) + 38821;
            char[] arr = new char[]{};
            Object[] args = new Object[1];
            decrypt(key, arr, args);
            String str = (String) args[0];
            // Interning does not change equals. The comparison is false whenever expectedAccessId
            // is null, and in that case nothing is saved or logged.
            if (str.intern().equals(this.expectedAccessId)) {
                int step = sequence + 37;
                flag = step % 128;
                // Both branches save the same token and log the same event; the parity only
                // selects the branch.
                if (step % 2 == 0) {
                    String token = response.getResponseObject().getTouchIdAccessToken();
                    PreferenceActivity.access$1800(this.activity).saveTouchIdAccessToken(token);
                    AnalyticsWrapper.dispatch(new Object[]{R.string.Camera2CapturePipelinePipeline2, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.Camera2CapturePipelinePipeline2);
                } else {
                    String token = response.getResponseObject().getTouchIdAccessToken();
                    PreferenceActivity.access$1800(this.activity).saveTouchIdAccessToken(token);
                    AnalyticsWrapper.dispatch(new Object[]{R.string.Camera2CapturePipelinePipeline2, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.Camera2CapturePipelinePipeline2);
                }
                int next = sequence + 25;
                flag = next % 128;
                int parity = next % 2;
            }
        } else {
            (new CreditWiseDialogBuilder(this.activity)).setTitle(response.getErrorTitle()).setMessage(response.getErrorContent()).setErrorCodeKey(response.getErrorCodeKey()).create().show();
            // A non-200 success reply is treated like onError: the switch is unchecked and the
            // same failure event is logged, but the dialog text comes from the response.
            this.activity.toggleSwitch.setChecked(false);
            AnalyticsWrapper.dispatch(new Object[]{R.string.Camera2CapturePipelinePipeline1, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, R.string.Camera2CapturePipelinePipeline1);
        }

    }
}
