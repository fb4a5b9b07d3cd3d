package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;
import androidx.core.widget.b_2;

import com.google.android.material.internal.l_2;
import com.bralatec.auto.blur.photo.R;

import color.Colors;
import resources.ResourceColors;
import styleable.Styleables;
import theme.ThemeOverlays;

public final class TintedRadioButton extends t_2 {
    /**
     * ColorStateList takes the first row that matches, and a negative attribute means that state
     * must be absent. Row i pairs with colorActivated[i].
     */
    public static final int[][] STATE_LISTS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped before super, so the attributes below are read through the themed
        // getContext() rather than the argument.
        super(ThemeOverlays.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);

        Context context_ = getContext();
        TypedArray a = l_2.d(context_, attrs, Styleables.RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (a.hasValue(0)) {
            b_2.c(this, ResourceColors.getColorStateList(context_, a, 0));
        }
        // This defaults to false when the attribute is missing. The TypedArray must not be read
        // after recycle.
        useMaterialThemeColors = a.getBoolean(1, false);
        a.recycle();
    }

    /**
     * Returns the tint list using Material Theme colors.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and then reused, so later theme changes are not picked up.
        if (tintList == null) {
            final int[] colorActivated = new int[STATE_LISTS.length];
            final int colorControlActivated = Colors.resolveColor(R.attr.colorControlActivated, this);
            final int colorOnSurface = Colors.resolveColor(R.attr.colorOnSurface, this);
            final int colorSurface = Colors.resolveColor(R.attr.colorSurface, this);
            // Weights per row: enabled and checked 1f, enabled and unchecked 0.54f, both disabled
            // rows 0.38f.
            colorActivated[0] = Colors.blend(1f, colorSurface, colorControlActivated);
            colorActivated[1] = Colors.blend(0.54f, colorSurface, colorOnSurface);
            colorActivated[2] = Colors.blend(0.38f, colorSurface, colorOnSurface);
            colorActivated[3] = Colors.blend(0.38f, colorSurface, colorOnSurface);
            tintList = new ColorStateList(STATE_LISTS, colorActivated);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether Material Theme colors should be used for the button's tint.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sends null but keeps the cached tintList for a later true.
        b_2.c(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
