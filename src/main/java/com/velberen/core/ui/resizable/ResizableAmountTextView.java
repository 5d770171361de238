/*
 * Shows an amount as a sign slot plus left, middle and right slots, where each slot shows text,
 * shows an image or is hidden, and shrinks the text to fit the width. Each setter splits its input
 * into the four value fields, calls updateViews to apply visibility, text, colour and gravity, and
 * then queues a one-shot pre-draw listener. Before the next frame, that listener calls
 * invalidateLayout, which goes through dispatch to refreshViews; refreshViews resizes the text
 * views using measurements from ResizableTextViewListener. The sign is shared state: formatValue
 * and formatString set signValue as a side effect, and setMoneyAmount then overrides it.
 * decodeString produces the sign marker string by decrypting int blocks with round keys that are
 * resolved through reflection.
 */
package com.velberen.core.ui.resizable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velberen.core.model.Money;
import com.velberen.core.ui.components.StandardTextView;
import com.velberen.core.utils.Log;
import com.velberen.ui.utils.ViewHelper;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import runtime.CipherBlock;
import runtime.MethodCache;

public class ResizableAmountTextView extends LinearLayout {
  /**
   * Supplies widths, text sizes and ratios to ResizableTextViewHelper.resizeTextViews. It is
   * created before readAttributes and initViews run.
   */
  private ResizableTextViewHelper.ResizableTextViewHelperListener helperListener;

  private int layoutResId;

  private int valueTextColor;

  private int valueGravity;

  /**
   * Gates the resize pass: refreshViews does nothing while this is null. It holds a Money from
   * setMoney, the raw value from setValues, or the string from the amount attribute.
   */
  private Object amount;

  private boolean attachedToWindow;

  protected RelativeLayout signTextContainer;

  protected StandardTextView signTextView;

  protected StandardTextView leftTextView;

  protected ImageView leftImageView;

  protected StandardTextView middleTextView;

  protected ImageView middleImageView;

  protected StandardTextView rightTextView;

  protected ImageView rightImageView;

  /**
   * For each slot, null hides it, a String shows it as text and an Integer shows it as an image
   * resource.
   */
  private Object signValue;

  private Object leftValue;

  private Object middleValue;

  private Object rightValue;

  protected float defaultTextSize;

  protected ViewTreeObserver.OnPreDrawListener preDrawListener;

  /**
   * True while preDrawListener is added to the tree observer, so repeated setter calls add it only
   * once.
   */
  private boolean preDrawRegistered;

  public ResizableAmountTextView(Context context) {
    this(context, null);
  }

