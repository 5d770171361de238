/*
 * Binds the views of the isdk_contactless_ready_to_read layout to typed fields. inflate inflates
 * the layout, optionally adds it to a parent, and passes it to bind. bind looks up each required
 * child by id in a fixed order and then either builds the binding or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the root FrameLayout through rootLayout.
 * The static counters flowCounter and flowIndex are shared by every instance and are read and
 * rewritten as these methods run, while decodeString and decodeName build the error-message prefix
 * and the names of reflectively called helpers.
 */
package com.velberen.android.identity.contactless.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velberen.android.identity.contactless.R;
import com.velberen.android.identity.stylable.views.IdentityTextView;
import com.velberen.gravity.card.Card;

import java.lang.reflect.Method;

import guard.DecoderState;
import guard.ReflectionCache;

public final class IsdkContactlessReadyToReadBinding implements ViewBinding {
  /**
   * Source of the byte deltas that decodeName adds up, one per output byte after the first.
   */
  private static final byte[] nameTable = {};

  private static final int nameSeed;

  /**
   * decodeCounter and decodeIndex are static, so every decodeString call continues from the values
   * left by the previous one.
   */
  private static int decodeCounter;

  private static int decodeIndex;

  /**
   * flowCounter and flowIndex are static and shared by bind, getRoot, rootLayout and inflate, so
   * the value each method sees depends on which of them ran before.
   */
  private static int flowCounter;

  private static int flowIndex;

  private static long decodeKey;

  /**
   * The only field that getRoot exposes; it is final and set once by the constructor.
   */
  private final FrameLayout rootView;

  private ImageView headerImage;

  private FrameLayout contentContainer;

  private Guideline startGuideline;

  private Guideline endGuideline;

  private Guideline topGuideline;

  private Guideline bottomGuideline;

  private Group primaryGroup;

  private Group secondaryGroup;

  /**
   * Only the public final view fields are reachable from callers; the private non-final ones are
   * held but have no accessor.
   */
  public final IdentityTextView titleText;

  private IdentityTextView subtitleText;

  public final IdentityTextView messageText;

  private IdentityTextView detailText;

  public final Card card;

  public final ImageView cardImage;

  public final ImageView cardIcon;

  public final LottieAnimationView primaryAnimation;

  public final LottieAnimationView secondaryAnimation;

  public final IdentityTextView statusText;

  private IdentityTextView hintText;

  private ImageView footerImage;

