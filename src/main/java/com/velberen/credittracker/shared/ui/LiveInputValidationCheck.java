/*
 * Styles one validation row inside a LinearLayout: an icon child and a label child are recoloured
 * for a numeric state, and the container is shown or hidden. The public show, setState and hide
 * methods each pack the instance, plus the state for setState, into an Object array and call the
 * static dispatch router. The router reduces three integer keys to a number and runs applyState
 * when it is 1, showContainer when it is 2, and hideContainer otherwise. All instances share the
 * two static counters, which each operation rewrites.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.velberen.credittracker.R;

/**
 * A validation row: a container whose first child is an icon and whose second child is a label,
 * both restyled according to the current state.
 */
public class LiveInputValidationCheck {
  private static int sequence;
  private static int lastSequence = 1;
  /**
   * Used for colours, resources and the theme that vector icons are inflated with.
   */
  private Context context;
  private LinearLayout container;
  /**
   * Starts at 0 but the views are not restyled until setState runs.
   */
  private int state;
  private AppCompatImageView iconView;
  private TextView textView;

  // Routes to one of the operations below, chosen from the given keys.
  public static Object dispatch(Object[] os, int i, int i1, int i2) {
    int i3 = ~i;
    int i4 = ~i1;
    int i5 = ~i2;
    // Int arithmetic that wraps on overflow; the result chooses among the three operations.
    int i6 = i * -183 + i1 * 185 + (i1 | i3) * -368 + (i | i4 | i5) * 184
        + (~(i | i1) | (~(i5 | i) | ~(i3 | i4))) * 184;
    return i6 != 1 ? i6 != 2 ? hideContainer(os) : showContainer(os) : applyState(os);
  }

  public LiveInputValidationCheck(LinearLayout container, Context context) {
    this.context = context;
    this.container = container;
    this.state = 0;
    // Child 0 must be an AppCompatImageView and child 1 a TextView, or these casts throw
    // ClassCastException; with fewer children getChildAt gives null and the first restyle fails.
    iconView = (AppCompatImageView) container.getChildAt(0);
    textView = (TextView) container.getChildAt(1);
  }

  /**
   * Stores the state from slot 1 and restyles both views: 0 uses the default colour and icon, 1
   * the passed ones, and any other value, negative included, the failed ones.
   */
  private static Object applyState(Object[] os) {
    LiveInputValidationCheck check = (LiveInputValidationCheck) os[0];
    int intValue = ((Number) os[1]).intValue();
    int i = 2 % 2;
    int i1 = sequence;
    int i2 = i1 & 0x1d;
    int i3 = (i1 | 0x1d) & ~i2;
    int i4 = i2 << 1;
    int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
    int i6 = i5 % 128;
    lastSequence = i6;
    int i7 = i5 % 2;
    check.state = intValue;
    if (intValue != 0) {
      int i8 = (i6 & ~0x3b | ~i6 & 0x3b) + ((i6 & 0x3b) << 1);
      sequence = i8 % 128;
      int i9 = i8 % 2;
      // Values other than 0 and 1 all fall into the failed styling.
      if (intValue != 1) {
        int i10 = i6 & 0x17;
        int i11 = ((i6 | 0x17) & ~i10) + (i10 << 1);
        sequence = i11 % 128;
        int i12 = i11 % 2;
        TextView view = check.textView;
        Context context = check.context;
        int i13 = R.color.live_check_failed_text;
        int i14 = lastSequence + 25;
        sequence = i14 % 128;
        ImageView view1;
        if (i14 % 2 != 0) {
          view.setTextColor(ContextCompat.getColor(context, i13));
          view1 = check.iconView;
          int i15 = 95 / 0;
        } else {
          view.setTextColor(ContextCompat.getColor(context, i13));
          view1 = check.iconView;
        }
        Object[] os1 = new Object[3];
        os1[0] = check.context.getResources();
        int i15 = R.drawable.ic_live_check_failed;
        Context context1 = check.context;
        int i16 = lastSequence;
        int i17 = (i16 ^ 0x37 | i16 & 0x37) << 1;
        int i18 = -(~i16 & 0x37 | i16 & ~0x37);
        int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
        sequence = i19 % 128;
        int i20 = i19 % 2;
        Resources.Theme theme = context1.getTheme();
        os1[1] = i15;
        os1[2] = theme;
        // Each icon is a VectorDrawableCompat inflated against the context's theme and wrapped by
        // DrawableCompat.wrap so it can be tinted later.
        view1.setImageDrawable(DrawableCompat.wrap((VectorDrawableCompat) VectorDrawableCompat.create((Resources) os1[0],
            i15, (Resources.Theme) os1[2])));
        int i21 = lastSequence;
        int i22 = (i21 ^ 0x39) + ((i21 & 0x39) << 1);
        sequence = i22 % 128;
        int i23 = i22 % 2;
        return null;
      }
      // State 1 reaches this point: passed text colour first, then the passed icon below.
      check.textView.setTextColor(ContextCompat.getColor(check.context,
          R.color.live_check_passed_text));
      int i10 = sequence;
      int i11 = i10 | 7;
      int i12 = (i11 << 1) - (~(i10 & 7) & i11);
      lastSequence = i12 % 128;
      int i13 = i12 % 2;
      ImageView view = check.iconView;
      Resources resources = check.context.getResources();
      int i14 = R.drawable.ic_live_check_passed;
      int i15 = lastSequence;
      int i16 = (i15 ^ 0x6b) + ((i15 & 0x6b) << 1);
      sequence = i16 % 128;
      if (i16 % 2 != 0) {
        Object[] os1 = new Object[3];
        os1[0] = resources;
        Resources.Theme theme = check.context.getTheme();
        os1[1] = i14;
        os1[2] = theme;
        view.setImageDrawable(DrawableCompat.wrap((VectorDrawableCompat) VectorDrawableCompat.create((Resources) os1[0],
            i14, (Resources.Theme) os1[2])));
        int i17 = 17 / 0;
      } else {
        Object[] os1 = new Object[3];
        os1[0] = resources;
        Resources.Theme theme = check.context.getTheme();
        os1[1] = i14;
        os1[2] = theme;
        view.setImageDrawable(DrawableCompat.wrap((VectorDrawableCompat) VectorDrawableCompat.create((Resources) os1[0],
            i14, (Resources.Theme) os1[2])));
      }
      int i17 = lastSequence;
      int i18 = ((i17 | 0x48) << 1) - (i17 ^ 0x48);
      int i19 = ~i18 + (i18 << 1);
      sequence = i19 % 128;
      int i20 = i19 % 2;
      return null;
    }
    // State 0 reaches this point: default text colour and default icon.
    TextView view = check.textView;
    int color = ContextCompat.getColor(check.context, R.color.live_check_default_text);
    int i8 = lastSequence;
    int i9 = (i8 & ~9 | ~i8 & 9) + ((i8 & 9) << 1);
    sequence = i9 % 128;
    int i10 = i9 % 2;
    view.setTextColor(color);
    ImageView view1 = check.iconView;
    Resources resources = check.context.getResources();
    int i11 = lastSequence;
    int i12 = i11 & 0x21;
    int i13 = -(-(i11 | 0x21));
    int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
    sequence = i14 % 128;
    Drawable drawable1;
    if (i14 % 2 != 0) {
      Object[] os1 = new Object[3];
      os1[0] = resources;
      int i15 = R.drawable.ic_live_check_default;
      Resources.Theme theme = check.context.getTheme();
      os1[1] = i15;
      os1[2] = theme;
      drawable1 = DrawableCompat.wrap((VectorDrawableCompat) VectorDrawableCompat.create((Resources) os1[0],
          i15, (Resources.Theme) os1[2]));
      int i16 = 36 / 0;
    } else {
      Object[] os1 = new Object[3];
      os1[0] = resources;
      int i15 = R.drawable.ic_live_check_default;
      Resources.Theme theme = check.context.getTheme();
      os1[1] = i15;
      os1[2] = theme;
      drawable1 = DrawableCompat.wrap((VectorDrawableCompat) VectorDrawableCompat.create((Resources) os1[0],
          i15, (Resources.Theme) os1[2]));
    }
    view1.setImageDrawable(drawable1);
    int i15 = lastSequence;
    int i16 = i15 & 3;
    int i17 = -(-(i15 ^ 3 | i16));
    int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
    sequence = i18 % 128;
    if (i18 % 2 != 0) {
      throw null;
    }
    return null;
  }

