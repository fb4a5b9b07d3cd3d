/*
 * Extends the AppCompat radio button with Material theming. The constructor wraps its context in a
 * theme overlay, reads the MaterialRadioButton attributes, applies any explicit buttonTint and
 * stores the useMaterialThemeColors flag. On attach, a set flag with no existing button tint
 * installs a tint list built from colorControlActivated, colorOnSurface and colorSurface. That
 * list is built once and cached in tintList. setUseMaterialThemeColors can also switch the themed
 * tint on or off directly.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.bralatec.auto.blur.photo.R;

public final class TintedRadioButton extends AppCompatRadioButton {
    /**
     * Each row lines up with the same index in the colors array: enabled and checked, enabled and
     * unchecked, disabled and checked, disabled and unchecked. A negative attribute means the
     * state must be absent, and ColorStateList uses the first row that matches.
     */
    public static final int[][] STATE_LISTS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    /**
     * Built lazily on the first request and reused afterwards, so later theme changes don't
     * rebuild it.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context context, AttributeSet attrs) {
        // The overlay is applied before the superclass sees the context, so getContext() below
        // returns the wrapped context and the attribute lookups resolve against it.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);

        Context context_ = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context_, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // An XML buttonTint is applied only when present, and a non-null tint also stops
        // onAttachedToWindow from replacing it.
        if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context_, a, R.styleable.MaterialRadioButton_buttonTint));
        }
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled after the last read; the TypedArray must not be touched after this.
        a.recycle();
    }

    /**
     * Returns the tint list using Material Theme colors.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            final int[] colorActivated = new int[STATE_LISTS.length];
            final int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            final int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // layer draws the second color over surface at the given alpha: 1 gives the full
            // activated color for checked, 0.54 a partly faded on-surface color for unchecked, and
            // 0.38 a fainter one for both disabled states.
            colorActivated[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            colorActivated[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colorActivated[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colorActivated[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            tintList = new ColorStateList(STATE_LISTS, colorActivated);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies theme colors only when the flag is set and no tint exists yet, for example none
        // came from buttonTint.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether Material Theme colors should be used for the button's tint.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, which also removes a tint that came from
        // buttonTint.
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