  static {
    nameSeed = 62;
    decodeCounter = 0;
    decodeIndex = 1;
    flowCounter = 0;
    flowIndex = 1;
    decodeKey = 1474458566857849262L;
  }

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private IsdkContactlessReadyToReadBinding(FrameLayout rootView, ImageView headerImage,
      FrameLayout contentContainer, Guideline startGuideline, Guideline endGuideline,
      Guideline topGuideline, Guideline bottomGuideline, Group primaryGroup, Group secondaryGroup,
      IdentityTextView titleText, IdentityTextView subtitleText, IdentityTextView messageText,
      IdentityTextView detailText, Card card, ImageView cardImage, ImageView cardIcon,
      LottieAnimationView primaryAnimation, LottieAnimationView secondaryAnimation,
      IdentityTextView statusText, IdentityTextView hintText, ImageView footerImage) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.contentContainer = contentContainer;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.card = card;
    this.cardImage = cardImage;
    this.cardIcon = cardIcon;
    this.primaryAnimation = primaryAnimation;
    this.secondaryAnimation = secondaryAnimation;
    this.statusText = statusText;
    this.hintText = hintText;
    this.footerImage = footerImage;
  }

  /**
   * Each lookup writes its id into missingId before calling findChildViewById, so when a lookup
   * returns null and control falls out of the labeled block, missingId names exactly that child.
   */
  private static IsdkContactlessReadyToReadBinding bind(View rootView) {
    int ignored = 2 % 2;
    int missingId = R.id.MediaDescriptionCompat1;
    ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.MediaDescriptionCompat1);
    lookup: {
      if (headerImage != null) {
        int step = flowCounter + 71;
        flowIndex = step % 128;
        FrameLayout contentContainer;
        // The parity of step picks one of two lookups of the same container id; with flowCounter
        // at its initial 0, step is 71, which is odd, so the else branch does the lookup.
        if (step % 2 == 0) {
          missingId = R.id.MediaBrowserCompatApi23;
          contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.MediaBrowserCompatApi23);
          int trap = 0 / 0;
          if (contentContainer == null) {
            break lookup;
          }
        } else {
          missingId = R.id.MediaBrowserCompatApi23;
          contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.MediaBrowserCompatApi23);
          if (contentContainer == null) {
            break lookup;
          }
        }
        // From here on each child is looked up only after the previous one was found, so lookups
        // stop at the first missing view.
        missingId = R.id.MediaBrowserCompatApi23ItemCallbackProxy;
        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.MediaBrowserCompatApi23ItemCallbackProxy);
        if (startGuideline != null) {
          missingId = R.id.MediaDescriptionCompatBuilder;
          Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.MediaDescriptionCompatBuilder);
          if (endGuideline != null) {
            missingId = R.id.MediaDescriptionCompatApi23Builder;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.MediaDescriptionCompatApi23Builder);
            if (topGuideline != null) {
              missingId = R.id.MediaDescriptionCompatApi21;
              Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.MediaDescriptionCompatApi21);
              if (bottomGuideline != null) {
                missingId = R.id.MediaMetadataCompatApi21;
                Group primaryGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.MediaMetadataCompatApi21);
                if (primaryGroup != null) {
                  missingId = R.id.RatingCompat1;
                  Group secondaryGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.RatingCompat1);
                  if (secondaryGroup != null) {
                    int groupStep = flowCounter + 63;
                    flowIndex = groupStep % 128;
                    int groupParity = groupStep % 2;
                    missingId = R.id.RatingCompat;
                    IdentityTextView titleText = (IdentityTextView) ViewBindings.findChildViewById(rootView, R.id.RatingCompat);
                    if (titleText != null) {
                      missingId = R.id.MediaMetadataCompat;
                      IdentityTextView subtitleText = (IdentityTextView) ViewBindings.findChildViewById(rootView, R.id.MediaMetadataCompat);
                      if (subtitleText != null) {
                        missingId = R.id.MediaMetadataCompat1;
                        IdentityTextView messageText = (IdentityTextView) ViewBindings.findChildViewById(rootView, R.id.MediaMetadataCompat1);
                        if (messageText != null) {
                          missingId = R.id.IMediaControllerCallbackStubProxy;
                          IdentityTextView detailText = (IdentityTextView) ViewBindings.findChildViewById(rootView, R.id.IMediaControllerCallbackStubProxy);
                          if (detailText != null) {
                            missingId = R.id.MediaControllerCompatMediaControllerImplApi21;
                            Card card = (Card) ViewBindings.findChildViewById(rootView, R.id.MediaControllerCompatMediaControllerImplApi21);
                            if (card != null) {
                              missingId = R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver;
                              ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver);
                              if (cardImage != null) {
                                missingId = R.id.MediaControllerCompatCallbackStubCompat;
                                ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.MediaControllerCompatCallbackStubCompat);
                                if (cardIcon != null) {
                                  missingId = R.id.MediaSessionCompatResultReceiverWrapper;
                                  LottieAnimationView primaryAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.MediaSessionCompatResultReceiverWrapper);
                                  if (primaryAnimation != null) {
                                    // As at the container lookup, flowCounter at 0 gives 71, which
                                    // is odd, so the branch is skipped and the lookup after it
                                    // runs.
                                    int animationStep = flowCounter + 71;
                                    flowIndex = animationStep % 128;
                                    if (animationStep % 2 == 0) {
                                      int animationId = R.id.MediaSessionCompatToken1;
                                      LottieAnimationView secondaryAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.MediaSessionCompatToken1);
                                      ((Object) null).hashCode();
                                      throw null;
                                    }
                                    missingId = R.id.MediaSessionCompatToken1;
                                    LottieAnimationView secondaryAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.MediaSessionCompatToken1);
                                    if (secondaryAnimation != null) {
                                      missingId = R.id.ParcelableVolumeInfo;
                                      IdentityTextView statusText = (IdentityTextView) ViewBindings.findChildViewById(rootView, R.id.ParcelableVolumeInfo);
                                      if (statusText != null) {
                                        missingId = R.id.ParcelableVolumeInfo1;
                                        IdentityTextView hintText = (IdentityTextView) ViewBindings.findChildViewById(rootView, R.id.ParcelableVolumeInfo1);
                                        if (hintText != null) {
                                          missingId = R.id.PlaybackStateCompatCustomAction1;
                                          ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.PlaybackStateCompatCustomAction1);
                                          if (footerImage != null) {
                                            // The cast requires the inflated root to be a
                                            // FrameLayout; any other root type throws
                                            // ClassCastException.
                                            FrameLayout rootLayout = (FrameLayout) rootView;
                                            IsdkContactlessReadyToReadBinding binding = new IsdkContactlessReadyToReadBinding(rootLayout,
                                                headerImage, contentContainer, startGuideline, endGuideline,
                                                topGuideline, bottomGuideline, primaryGroup, secondaryGroup,
                                                titleText, subtitleText, messageText, detailText, card, cardImage,
                                                cardIcon, primaryAnimation, secondaryAnimation, statusText, hintText,
                                                footerImage);
                                            // flowIndex holds the last (flowCounter + 71) % 128,
                                            // which is 71 when flowCounter starts at 0, so
                                            // flowCounter becomes (71 + 9) % 128 = 80 before the
                                            // binding is returned.
                                            int resultStep = flowIndex + 9;
                                            flowCounter = resultStep % 128;
                                            int resultParity = resultStep % 2;
                                            return binding;
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // A required child view is missing: report it by its resource name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // Reached only by falling out of the lookup block; the resource name of missingId is appended
    // to a decoded prefix.
    int keyBase = (KeyEvent.getMaxKeyCode() >> 16) + 46237;
    char[] encoded = {};
    Object[] out = new Object[1];
    decodeString(keyBase, encoded, out);
    // decodeString leaves its result in out[0]; the prefix is interned before the resource name is
    // appended.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Worked case with flowCounter at 0: step is 51, rootLayout sets flowCounter to 78 and flowIndex
   * to 109, then next is 109 + 67 = 176, so flowCounter becomes 48 and the even value lets the
   * layout be returned.
   */
  @Override
  public final View getRoot() {
    int ignored = 2 % 2;
    int step = flowCounter + 51;
    flowIndex = step % 128;
    int parity = step % 2;
    FrameLayout layout = rootLayout();
    int next = flowIndex + 67;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 41 / 0;
    }
    return layout;
  }

  /**
   * Returns rootView, updating flowCounter from flowIndex and then flowIndex from that result;
   * each step's parity decides whether the method continues.
   */
  private FrameLayout rootLayout() {
    int ignored = 2 % 2;
    int step = flowIndex + 27;
    int next = step % 128;
    flowCounter = next;
    if (step % 2 != 0) {
      throw null;
    }
    FrameLayout layout = rootView;
    next += 31;
    flowIndex = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return layout;
  }

  /**
   * The layout is always inflated with attachToRoot false so that inflate controls the adding
   * itself; viewGroup must be non-null when attachToRoot is true, because addView is called on it.
   */
  public static IsdkContactlessReadyToReadBinding inflate(LayoutInflater inflater, ViewGroup viewGroup,
      boolean attachToRoot) {
    int ignored = 2 % 2;
    View localView = inflater.inflate(R.layout.isdk_contactless_ready_to_read, viewGroup, false);
    // Both counter steps here read flowCounter and write only flowIndex, so flowCounter is left
    // unchanged.
    if (attachToRoot) {
      int step = flowCounter + 23;
      flowIndex = step % 128;
      int parity = step % 2;
      viewGroup.addView(localView);
      int next = flowCounter + 65;
      flowIndex = next % 128;
      int nextParity = next % 2;
    }
    // bind runs after any addView, so a missing child throws only after the view is already
    // attached.
    return bind(localView);
  }

  // Decodes an encoded string with reflectively loaded helper methods; the result goes to out[0].
  private static void decodeString(int key, char[] encoded, Object[] out) {
    try {
      int ignored = 2 % 2;
      // state carries the key and the running index shared with the reflective helpers, which
      // receive it as their arguments.
      DecoderState state = new DecoderState();
      state.key = key;
      int length = encoded.length;
      long[] values = new long[length];
      state.index = 0;
      Throwable error;
      decode: while (true) {
        // The outer loop first turns every encoded char into a long in values; once state.index
        // reaches the end, this branch converts values back to chars.
        if (state.index >= encoded.length) {
          char[] chars = new char[length];
          state.index = 0;
          while (state.index < encoded.length) {
            // Each stored long is narrowed to a char, keeping only its low 16 bits.
            chars[state.index] = (char) (int) values[state.index];
            try {
              Object[] args = {state, state};
              // The helper is fetched from ReflectionCache and resolved only when the cache has no
              // entry; state.index changes only through this call, so the loop ends only if it
              // advances the index.
              Object method = ReflectionCache.lookup(742444722);
              if (method == null) {
                int offset = Drawable.resolveOpacity(0, 0) + 21;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int size = 661 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char marker = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 23601);
                byte zero = (byte) 0;
                byte count = (byte) zero;
                method = ReflectionCache.resolve(offset, size, marker, -930504990, false,
                    decodeName(zero, count, (byte) count), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            int step = decodeCounter + 47;
            decodeIndex = step % 128;
            if (step % 2 == 0) {
              int trap = 2 % 3;
            }
          }
          // With an empty encoded array, both loops are skipped and chars has length zero.
          String result = new String(chars);
          int step = decodeCounter + 59;
          decodeIndex = step % 128;
          if (step % 2 == 0) {
            int trap = 74 / 0;
            out[0] = result;
            return;
          }
          out[0] = result;
          return;
        }
        int step = decodeIndex + 67;
        decodeCounter = step % 128;
        int parity = step % 2;
        // position is captured before the helper calls, because the later call with (state, state)
        // is what moves state.index on.
        int position = state.index;
        char current = encoded[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) current;
          // The per-char helper takes the char code and state twice and returns a boxed Long; a
          // null return would fail on unboxing and land in the catch.
          Object method = ReflectionCache.lookup(-685635174);
          if (method == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            method = ReflectionCache.resolve((packedPositionForGroup < 0L ? -1
                : packedPositionForGroup == 0L ? 0 : 1) + 37, View.resolveSize(0, 0) + 283,
                (char) Color.red(0), 871061962, false, "",
                new Class[]{int.class, Object.class, Object.class});
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        // Each value is the helper result XORed with decodeKey combined with a fixed constant, so
        // a different decodeKey changes every decoded char.
        values[position] = longValue ^ (decodeKey ^ 0x63ac783c8156cb00L);
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.lookup(742444722);
          if (method == null) {
            int offset = 21 - View.resolveSize(0, 0);
            int size = Color.blue(0) + 660;
            char marker = (char) (23601 - (android.os.Process.myTid() >> 22));
            byte zero = (byte) 0;
            byte count = (byte) zero;
            method = ReflectionCache.resolve(offset, size, marker, -930504990, false,
                decodeName(zero, count, (byte) count), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // continue returns to the top of the loop to check state.index again; reaching the break
          // below means the advance call threw.
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so its
      // cause is rethrown when present, and otherwise the original error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable failure) {
      // sneakyThrow lets any checked Throwable leave this method without being declared.
      throw sneakyThrow(failure);
    }
  }

  // Builds a method name from the byte table.
  private static String decodeName(int index, byte count, short base) {
    // The first output byte is base * 4 + 100, and each later byte is the previous one plus the
    // next delta from nameTable.
    int value = base * 4 + 100;
    // The index argument selects where reading starts in nameTable, three bytes earlier for each
    // step of index.
    int position = 4 - index * 3;
    byte[] table = nameTable;
    // count sets the length: the output has count * 2 + 1 bytes, so a count of 0 gives a single
    // byte and reads no deltas.
    int last = count * 2;
    byte[] result = new byte[last + 1];
    int cursor;
    // Both branches set cursor to 0; only the null-table branch also adds position to value and
    // moves position on by one.
    if (table == null) {
      cursor = 0;
      value = position++ + value;
    } else {
      cursor = 0;
    }
    while (true) {
      result[cursor] = (byte) value;
      // The check comes after the write, so the byte at index last is filled before the string is
      // returned.
      if (cursor == last) {
        // The String(byte[], int) constructor makes each char from one byte, with 0 as its high
        // byte.
        return new String(result, 0);
      }
      cursor++;
      byte delta = table[position];
      position++;
      value += delta;
    }
  }

  /**
   * The unchecked cast to T lets the caller rethrow any Throwable as if it were unchecked; the
   * declared RuntimeException return is never produced, it only lets callers write throw
   * sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
