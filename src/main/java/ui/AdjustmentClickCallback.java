/*
 * One slider serves every adjustment, so values keeps each mode's last position. A tap stores the
 * slider under the adjustment being left, switches currentAdjustment, then picks the value for the
 * new one. A remembered value is used only while the processor still holds that adjustment's key.
 */
package ui;

import com.bralatec.auto.blur.activities.SecondActivity;
import com.google.android.material.slider.Slider;

import java.util.HashMap;

import enums.AdjustmentMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import photo.editor.AdjustmentModel;

/**
 * An adjustment item was tapped: it becomes SecondActivity's currentAdjustment, and the shared
 * strength slider moves to the value last used for it (or to the value that leaves the picture
 * unchanged, when the adjustment is not applied).
 */
public final class AdjustmentClickCallback extends Lambda<Unit> implements Function1<AdjustmentModel, Unit> {
    public final SecondActivity activity;
    /**
     * This map is never cleared here, so old values outlive a cleared processor; the applied check
     * below decides whether they count.
     */
    public final HashMap<AdjustmentMode, Float> values = new HashMap<>();

    public AdjustmentClickCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(AdjustmentModel model) {
        Slider slider = activity.getBinding().adjustStrengthSeekbar;
        // This must happen before currentAdjustment changes. In the other order the value would be
        // filed under the newly tapped adjustment.
        values.put(activity.getCurrentAdjustment(), slider.getValue());
        activity.setCurrentAdjustment(model.mode);
        // Neutral values of SecondActivity's formulas, and the key each adjustment is stored under
        float neutral;
        String key;
        switch (model.mode) {
            case BRIGHTNESS:
                neutral = 150f;
                key = "Brightness";
                break;
            case CONTRAST:
                neutral = 0f;
                key = "Contrast";
                break;
            case SATURATION:
                neutral = 100f;
                key = "Saturation";
                break;
            case EXPOSURE:
                neutral = 100f;
                key = "Exposure";
                break;
            default:
                neutral = 20f;
                key = "Warmth";
        }
        Float last = values.get(model.mode);
        boolean applied = activity.getFilterProcessor().getAppliedFilters().containsKey(key);
        // Example: brightness was left at 180 and "Brightness" is applied, so tapping brightness
        // sets 180. After AdjustModeCallback clears the filters, the same tap sets the neutral
        // 150.
        slider.setValue(applied && last != null ? last : neutral);
        return Unit.INSTANCE;
    }
}
