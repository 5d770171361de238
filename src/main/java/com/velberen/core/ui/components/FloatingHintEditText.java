/*
 * An EditText that draws its own underline and its own hint. When the text goes from empty to
 * non-empty, the hint shrinks and moves up into a label above the text over several redraws, and
 * it reverses when the text is emptied. Colours come from static normal and error ColorStateLists
 * shared by every instance. The chosen lists are resolved against the drawable state into
 * hintColor and underlineColor, which onDraw reads. The right compound drawable works as either a
 * clear button or a password visibility toggle, each with its own hit-testing touch listener. The
 * content description and accessibility text are rebuilt from the hint and text whenever either
 * changes.
 */
package com.velberen.core.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MotionEventCompat;

import com.velberen.build.version.BuildVersion;
import com.velberen.core.ui.edittext.R;
import com.velberen.ui.utils.TextViewUtils;
import com.velberen.ui.utils.ViewHelper;

import java.security.SecureRandom;

@Deprecated
public class FloatingHintEditText extends StandardImmEditText {
  private static final byte[] STRING_DATA = {};
  private static final int DECODE_KEY = 105;

  /**
   * Shared by all instances and loaded lazily by the first construction that has a non-null
   * context; they are never reset afterwards. Error mode is recognised elsewhere by object
   * identity against these fields, not by comparing colours.
   */
  private static ColorStateList normalFloatingHintColor;
  private static ColorStateList errorFloatingHintColor;
  private static ColorStateList normalUnderlineColor;
  private static ColorStateList errorUnderlineColor;
  private static ColorStateList normalTextColor;
  private static ColorStateList normalHintTextColor;
  private static ColorStateList errorTextColor;
  private static ColorStateList errorHintTextColor;

  /**
   * Receives every content description passed through setContentDescription, after the view itself
   * has been updated.
   */
  private FloatingHintEditTextListener contentDescriptionListener;

  /**
   * Field initialisers run after the super constructor returns, so getContext() inside the
   * listener constructors already has a value.
   */
  private ClearButtonTouchListener clearButtonTouchListener = new ClearButtonTouchListener();
  private VisibilityButtonTouchListener visibilityButtonTouchListener =
      new VisibilityButtonTouchListener();

  /**
   * Standard enum containing the state of the animation between floating hint and standard hint
   */
  protected static enum Animation {
    /**
     * BECOME_LABEL moves the hint from the text baseline up to the floating position, BECOME_HINT
     * moves it back down, and NONE draws it without motion.
     */
    BECOME_LABEL, BECOME_HINT, NONE
  }

  /**
   * The disabled underline is drawn with 2 px dashes and 6 px gaps.
   */
  private static PathEffect dashPathEffect = new DashPathEffect(new float[]{2f, 6f}, 0);
  /**
   * Merged into the drawable state while an animation runs, so stateful colour lists can pick a
   * colour for that phase.
   */
  private static int[] hintStateSet = {R.attr.state_label_animating};
  private Paint underlinePaint;
  private Paint hintPaint;
  private Animation labelAnimation;
  /**
   * Captured once, in the first onMeasure; it is the y of the full-size hint and the reference for
   * the floating label's y.
   */
  private int baseline;
  /**
   * Only positive heights are kept, so a zero-height measure pass does not move the underline to
   * the top.
   */
  private int lastMeasuredHeight;
  private ColorStateList hintColors;
  /**
   * Resolved colour ints that onDraw uses; they are recomputed only through applyResolvedColors.
   */
  private int hintColor;
  private ColorStateList underlineColors;
  private int underlineColor;
  /**
   * Lets onTextChanged react only when the field flips between empty and non-empty, not on every
   * keystroke.
   */
  private boolean wasEmpty;
  /**
   * Read from a float dimen; it scales the floating label's text size and the extra top padding
   * reserved for it.
   */
  private float hintScale;
  /**
   * Frame counter for the hint animation, from 0 to 6; interpolate turns it into a fraction.
   */
  private int animationStep;

  protected boolean passwordMode;
  protected Drawable clearButtonDrawable;
  private boolean showClearButton;
  private boolean showVisibilityButton;
  private boolean clearButtonShown = false;
  protected String typefaceAssetPath;
  /**
   * -1 means no visibility toggle; otherwise it holds the drawable resource id of the icon on
   * show, which also encodes whether the text is revealed.
   */
  protected int visibilityState = -1;
  private boolean baselineCaptured;

  public FloatingHintEditText(Context context) {
    this(context, null);
  }