  /**
   * With lastSequence at its initial 1: 1 + 97 = 98, even, so visibility is set to 0,
   * View.VISIBLE.
   */
  private static Object showContainer(Object[] os) {
    LiveInputValidationCheck check = (LiveInputValidationCheck) os[0];
    int i = 2 % 2;
    int i1 = lastSequence + 97;
    sequence = i1 % 128;
    int i2 = i1 % 2;
    View container = check.container;
    if (i2 != 0) {
      container.setVisibility(1);
    } else {
      container.setVisibility(0);
    }
    int i3 = sequence;
    int i4 = i3 & 0x4d;
    int i5 = i4 + (i3 ^ 0x4d | i4);
    lastSequence = i5 % 128;
    if (i5 % 2 == 0) {
      int i6 = 80 / 0;
    }
    return null;
  }

  /**
   * With lastSequence at its initial 1: (1 & 0x49) + ((1 ^ 0x49) | 1) = 1 + 73 = 74, even, so
   * visibility becomes 8, View.GONE, which also frees the row's layout space.
   */
  private static Object hideContainer(Object[] os) {
    LiveInputValidationCheck check = (LiveInputValidationCheck) os[0];
    int i = 2 % 2;
    int i1 = lastSequence;
    int i2 = i1 & 0x49;
    int i3 = i2 + (i1 ^ 0x49 | i2);
    sequence = i3 % 128;
    int i4 = i3 % 2;
    check.container.setVisibility(i4 != 0 ? 119 : 8);
    int i5 = lastSequence;
    int i6 = (i5 & 0x70) + (i5 | 0x70) - 1;
    sequence = i6 % 128;
    if (i6 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  public final void show() {
    // The identity hash of this instance is the third key.
    dispatch(new Object[]{this}, -1253728433, 1253728435, System.identityHashCode(this));
  }

  public final void setState(int state) {
    // The state rides in slot 1 as an Integer and also serves as the third key.
    dispatch(new Object[]{this, Integer.valueOf(state)}, -427821452, 427821453, state);
  }

  public final void hide() {
    // Again the identity hash serves as the third key.
    dispatch(new Object[]{this}, 412440301, -412440301, System.identityHashCode(this));
  }
}