  public ResizableAmountTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ResizableAmountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    helperListener = new ResizableTextViewListener();
    readAttributes(attrs);
    initViews(context);
  }

  private void readAttributes(AttributeSet attrs) {
    if (attrs == null) {
      // Without attributes, defaultTextSize and valueGravity keep 0 until setDefaultTextSize is
      // called, and amount stays null.
      layoutResId = R.layout.resizableLayout;
      valueTextColor = ContextCompat.getColor(getContext(), com.velberen.core.ui.colors.R.color.primaryColor);
      return;
    }
    TypedArray typedArray = null;
    try {
      typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.resizableTextAttrs);
      amount = typedArray.getString(R.styleable.resizableTextAttrs_amount);
      defaultTextSize =
          typedArray.getDimension(
              R.styleable.resizableTextAttrs_defaultTextSize,
              getResources().getDimension(com.velberen.core.ui.essentials.R.dimen.amountTextSize));
      valueTextColor =
          typedArray.getColor(
              R.styleable.resizableTextAttrs_textColor,
              ContextCompat.getColor(getContext(), com.velberen.core.ui.colors.R.color.primaryColor));
      // The gravity comes from TextGravity.valueOf, which is given -1 when the attribute is
      // absent.
      valueGravity =
          ResizableTextViewHelper.TextGravity.valueOf(
              typedArray.getInt(R.styleable.resizableTextAttrs_textGravity, -1));
      layoutResId =
          typedArray.getResourceId(
              R.styleable.resizableTextAttrs_layout, R.layout.resizableLayout);
    } finally {
      // Recycling in finally returns the TypedArray even when one of the lookups throws.
      if (typedArray != null) {
        typedArray.recycle();
      }
    }
  }

  private void initViews(Context context) {
    setLayoutParams(
        new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT));
    setOrientation(LinearLayout.HORIZONTAL);

    // Inflating with this view as the root attaches the layout's children directly to this
    // LinearLayout.
    inflate(context, layoutResId, this);

    signTextContainer = (RelativeLayout) findViewById(R.id.container);
    signTextView = (StandardTextView) findViewById(R.id.label);
    leftTextView = (StandardTextView) findViewById(R.id.root);
    middleTextView = (StandardTextView) findViewById(R.id.text);
    rightTextView = (StandardTextView) findViewById(R.id.subtitle);
    leftImageView = (ImageView) findViewById(R.id.icon);
    middleImageView = (ImageView) findViewById(R.id.image);
    // getViewsWidthSum null-checks only these three image views; it dereferences the container and
    // the four text views directly.
    rightImageView = (ImageView) findViewById(R.id.rightImageView);

    // Every value field is still null here, so every slot starts hidden.
    updateViews();
  }

  private void updateViews() {
    applyValue(signTextContainer, signTextView, null, signValue);
    applyValue(null, leftTextView, leftImageView, leftValue);
    applyValue(null, middleTextView, middleImageView, middleValue);
    applyValue(null, rightTextView, rightImageView, rightValue);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attachedToWindow = true;
    // registerPreDrawListener does nothing while detached, so values set before attach get their
    // resize pass here.
    registerPreDrawListener();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attachedToWindow = false;
    getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    // Clearing the flag lets the next attach add the listener again.
    preDrawRegistered = false;
  }

  private void registerPreDrawListener() {
    if (attachedToWindow) {
      // A single listener instance is created lazily and reused across registrations.
      if (preDrawListener == null) {
        final ResizableAmountTextView view = this;
        preDrawListener =
            new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                // The listener removes itself, so each registration yields one resize pass;
                // returning false cancels the pending frame so that the next frame draws the
                // resized text.
                view.getViewTreeObserver().removeOnPreDrawListener(view.preDrawListener);
                preDrawRegistered = false;
                invalidateLayout();
                return false;
              }
            };
      }
      if (!preDrawRegistered) {
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        preDrawRegistered = true;
      }
    }
  }

  /**
   * Runs the resize pass on parameters[0]. Image sizes are captured first and restored after the
   * text pass, so images keep the sizes they had before the text views were resized; gravity is
   * applied last.
   */
  private static Object refreshViews(Object[] parameters) {
    ResizableAmountTextView view = (ResizableAmountTextView) parameters[0];
    if (view.amount == null) { return null; }
    int[] imageSizes = ResizableTextViewHelper.getImageSizes(
        view.leftImageView, view.middleImageView, view.rightImageView);
    ResizableTextViewHelper.resizeTextViews(
        view.helperListener, view.signTextView,
        view.leftTextView, view.middleTextView, view.rightTextView);
    ResizableTextViewHelper.restoreImageSizes(
        imageSizes, view.leftImageView, view.middleImageView, view.rightImageView);
    ResizableTextViewHelper.applyGravity(
        view.valueGravity, view.leftTextView, view.middleTextView, view.rightTextView);
    return null;
  }

  public void setMoneyAmount(String textToResize) {
    setMoney(parseMoney(textToResize));
    // This runs after setMoney, so the raw text decides the sign and overrides what formatValue
    // set: the decoded marker if present, otherwise "+", otherwise "".
    if (textToResize.contains(decodeString(1, new int[]{-1258283623, -894487056}))) {
      signValue = decodeString(1, new int[]{-1258283623, -894487056});updateViews();registerPreDrawListener();
    } else {
      // An empty sign keeps the sign container visible but empty, whereas null would hide it.
      if (textToResize.contains("+")) {signValue = "+";} else {signValue = "";}updateViews();registerPreDrawListener();}
  }

  public void setTextColor(int color){
    // Only colours change, so no resize pass is queued.
    valueTextColor = color;updateViews();
  }

  private void setMoney(Money money) {
    // When parsing fails, the previous values stay on screen.
    if (money == null) {
      return;
    }
    amount = money;
    // The currency goes to the left slot, the sign-stripped whole part to the middle and the
    // fraction to the right; a value that is neither String nor Integer leaves its slot's views
    // unchanged.
    leftValue = money.getCurrencyName();
    middleValue = formatValue(money);
    rightValue = money.getFractionPart();

    updateViews();
    registerPreDrawListener();
  }

  /** Shows the given values in the left, middle and right views. */
  public void setValues(Object left, Object value, Object right) {
    // amount keeps the raw value, not the formatted one; a null value hides the middle slot and
    // the sign.
    amount = value;
    leftValue = left;
    middleValue = formatValue(value);
    rightValue = right;

    updateViews();
    registerPreDrawListener();
  }

  public void setValuesInvestingPercent(Object amount, Object percent) {
    // Both arguments must be Strings. The sign is set only when the marker is present, otherwise
    // it keeps its previous value, and leftValue is not touched.
    String amountMoney = (String) amount;
    if(amountMoney.contains(decodeString(1, new int[]{-1258283623, -894487056}))) {
      signValue = decodeString(1, new int[]{-1258283623, -894487056});
    }
    String fixedMoneyAmount = amountMoney.replace(decodeString(1, new int[]{-1258283623, -894487056}), "");
    middleValue = fixedMoneyAmount;
    // For example, a percent of "4.2" shows as "4.2%".
    rightValue = ((String) percent).concat("%");

    updateViews();
    registerPreDrawListener();
  }

  public void setErrorInvesting(String value) {
    // Empty strings keep the sign, left and right views visible with no text, unlike null, which
    // hides them. amount is unchanged.
    middleValue = value;
    signValue = "";
    leftValue = "";
    rightValue = "";

    updateViews();
    registerPreDrawListener();
  }

  /** @return Money parse of the string. */
  private Money parseMoney(String textToResize) {
    if (TextUtils.isEmpty(textToResize)) {
      return null;
    }

    // The second replacement uses replaceAll, so that resource string is read as a regular
    // expression; the plain replace calls match literally.
    String fixedMoneyAmount =
        textToResize
            .replace(
                getResources().getString(R.string.resizableTitle),
                getResources().getString(R.string.resizableSubtitle))
            .replaceAll(
                getResources().getString(R.string.resizableDescription),
                getResources().getString(R.string.resizableSubtitle))
            .replace("+", "");
    fixedMoneyAmount = fixedMoneyAmount.replace(
        decodeString(1, new int[]{-1258283623, -894487056}), "");
    // US number rules read the leading number, so "1,234.50" becomes BigDecimal 1234.50; input
    // that does not start with a number throws and is caught below.
    DecimalFormat parser = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
    parser.setParseBigDecimal(true);
    try {
      BigDecimal bd = (BigDecimal) parser.parse(fixedMoneyAmount);
      return new Money(bd, Locale.US);
    } catch (Exception e) {
      // Returning null makes setMoney ignore the input.
      Log.drainLoggers();
      return null;
    }
  }

  /**
   * @param obj String or Money to format
   * @return Formatted object based on its kind
   */
  private String formatValue(Object obj) {
    // The sign is reset on every call, so a value without a sign clears any earlier sign.
    signValue = "";
    if (obj == null) {
      signValue = null;
      return null;
    }
    if (obj instanceof String) {
      return formatString(((String) obj));
    } else if (obj instanceof Money) {
      return formatString(((Money) obj).getWholePart());
    }
    // Other types give a null middle value, which hides the middle slot, with an empty sign.
    return null;
  }

  /**
   * @param obj String to format
   * @return The string without its sign, which is stored as the sign value
   */
  private String formatString(String obj) {
    // The decoded marker takes precedence over "+", and replace removes every occurrence of the
    // chosen sign.
    if (isDecodedSignPresent(obj)) {
      signValue = decodeString(1, new int[]{-1258283623, -894487056});
      obj = obj.replace(decodeString(1, new int[]{-1258283623, -894487056}), "");
    } else if (containsPlusSign(obj)) {
      signValue = "+";
      obj = obj.replace("+", "");
    }
    return obj;
  }

  /**
   * Reached only through dispatch, with the string to test in parameters[0].
   */
  private static Object containsDecodedSign(Object[] parameters) {
    boolean isPresent =
        ((String) parameters[0])
            .contains(decodeString(1, new int[]{-1258283623, -894487056}));
    return isPresent;
  }

  private static boolean isDecodedSignPresent(String obj) {
    // first plus second is 0 here, so dispatch runs containsDecodedSign; the time value does not
    // affect the choice.
    return (Boolean) dispatch(new Object[]{obj}, -738274849, 738274849, (int) System.currentTimeMillis());
  }

  private static boolean containsPlusSign(String obj) {
    return obj.contains("+");
  }

  private void invalidateLayout() {
    // first plus second is 1 here, so dispatch runs refreshViews on this view.
    dispatch(new Object[]{this}, -1571698893, 1571698894, System.identityHashCode(this));
  }

  public void setDefaultTextSize(float defaultTextSize) {
    // The new size is used on the next resize pass; this call does not queue one.
    this.defaultTextSize = defaultTextSize;
  }

  private void applyValue(
      RelativeLayout container, TextView textView, ImageView imageView, Object value) {
    // An Integer is used as a drawable resource id; values of any other type leave all three views
    // as they were.
    if (value == null) {
      ViewHelper.setViewVisibility(container, View.GONE);
      ViewHelper.setViewVisibility(textView, View.GONE);
      ViewHelper.setViewVisibility(imageView, View.GONE);
    } else if (value instanceof String) {
      ViewHelper.setViewVisibility(container, View.VISIBLE);
      ViewHelper.setViewVisibility(textView, View.VISIBLE);
      ViewHelper.setViewVisibility(imageView, View.GONE);
      textView.setText((String) value);
      // Colour and gravity are reapplied on every update, which is how setTextColor reaches
      // already-shown text.
      textView.setTextColor(valueTextColor);
      textView.setGravity(valueGravity);
    } else if (value instanceof Integer) {
      ViewHelper.setViewVisibility(container, View.GONE);
      ViewHelper.setViewVisibility(textView, View.GONE);
      ViewHelper.setViewVisibility(imageView, View.VISIBLE);
      imageView.setImageResource((Integer) value);
    }
  }

  /**
   * The ordinals give each view's position in the array passed to
   * ResizableTextViewHelper.getViewsWidthSum, so reordering the constants moves those positions.
   */
  enum ViewIndex {
    SIGN_TEXT_VIEW_CONTAINER,
    SIGN_TEXT_VIEW,
    LEFT_TEXT_VIEW,
    LEFT_IMAGE_VIEW,
    MIDDLE_TEXT_VIEW,
    MIDDLE_IMAGE_VIEW,
    RIGHT_TEXT_VIEW,
    RIGHT_IMAGE_VIEW,
  }

  class ResizableTextViewListener extends ResizableTextViewHelper.ResizableTextViewHelperListener {
    private ResizableAmountTextView view = ResizableAmountTextView.this;

    @Override
    public final Context getContext() {
      return view.getContext();
    }

    @Override
    public final int getViewWidth() {
      // Gives the content width available to the slots, which excludes horizontal padding.
      return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    @Override
    public final int getViewsWidthSum() {
      // Positions for GONE or missing views stay null in the array.
      View[] views = new View[ViewIndex.values().length];
      if (view.signTextContainer.getVisibility() != View.GONE) {
        views[ViewIndex.SIGN_TEXT_VIEW_CONTAINER.ordinal()] = view.signTextContainer;
      }
      if (view.signTextView.getVisibility() != View.GONE) {
        views[ViewIndex.SIGN_TEXT_VIEW.ordinal()] = view.signTextView;
      }
      if (view.leftTextView.getVisibility() != View.GONE) {
        views[ViewIndex.LEFT_TEXT_VIEW.ordinal()] = view.leftTextView;
      }
      if (view.middleTextView.getVisibility() != View.GONE) {
        views[ViewIndex.MIDDLE_TEXT_VIEW.ordinal()] = view.middleTextView;
      }
      if (view.rightTextView.getVisibility() != View.GONE) {
        views[ViewIndex.RIGHT_TEXT_VIEW.ordinal()] = view.rightTextView;
      }
      if (view.leftImageView != null && view.leftImageView.getVisibility() != View.GONE) {
        views[ViewIndex.LEFT_IMAGE_VIEW.ordinal()] = view.leftImageView;
      }
      if (view.middleImageView != null && view.middleImageView.getVisibility() != View.GONE) {
        views[ViewIndex.MIDDLE_IMAGE_VIEW.ordinal()] = view.middleImageView;
      }
      if (view.rightImageView != null && view.rightImageView.getVisibility() != View.GONE) {
        views[ViewIndex.RIGHT_IMAGE_VIEW.ordinal()] = view.rightImageView;
      }
      return ResizableTextViewHelper.getViewsWidthSum(views);
    }

    @Override
    public final float getTextSizeRatio() {
      // For example, a left size of 12px and a middle size of 24px give 0.5.
      return (view.leftTextView.getTextSize() / view.middleTextView.getTextSize());
    }

    @Override
    public final float getMiddleTopMarginRatio() {
      // Dividing the int margin by the float size gives a float; for example, a margin of 6 with a
      // size of 24 gives 0.25.
      return ((LayoutParams) view.middleTextView.getLayoutParams()).topMargin
          / view.middleTextView.getTextSize();
    }

    @Override
    public final float getMiddleTextSize() {
      return view.middleTextView.getTextSize();
    }

    @Override
    public final float getDefaultTextSize() {
      // This is 0 when the view was built without attributes and setDefaultTextSize was never
      // called.
      return view.defaultTextSize;
    }
  }

  /** Runs refreshViews when the selector built from the last three arguments is 1, else containsDecodedSign. */
  public static Object dispatch(Object[] args, int first, int second, int third) {
    int notFirst = ~first;
    int notThird = ~third;
    // The bit terms reduce to first plus second for any third, so the selector is the sum of the
    // first two arguments.
    return first * -563 + second * 565 + (~(~second | notThird) | notFirst | ~(second | third)) * -564
        + ~(third | (notFirst | second)) * 1128 + (~(first | second) | ~(notFirst | notThird)) * 564 != 1
        ? containsDecodedSign(args)
        : refreshViews(args);
  }

  /**
   * buildName reads its per-step increments from this table.
   */
  private static final byte[] nameTable = {};

  /**
   * Raw keys that decode passes through the reflected resolver before using them as round keys.
   */
  private static int[] keySchedule = new int[]{};

  /**
   * Each int gives two chars, so two ints give four chars, and a length of 1 keeps the first one.
   * intern returns the same String instance for equal results.
   */
  private static String decodeString(int length, int[] data) {
    Object[] result = new Object[1];
    decode(length, data, result);
    return ((String) result[0]).intern();
  }

  /** Decrypts the given blocks and stores the first {@code length} characters in output[0]. */
  private static void decode(int length, int[] data, Object[] output) {
    try {
      CipherBlock block = new CipherBlock();
      char[] halves = new char[4];
      char[] chars = new char[data.length * 2];
      int[] keys = keySchedule;
      // Each key is passed through an int-to-int method that is looked up through MethodCache and
      // invoked by reflection.
      if (keys != null) {
        int count = keys.length;
        int[] resolvedKeys = new int[count];
        for (int i = 0; i < count; i++) {
          int resolved;
          try {
            Object method = MethodCache.get(-1091570964);
            if (method == null) {
              method = MethodCache.load(15, 597, (char) 54782, 1512481468, false,
                  buildName((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
            }
            resolved = (Integer) ((Method) method).invoke(null, new Object[]{keys[i]});
          } catch (Throwable e) {
            // The reflected call wraps a thrown exception, so its cause is rethrown when it has
            // one.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          resolvedKeys[i] = resolved;
        }
        keys = resolvedKeys;
      }
      // The first resolved array gives only the key count; the second pass supplies the values
      // copied into roundKeys.
      int keyCount = keys.length;
      int[] roundKeys = new int[keyCount];
      int[] sourceKeys = keySchedule;
      if (sourceKeys != null) {
        int count = sourceKeys.length;
        int[] resolvedKeys = new int[count];
        for (int i = 0; i < count; i++) {
          int resolved;
          try {
            Object method = MethodCache.get(-1091570964);
            if (method == null) {
              method = MethodCache.load(15, 597, (char) 54782, 1512481468, false,
                  buildName((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class});
            }
            resolved = (Integer) ((Method) method).invoke(null, new Object[]{sourceKeys[i]});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          resolvedKeys[i] = resolved;
        }
        sourceKeys = resolvedKeys;
      }
      System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
      block.index = 0;
      while (block.index < data.length) {
        // Splits two ints into 16-bit halves and rejoins them; char is unsigned, so each int is
        // rebuilt exactly.
        halves[0] = (char) (data[block.index] >> 16);
        halves[1] = (char) data[block.index];
        halves[2] = (char) (data[block.index + 1] >> 16);
        halves[3] = (char) data[block.index + 1];
        block.left = (halves[0] << 16) + halves[1];
        block.right = (halves[2] << 16) + halves[3];
        // Reversing the key order here and again after the block leaves roundKeys in its original
        // order for the next pair.
        CipherBlock.reverseKeys(roundKeys);
        // Sixteen Feistel rounds: the left half is XORed with a round key, roundFunction mixes it,
        // a reflected method combines the result with the block, and then the halves swap.
        for (int round = 0; round < 16; round++) {
          block.left ^= roundKeys[round];
          int mixed = CipherBlock.roundFunction(block.left);
          int next;
          try {
            Object method = MethodCache.get(-359089511);
            if (method == null) {
              method = MethodCache.load(29, 1754, (char) 0, 240249545, false,
                  buildName((byte) 5, (byte) 0, (byte) 0),
                  new Class[]{Object.class, int.class, Object.class, Object.class});
            }
            next = (Integer) ((Method) method).invoke(null, new Object[]{block, mixed, block, block});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          block.left = block.right;
          block.right = next;
        }
        // Undoes the final swap, then applies keys 16 and 17.
        int swap = block.left;
        block.left = block.right;
        block.right = swap;
        block.right ^= roundKeys[16];
        block.left ^= roundKeys[17];
        // The unsigned shift keeps the sign bit out of the high half.
        halves[0] = (char) (block.left >>> 16);
        halves[1] = (char) block.left;
        halves[2] = (char) (block.right >>> 16);
        halves[3] = (char) block.right;
        CipherBlock.reverseKeys(roundKeys);
        // The pair at block.index fills four chars starting at index times two.
        chars[block.index * 2] = halves[0];
        chars[block.index * 2 + 1] = halves[1];
        chars[block.index * 2 + 2] = halves[2];
        chars[block.index * 2 + 3] = halves[3];
        // Advances block.index to the next pair of ints.
        try {
          Object method = MethodCache.get(-2047896294);
          if (method == null) {
            method = MethodCache.load(24, 914, (char) 51742, 1629930826, false,
                buildName((byte) (nameTable[2] - 1), (byte) 0, (byte) 0),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, new Object[]{block, block});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Only the first length chars are kept.
      output[0] = new String(chars, 0, length);
    } catch (Throwable cause) {
      // Rethrows any failure unchanged, including checked exceptions.
      throw sneakyThrow(cause);
    }
  }

  /**
   * Every call here passes 0 as half, so last is 0 and a single byte, offset plus 110, is written
   * and returned without reading the table. The two-argument String constructor with high byte 0
   * maps each byte b to the char b & 0xff.
   */
  private static String buildName(short offset, int half, byte start) {
    int last = half * 2;
    byte[] table = nameTable;
    int value = offset + 110;
    int position = start * 2 + 4;
    byte[] bytes = new byte[last + 1];
    int i;
    if (table == null) {
      i = 0;
      value = last + value;
      position++;
    } else {
      i = 0;
    }
    while (true) {
      bytes[i] = (byte) value;
      if (i == last) {
        return new String(bytes, 0);
      }
      i++;
      value += table[position];
      position++;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