  public FloatingHintEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  /**
   * Colours must be loaded before applyNormalColors uses them. The attribute values read next then
   * overwrite the hint and underline lists that applyNormalColors assigned. init runs last because
   * it depends on the flags read from attributes.
   */
  public FloatingHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadNormalColors(context);
    loadErrorColors(context);
    applyNormalColors();
    readAttributes(context, attrs);
    init();
  }

  /**
   * With null attrs, as from the one-argument constructor, the flags keep their field defaults, so
   * neither button is shown and passwordMode is false. The TypedArray is recycled in finally even
   * if a read throws.
   */
  private void readAttributes(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray typedArray = null;

      try {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingHintEditText, 0, 0);
        if (TextUtils.isEmpty(typefaceAssetPath =
            typedArray.getString(R.styleable.FloatingHintEditText_typeface))) {
          byte key = STRING_DATA[10];
          Object[] decoded = new Object[1];
          decodeString(key, key, key, decoded);
          typefaceAssetPath = (String) decoded[0];
        }
        hintColors = typedArray.getColorStateList(R.styleable.FloatingHintEditText_floatingHintColor);
        underlineColors = typedArray.getColorStateList(R.styleable.FloatingHintEditText_underlineColor);

        int showClearButtonStyle = R.styleable.FloatingHintEditText_showClearButton;
        int showClearButtonMaybeStyle = R.styleable.FloatingHintEditText_clearButtonEnabled;
        showClearButton = typedArray.getBoolean(0, typedArray.getBoolean(3, true));

        showVisibilityButton = typedArray.getBoolean(
            R.styleable.FloatingHintEditText_showVisibilityButton, false);
        // Chooses between numeric and text password input types when the visibility toggle
        // switches.
        passwordMode = typedArray.getBoolean(R.styleable.FloatingHintEditText_passwordMode, false);
      } finally {
        if (typedArray != null) {
          typedArray.recycle();
        }
      }
    }
  }

  /**
   * With a null context nothing is loaded and the lists stay null; the colour setters and
   * resolveColor accept nulls.
   */
  private void loadNormalColors(Context context) {
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    if (context != null) {
      if (normalFloatingHintColor == null) {
        normalFloatingHintColor = ContextCompat.getColorStateList(context, R.color.floating_hint_normal);
      }
      if (normalUnderlineColor == null) {
        normalUnderlineColor =
            ContextCompat.getColorStateList(context, R.color.underline_normal);
      }
      if (normalHintTextColor == null) {
        normalHintTextColor =
            ContextCompat.getColorStateList(context, R.color.hint_text_normal);
      }
      if (normalTextColor == null) {
        normalTextColor =
            ContextCompat.getColorStateList(context, R.color.text_normal);
      }
    }
  }

  private void loadErrorColors(Context context) {
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    if (context != null) {
      if (errorFloatingHintColor == null) {
        errorFloatingHintColor =
            ContextCompat.getColorStateList(context, R.color.floating_hint_error);
      }
      if (errorUnderlineColor == null) {
        errorUnderlineColor = ContextCompat.getColorStateList(context, R.color.underline_error);
      }
      if (errorTextColor == null) {
        errorTextColor =
            ContextCompat.getColorStateList(context, R.color.text_error);
      }
      if (errorHintTextColor == null) {
        errorHintTextColor =
            ContextCompat.getColorStateList(context, R.color.hint_text_error);
      }
    }
  }

  /**
   * Each setter in applyColors replaces the instance lists, so afterwards hintColors is the same
   * object as normalFloatingHintColor, which is how normal mode is recognised.
   */
  public final void applyNormalColors() {
    if (hintColors == null) { hintColors = normalFloatingHintColor; }
    if (underlineColors == null) { underlineColors = normalUnderlineColor; }

    applyColors(normalHintTextColor, normalTextColor, normalUnderlineColor, normalFloatingHintColor);
  }

  /**
   * After this call hintColors is the error list itself (unless that list is null), which
   * onSaveInstanceState detects by identity.
   */
  private void applyErrorColors() {
    if (hintColors == null) { hintColors = errorFloatingHintColor; }
    if (underlineColors == null) { underlineColors = errorUnderlineColor; }

    applyColors(errorHintTextColor, errorTextColor, errorUnderlineColor, errorFloatingHintColor);
  }

  /**
   * Each setter calls applyCurrentColors, so the resolved colours are recomputed after every step.
   */
  private void applyColors(ColorStateList hintTextColor, ColorStateList inputTextColor,
      ColorStateList underlineColor, ColorStateList floatingTextColor) {
    setHintTextColor(hintTextColor);
    setTextColor(inputTextColor);
    setUnderlineColor(underlineColor);
    setFloatingHintColor(floatingTextColor);
  }

  /**
   * The visibility toggle takes precedence, and the clear button is only set up without it,
   * because both occupy the right compound drawable and the touch listener.
   */
  private void init() {
    if (showVisibilityButton) {
      setupVisibilityButton();
    } else {
      setupClearButton(showClearButton);
    }
    applyCurrentColors();
    setTypeface(typefaceAssetPath);
    underlinePaint = new Paint();
    labelAnimation = Animation.NONE;
    // Sets the starting point for empty/non-empty flip detection.
    wasEmpty = getText() == null || TextUtils.isEmpty(getText().toString());
    hintPaint = new Paint();
    TypedValue outValue = new TypedValue();
    getResources().getValue(R.dimen.hint_scale, outValue, true);
    hintScale = outValue.getFloat();
    // The default EditText background is removed; onDraw draws the underline instead.
    setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

    // Padding is zeroed; the room for the floating label comes from the getCompoundPaddingTop
    // override, not from padding.
    setPadding(0, 0, 0, 0);

    setupContentDescription();
    setupAccessibilityDelegate();

    // A random int is stored under this key only if none is there, so an existing keyed tag is
    // kept.
    if (getTag(R.string.view_tag_id) == null) {
      setTag(R.string.view_tag_id, new SecureRandom().nextInt());
    }
  }

  /**
   * Only the first call sets the starting icon; later calls change nothing once visibilityState is
   * non-negative.
   */
  private void setupVisibilityButton() {
    if (visibilityState < 0) {
      visibilityState = com.velberen.core.ui.icons.R.drawable.ic_visibility;
      updateVisibilityButton();
    }
  }

  /**
   * The drawable is loaded once; passing false does not remove a clear button that already exists.
   */
  public void setupClearButton(boolean showClearButton) {
    if (showClearButton && null == clearButtonDrawable) {
      clearButtonDrawable = ResourcesCompat
          .getDrawable(getResources(), com.velberen.core.ui.icons.R
              .drawable.ic_clear, null);
      updateClearButton();
    }
  }

  /**
   * Only real changes are handled. Disabling hides the clear button, refreshDrawableState lets the
   * colours follow the enabled state, and invalidate redraws the underline as dashed or solid.
   */
  @Override public void setEnabled(boolean enabled) {
    if (enabled != isEnabled()) {
      super.setEnabled(enabled);
      updateClearButton();
      refreshDrawableState();
      invalidate();
      if (enabled) {
        setupContentDescription();
      }
    }
  }

  /**
   * Reserves one scaled line above the text for the floating label. For example, font metrics top
   * -20 and bottom 6 with hintScale 0.75 give (int)(26 × 0.75) = 19 px extra. The touch listeners
   * use this value for their vertical hit area.
   */
  @Override public int getCompoundPaddingTop() {
    Paint paint = getPaint();
    Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
    int lineHeight = (int) ((metrics.bottom - metrics.top) * hintScale);
    return super.getCompoundPaddingTop() + lineHeight;
  }

  /**
   * Truncates the scaled size; for example, 16 px × 0.75 gives 12.
   */
  private int getScaledHintTextSize() {
    return (int) (hintScale * getTextSize());
  }

  /**
   * Shown only when the field is enabled, focused and non-empty. Otherwise every compound drawable
   * and the touch listener are removed. Nothing happens while clearButtonDrawable is null.
   */
  private void updateClearButton() {
    if (clearButtonDrawable == null) {
      return;
    }

    if (! isEnabled()
        || ! isFocused()
        || TextUtils.isEmpty(getText().toString())) {
      setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      setOnTouchListener(null);
      clearButtonShown = false;
    } else {
      setCompoundDrawablesWithIntrinsicBounds(null, null, clearButtonDrawable, null);
      setOnTouchListener(clearButtonTouchListener);
      clearButtonShown = true;
    }
  }

  /**
   * Runs only on an empty/non-empty flip. The label animation and description update also need the
   * view shown and a non-empty hint.
   */
  @Override protected void onTextChanged(CharSequence text, int start, int lengthBefore,
      int lengthAfter) {
    final boolean isEmpty = TextUtils.isEmpty(getText().toString());
    if (isEmpty != wasEmpty) {
      wasEmpty = isEmpty;
      updateClearButton();
      if (isShown() && getText() != null && getHint() != null && !TextUtils
          .isEmpty(getHint().toString())) {
        updateLabelAnimation(isEmpty);
        setupContentDescription();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
      }
    }
  }

  /**
   * An animation starts only if one in the same direction is not already running. animationStep is
   * not reset here, so reversing mid-animation continues from the current step.
   */
  private void updateLabelAnimation(Boolean isEmpty) {
    if (isEmpty && labelAnimation != Animation.BECOME_HINT) {
      labelAnimation = Animation.BECOME_HINT;
      refreshDrawableState();
      invalidate();
    } else if (! isEmpty && labelAnimation != Animation.BECOME_LABEL) {
      labelAnimation = Animation.BECOME_LABEL;
      refreshDrawableState();
      invalidate();
    }
  }

  /**
   * Negative extraSpace is clamped to 0. While animating, extra slots are reserved so
   * mergeDrawableStates can add the animating state without overflowing the array.
   */
  @Override protected int[] onCreateDrawableState(int extraSpace) {
    extraSpace = Math.max(0, extraSpace);
    if (labelAnimation == Animation.NONE) {
      return super.onCreateDrawableState(extraSpace);
    } else {
      int[] drawableState = super.onCreateDrawableState(extraSpace + hintStateSet.length);

      mergeDrawableStates(drawableState, hintStateSet);

      return drawableState;
    }
  }

  /**
   * The underline is 2 dp when focused and enabled, otherwise 0.5 dp. Both paints copy the text
   * paint every frame, so size, typeface and flags match the text before the colours are changed.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    final float strokeWidth = (isFocused() && isEnabled()) ? 2f : 0.5f;

    underlinePaint.set(getPaint());
    hintPaint.set(getPaint());
    underlinePaint.setColor(underlineColor);
    hintPaint.setColor(hintColor);
    hintPaint.setTypeface(getTypeface());

    if (isEnabled()) {
      underlinePaint.setStyle(Paint.Style.FILL);
      underlinePaint.setPathEffect(null);
    } else {
      underlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
      underlinePaint.setPathEffect(dashPathEffect);
      underlinePaint.setAlpha(128);
    }

    drawUnderline(canvas, underlinePaint, strokeWidth);

    // At runtime an empty, static field draws no custom hint, leaving only the hint that
    // super.onDraw draws at the text position. In the layout preview the hint is drawn explicitly
    // at the captured baseline.
    if (labelAnimation == Animation.NONE && TextUtils.isEmpty(getText())) {
      if (isInEditMode()) {
        if (TextUtils.isEmpty(getText())) {
          drawStaticHint(canvas, getTextSize(), baseline,
              getScrollX() + getCompoundPaddingLeft());
        } else {
          drawStaticHint(canvas, getScaledHintTextSize(), baseline,
              getScrollX() + getCompoundPaddingLeft());
        }
      }
      return;
    }

    // Reached when there is text or an animation is running, so the label is floating or moving.
    drawHint(canvas);
  }

  /**
   * Floating y is the font top, which is negative, plus the baseline, minus 7 dp, plus vertical
   * scroll. For example, baseline 60, top -20 and 7 dp at density 2 (14 px) give 26. x follows
   * horizontal scroll so the label stays over the text.
   */
  private void drawHint(Canvas canvas) {
    float x = getScrollX() + getCompoundPaddingLeft();
    float floatingPosition = getPaint().getFontMetricsInt().top + baseline
        - ViewHelper.dpToPixels(7f, getContext()) + getScrollY();

    float startSize = getTextSize();
    float endSize = getScaledHintTextSize();

    switch (labelAnimation) {
      case BECOME_HINT:
        // The arguments are swapped so this runs from the small floating label down to the
        // full-size hint at the baseline.
        drawTransitioningHint(canvas, endSize, startSize, floatingPosition, baseline, x);
        break;
      case BECOME_LABEL:
        drawTransitioningHint(canvas, startSize, endSize, baseline, floatingPosition, x);
        break;
      case NONE:
      default:
        drawStaticHint(canvas, endSize, floatingPosition, x);
        break;
    }
  }

  public final boolean isClearButtonShown() {
    return clearButtonShown;
  }

  public final boolean hasText() {
    return !TextUtils.isEmpty(getText());
  }

  /**
   * Replaces all four compound drawables with only the current right icon, then attaches the
   * toggle listener.
   */
  protected final void updateVisibilityButton() {
    if (visibilityState < 0) {
      return;
    }

    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ResourcesCompat.getDrawable(getResources(), visibilityState, null),
        null
    );
    setOnTouchListener(visibilityButtonTouchListener);
  }

  /**
   * Draws one frame, advances the step and calls invalidate to request the next frame; the chain
   * stops when advanceAnimationStep returns the state to NONE.
   */
  private void drawTransitioningHint(Canvas canvas, float startSize, float endSize,
      float startPosition, float endPosition, float x) {
    float currentSize = interpolate(startSize, endSize);
    float currentHeight = interpolate(startPosition, endPosition);

    hintPaint.setTextSize(currentSize);
    canvas.drawText(getHint().toString(), x, currentHeight, hintPaint);
    advanceAnimationStep();
    invalidate();
  }

  private void drawStaticHint(Canvas canvas, float textSize, float y, float x) {
    hintPaint.setTextSize(textSize);

    canvas.drawText(TextUtils.isEmpty(getHint()) ? "" : getHint().toString(), x, y, hintPaint);
  }

  /**
   * Step 0 gives start, steps 1 to 5 move linearly in fifths, and 6 or more give finish. For
   * example, a size going from 32 to 24 at step 2 is 32 × 0.6 + 24 × 0.4 = 28.8.
   */
  private float interpolate(float start, float finish) {
    if (animationStep >= 6) {
      return finish;
    } else if (animationStep == 0) {
      return start;
    } else {
      return (start * (1 - animationStep / 5f)) + (finish * (animationStep / 5f));
    }
  }

  /**
   * Frames are drawn at steps 0 through 6, seven in all. After the seventh the step becomes 7, the
   * state goes back to NONE with the counter at 0, and the animating drawable state is removed.
   */
  private void advanceAnimationStep() {
    animationStep = animationStep + 1;
    if (animationStep > 6) {
      labelAnimation = Animation.NONE;
      animationStep = 0;
      refreshDrawableState();
    }
  }

  /**
   * The clear button appears and disappears with focus.
   */
  @Override protected void onFocusChanged(boolean focused, final int direction,
      Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    updateClearButton();
  }

  /**
   * The font is loaded from assets by path through TextViewUtils; a null name is replaced before
   * loading.
   */
  @Override public void setTypeface(String fontName) {
    if (fontName == null) {
      byte key = STRING_DATA[10];
      Object[] decoded = new Object[1];
      decodeString(key, key, key, decoded);
      fontName = (String) decoded[0];
    }
    TextViewUtils.setTypefaceFromAsset(this, fontName);
  }

  /**
   * The baseline is captured only on the first measure, so later size or text changes do not move
   * the hint's y. The description is refreshed at that point.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int height = getMeasuredHeight();
    if (height > 0 && lastMeasuredHeight != height) {
      this.lastMeasuredHeight = height;
    }

    if (!baselineCaptured) {
      baseline = getBaseline();
      baselineCaptured = true;
      setupContentDescription();
    }
  }

  /**
   * The line sits one stroke width above the bottom edge. For example, a height of 120 and 2 dp at
   * density 2 (4 px) give y = 116. It spans the horizontal bounds of the first text line. The
   * dashed style is drawn as a path with the path effect.
   */
  private void drawUnderline(Canvas canvas, Paint paint, float strokeWidth) {
    strokeWidth = ViewHelper.dpToPixels(strokeWidth, getContext());
    Rect bounds = new Rect();
    Path path = new Path();
    float baseline = lastMeasuredHeight - strokeWidth;

    paint.setStrokeWidth(strokeWidth);
    getLineBounds(0, bounds);

    if (paint.getStyle() == Paint.Style.FILL_AND_STROKE) {
      path.moveTo(bounds.left, baseline);
      path.lineTo(bounds.right, baseline);
      canvas.drawPath(path, paint);
    } else {
      canvas
          .drawLine(bounds.left, baseline, bounds.right, baseline,
              paint);
    }
  }

  /**
   * The parent state is stored under a key built from the unkeyed tag ("null_instanceState" when
   * there is none), so the tag must be the same when restoring. The error flag comes from identity
   * with the shared error list.
   */
  @Override public Parcelable onSaveInstanceState() {
    final Bundle bundle = new Bundle();
    final String tag = getTag() + "_instanceState";
    bundle.putParcelable(tag, super.onSaveInstanceState());
    bundle.putBoolean("mWasEmpty", wasEmpty);
    bundle.putBoolean("isErrorState", hintColors == errorFloatingHintColor);
    return bundle;
  }

  /**
   * wasEmpty is restored before the parent restores the text, so restored text equal to the saved
   * emptiness is not treated as a flip and does not replay the animation. Colours are reapplied
   * before the parent state.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      final Bundle bundle = (Bundle) state;
      wasEmpty = bundle.getBoolean("mWasEmpty");

      boolean isError = bundle.getBoolean("isErrorState");

      if (isError) {
        applyErrorColors();
      } else {
        applyNormalColors();
      }

      final String tag = getTag() + "_instanceState";
      super.onRestoreInstanceState(bundle.getParcelable(tag));
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  /**
   * Keeps the content description in step with text set from code.
   */
  @Override public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
    setupContentDescription();
  }

  public void setupContentDescription() {
    CharSequence description = buildContentDescription();
    setContentDescription(description);
  }

  private String buildContentDescription() {
    final String text = (getText() != null) ? getText().toString() : "";
    return buildDescription(getHint(), text);
  }

  /**
   * A label equal to "Password" (ignoring case) gets a prefix, and the value is blanked so typed
   * text is not read out. Examples: hint "Email" with text "a@b" gives "Email. a@b"; with no text
   * it gives "Email. "; no hint with text "x" gives "x".
   */
  private static String buildDescription(CharSequence label, String value) {
    String hint = "";

    if (label != null && "Password".equalsIgnoreCase(label.toString())) {
      label = "Secure textfield" + label;
      value = "";
    }

    if (!TextUtils.isEmpty(label)) {
      hint = label + ". ";
    }

    if (TextUtils.isEmpty(value)) {
      value = hint;
    } else {
      value = hint + value;
    }

    return value;
  }

  private void setupAccessibilityDelegate() {
    AccessibilityDelegate accessibilityDelegate = createAccessibilityDelegate();
    setAccessibilityDelegate(accessibilityDelegate);
  }

  /**
   * The node text is the built description and the hint text is cleared, so the hint is not read
   * separately. A "Password" hint gives an empty description.
   */
  private AccessibilityDelegate createAccessibilityDelegate() {
    return new AccessibilityDelegate() {
      @Override
      public void onInitializeAccessibilityNodeInfo(final View host,
          final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (host instanceof FloatingHintEditText) {
          FloatingHintEditText editText = (FloatingHintEditText) host;
          final String textValue = (editText.getText() != null) ? editText.getText().toString() : "";
          final CharSequence hint = editText.getHint();
          final String description;

          if (hint != null && "Password".equalsIgnoreCase(hint.toString())) {
            description = buildDescription("", "");
          } else {
            description = buildDescription(hint, textValue);
          }

          info.setText(description);
          BuildVersion.isSupported();
          info.setHintText("");
        }
      }
    };
  }

  /**
   * Every content description change, including the automatic ones, reaches the listener.
   */
  @Override public void setContentDescription(CharSequence contentDescription) {
    super.setContentDescription(contentDescription);
    if (contentDescriptionListener != null) {
      contentDescriptionListener.setContentDescription(contentDescription);
    }
  }

  public void setListener(FloatingHintEditTextListener listener) {
    this.contentDescriptionListener = listener;
  }

  public static interface FloatingHintEditTextListener {
    void setContentDescription(CharSequence content);
  }

  /**
   * Colours are re-resolved on a state change only if one of the lists is stateful. Identity with
   * the normal list decides whether the normal or the error lists are the fallback.
   */
  @Override public void drawableStateChanged() {
    super.drawableStateChanged();
    if (hintColors == normalFloatingHintColor) {
      applyColorsIfStateful(
          hintColors, normalFloatingHintColor, underlineColors, normalUnderlineColor);
    } else {
      applyColorsIfStateful(
          hintColors, errorFloatingHintColor, underlineColors, errorUnderlineColor);
    }
  }

  private void applyColorsIfStateful(ColorStateList floatingText, ColorStateList floatingHint,
      ColorStateList underline, ColorStateList underlineHint) {
    if (isStatefulColor(floatingText)
        || isStatefulColor(floatingHint)
        || isStatefulColor(underline)
        || isStatefulColor(underlineHint)) {
      applyResolvedColors(floatingText, floatingHint, underline, underlineHint);
    }
  }

  private static boolean isStatefulColor(ColorStateList color) {
    return color != null && color.isStateful();
  }

  /**
   * Like drawableStateChanged, but it resolves without checking whether the lists are stateful.
   */
  private void applyCurrentColors() {
    if (hintColors == normalFloatingHintColor) {
      applyResolvedColors(hintColors, normalFloatingHintColor, underlineColors, normalUnderlineColor);
    } else {
      applyResolvedColors(hintColors, errorFloatingHintColor, underlineColors, errorUnderlineColor);
    }
  }

  /**
   * invalidate is called only if a resolved colour actually changed.
   */
  private void applyResolvedColors(
      ColorStateList floatingText,
      ColorStateList floatingHint,
      ColorStateList underline,
      ColorStateList underlineHint
  ) {
    boolean needsInvalidate = false;
    final int resolvedHintColor = resolveColor(floatingText, floatingHint);
    if (resolvedHintColor != hintColor) {
      hintColor = resolvedHintColor;
      needsInvalidate = true;
    }

    final int resolvedUnderlineColor = resolveColor(underline, underlineHint);
    if (resolvedUnderlineColor != underlineColor) {
      underlineColor = resolvedUnderlineColor;
      needsInvalidate = true;
    }

    if (needsInvalidate) {
      invalidate();
    }
  }

  /**
   * The preferred list's colour for the current state wins. If it has none, the fallback's colour
   * for that state is used, then the fallback's default. Two null lists give 0.
   */
  private int resolveColor(ColorStateList preferred, ColorStateList fallback) {
    if (preferred == null && fallback == null) {
      return 0;
    } else if (fallback == null) {
      return preferred.getColorForState(getDrawableState(), 0);
    } else if (preferred == null) {
      return fallback.getColorForState(getDrawableState(), 0);
    } else {
      return preferred.getColorForState(
          getDrawableState(),
          fallback.getColorForState(getDrawableState(), fallback.getDefaultColor())
      );
    }
  }

  /**
   * A single-colour list resolves to the same colour in every state.
   */
  public void setFloatingColor(int hintColor) {
    hintColors = ColorStateList.valueOf(hintColor);
    applyCurrentColors();
  }

  /**
   * Null restores the shared normal list.
   */
  public void setFloatingHintColor(ColorStateList hintColor) {
    hintColors = hintColor;
    if (hintColor == null) { hintColors = normalFloatingHintColor; }
    applyCurrentColors();
  }

  public void setUnderlineColor(int underlineColor) {
    underlineColors = ColorStateList.valueOf(underlineColor);
    applyCurrentColors();
  }

  /**
   * Null restores the shared normal underline list.
   */
  public void setUnderlineColor(ColorStateList underlineColor) {
    underlineColors = underlineColor;
    if (underlineColor == null) { underlineColors = normalUnderlineColor; }
    applyCurrentColors();
  }

  /**
   * Null is replaced by the shared normal text colour before it reaches TextView.
   */
  @Override public void setTextColor(ColorStateList colors) {
    super.setTextColor(colors == null ? normalTextColor : colors);
  }

  // Decodes an obfuscated string constant from STRING_DATA into result[0].
  private static void decodeString(byte seed, short lengthKey, short indexKey, Object[] result) {
    int extraLength = lengthKey * 4;
    int current = 102 - seed * 4;
    byte[] data = STRING_DATA;
    int index = 3 - indexKey * 3;
    byte[] chars = new byte[extraLength + 26];
    int last = extraLength + 25;
    int position;
    if (data == null) {
      current = last + -index + 1;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      chars[position] = (byte) current;
      index++;
      int next = position + 1;
      if (position == last) {
        result[0] = new String(chars, 0);
        return;
      }
      current = current + -data[index] + 1;
      position = next;
    }
  }

  /**
   * Clears the text when a press lands on the clear icon at the right edge.
   */
  class ClearButtonTouchListener implements OnTouchListener {

    private FloatingHintEditText editText;
    private ViewConfiguration viewConfiguration;
    private int touchSlop;

    /**
     * The touch slop is read once and widens every side of the hit box.
     */
    private ClearButtonTouchListener() {
      editText = FloatingHintEditText.this;
      viewConfiguration = ViewConfiguration.get(getContext());
      touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * The hit box runs from the start of the right compound padding to that point plus the icon
     * width, widened by the slop. For example, width 400, right padding 60, icon 48 and slop 16
     * give x from 324 to 404. Only ACTION_DOWN inside the box is consumed; any other event returns
     * false so normal editing continues.
     */
    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
      final int action = MotionEventCompat.getActionMasked(motionEvent);
      final int eventX = (int) motionEvent.getX();
      final int eventY = (int) motionEvent.getY();

      if (editText.clearButtonDrawable == null) {
        return false;
      }

      final Rect rect = editText.clearButtonDrawable.getBounds();

      final int xLowerBound =
          editText.getMeasuredWidth() - editText.getCompoundPaddingRight();
      final int xUpperBound = xLowerBound + rect.width();
      final int yLowerBound =
          editText.getMeasuredHeight() - editText.getCompoundPaddingTop() - rect.height();
      final int yUpperBound = yLowerBound + rect.height();

      if (action == MotionEvent.ACTION_DOWN
          && isWithinBounds(eventX, xLowerBound, xUpperBound)
          && isWithinBounds(eventY, yLowerBound, yUpperBound)) {
        editText.setText("");
        // performClick keeps click handling and accessibility consistent with the consumed touch.
        view.performClick();
        return true;
      }

      return false;
    }

    private boolean isWithinBounds(int coordinate, int lowerBound, int upperBound) {
      return coordinate >= (lowerBound - touchSlop) && coordinate <= (upperBound + touchSlop);
    }
  }

  /**
   * Switches between masked and revealed text when the visibility icon at the right edge is
   * pressed.
   */
  class VisibilityButtonTouchListener implements OnTouchListener {

    private FloatingHintEditText editText;
    private ViewConfiguration viewConfiguration;
    private int touchSlop;

    private VisibilityButtonTouchListener() {
      editText = FloatingHintEditText.this;
      viewConfiguration = ViewConfiguration.get(getContext());
      touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

      final int action = MotionEventCompat.getActionMasked(motionEvent);
      final int eventX = (int) motionEvent.getX();
      final int eventY = (int) motionEvent.getY();

      if (editText.visibilityState < 0) {
        return false;
      }

      // Index 2 of getCompoundDrawables is the right drawable that updateVisibilityButton set.
      final Drawable drawable = editText.getCompoundDrawables()[2];
      final Rect rect = drawable.getBounds();

      final int xLowerBound =
          editText.getMeasuredWidth() - editText.getCompoundPaddingRight();
      final int xUpperBound = xLowerBound + rect.width();
      final int yLowerBound =
          editText.getMeasuredHeight() - editText.getCompoundPaddingTop() - rect.height();
      final int yUpperBound = yLowerBound + rect.height();

      if (action == MotionEvent.ACTION_DOWN
          && isWithinBounds(eventX, xLowerBound, xUpperBound)
          && isWithinBounds(eventY, yLowerBound, yUpperBound)) {
        // Off to on: the text is masked again with the numeric or text password input type.
        if (editText.visibilityState
            == com.velberen.core.ui.icons.R.drawable.ic_visibility_off) {
          editText.visibilityState = com.velberen.core.ui.icons.R.drawable.ic_visibility;
          editText.updateVisibilityButton();
          if (editText.passwordMode) {
            editText.setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
          } else {
            editText.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          }
          // TextView switches password input types to a monospace typeface, so the asset typeface
          // is applied again. The cursor is then placed at the end of the text.
          editText.setTypeface(editText.typefaceAssetPath);
          editText.setSelection(editText.getText().length());
          view.performClick();
          // Returning here keeps the second check from undoing the change, so one press toggles
          // once.
          return true;
        }

        // On to off: the text is revealed. Numeric mode keeps the numeric password class but
        // removes the transformation so digits show; text mode becomes plain text.
        if (editText.visibilityState
            == com.velberen.core.ui.icons.R.drawable.ic_visibility) {
          editText.visibilityState = com.velberen.core.ui.icons.R.drawable.ic_visibility_off;
          editText.updateVisibilityButton();

          if (editText.passwordMode) {
            editText.setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setTransformationMethod(null);
          } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
          }

          editText.setTypeface(editText.typefaceAssetPath);
          editText.setSelection(editText.getText().length());
          view.performClick();
          return true;
        }
      }

      return false;
    }

    private boolean isWithinBounds(int coordinate, int lowerBound, int upperBound) {
      return coordinate >= (lowerBound - touchSlop) && coordinate <= (upperBound + touchSlop);
    }
  }

  /**
   * Clears the text and returns to the normal (non-error) colours.
   */
  public void reset() {
    // Clearing non-empty text goes through onTextChanged, which starts the BECOME_HINT animation.
    setText("");
    applyNormalColors();
  }
}
