/*
 * Gathers validation, device-type detection, extractor creation and holder creation in one class,
 * where the kind number passed at construction picks the branch taken in validate and isValid. The
 * other methods ignore kind. Device detection probes package-manager features in a fixed order and
 * names the first match, and create yields alternate holders. Value rules differ per kind, while
 * each list rule needs a non-empty list.
 */
package com.applovin.exoplayer2.e.i;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;

import binding.ItemBinder;
import com.applovin.exoplayer2.a.a1_2;
import expression.Expression;
import model.Action;
import model.Animation;
import model.ContainerBlock;
import model.CustomBlock;
import model.Dimension;
import model.FixedDimension;
import model.GalleryBlock;
import model.GifBlock;
import model.Gradient;
import model.GridBlock;
import model.ImageBlock;
import model.IndicatorBlock;
import model.InputBlock;
import model.Insets;
import model.Page;
import model.PagerBlock;
import model.SelectBlock;
import model.SeparatorBlock;
import model.Shadow;
import model.SliderBlock;
import model.StateBlock;
import model.TabsBlock;
import model.TextBlock;
import model.Trigger;
import model.VideoBlock;
import model.Visibility;
import platform.PlatformInfo;
import kotlin.jvm.internal.Intrinsics;
import validation.ListValidator;
import validation.ValueValidator;
import viewholder.AlternateHolder;
import viewholder.HolderFactory;
import viewholder.ItemAdapter;

import java.util.List;
import java.util.Map;

public final class c0_2 implements com.applovin.exoplayer2.e.l_2, PlatformInfo.Extractor, HolderFactory,
        ValueValidator, ListValidator {
    /**
     * Picks the branch used by validate and isValid; it is fixed at construction and never
     * changes.
     */
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Classifies the device by checking system features in priority order: television, then watch,
     * then automotive, then embedded. It returns "tv", "watch", "auto" or "embedded" for the first
     * match and the empty string when none match. A device that declares both the television and
     * watch features gets "tv", because the television check runs first.
     */
    @Override
    public final String extract(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // The embedded feature is only queried on API 26 or higher; on older releases that check
        // is skipped and the result falls to the empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    /**
     * Returns the array from a static factory; kind has no effect.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return w_2.b();
    }

    /**
     * Kinds 12 and 17 and the default branch read a Long and accept zero or more. Kinds 16 and 20
     * read a Double and accept 0.0 through 1.0 inclusive. The remaining listed kinds read a String
     * and need at least one character. Here an unlisted kind is checked as a non-negative Long, so
     * passing it a String throws ClassCastException.
     */
    @Override
    public final boolean validate(Object obj) {
        // Reading a model's static field first makes sure that class is initialized.
        switch (this.kind) {
            case 4: {
                String value = (String) obj;
                c0_2 validator = Gradient.VALIDATOR;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 5: {
                String value = (String) obj;
                Expression<Dimension.Unit> defaultUnit = FixedDimension.DEFAULT_UNIT;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 8: {
                String value = (String) obj;
                Dimension defaultWidth = ContainerBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 12: {
                long longValue = (Long) obj;
                Expression<Long> defaultDelay = Action.DEFAULT_DELAY;
                return longValue >= 0L;
            }
            case 13: {
                String value = (String) obj;
                c0_2 validator = Shadow.VALIDATOR;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 14: {
                String value = (String) obj;
                Expression<Boolean> defaultEnabled = Trigger.DEFAULT_ENABLED;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 16: {
                // For example 0.25 passes, while -0.1, 1.01 and NaN all fail the range test.
                double doubleValue = (Double) obj;
                Dimension defaultWidth = GifBlock.DEFAULT_WIDTH;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 17: {
                long longValue = (Long) obj;
                Dimension defaultWidth = GridBlock.DEFAULT_WIDTH;
                return longValue >= 0L;
            }
            case 20: {
                double doubleValue = (Double) obj;
                Dimension defaultWidth = InputBlock.DEFAULT_WIDTH;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 23: {
                String value = (String) obj;
                Dimension defaultWidth = SeparatorBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 28: {
                String value = (String) obj;
                Expression<Boolean> defaultEnabled = Visibility.DEFAULT_ENABLED;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            // Unmatched kinds reach this branch, so they must be given a Long; a null value throws
            // on unboxing.
            default: {
                long longValue = (Long) obj;
                Dimension defaultWidth = VideoBlock.DEFAULT_WIDTH;
                return longValue >= 0L;
            }
        }
    }

    /**
     * Each branch needs at least one element, returning false for an empty list and throwing for a
     * null one.
     */
    @Override
    public final boolean isValid(List list) {
        // Reading a model's static field first makes sure that class is initialized.
        switch (this.kind) {
            case 6: {
                Expression<Long> defaultDuration = Animation.DEFAULT_DURATION;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            // Kind 7 touches no model class first and applies only the size rule.
            case 7:
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            case 10: {
                Dimension defaultWidth = CustomBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 11: {
                Dimension defaultWidth = GalleryBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 15: {
                Insets defaultInsets = Page.DEFAULT_INSETS;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 18: {
                Dimension defaultWidth = ImageBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                Dimension defaultWidth = IndicatorBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                Dimension defaultWidth = PagerBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Dimension defaultWidth = SelectBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                Dimension defaultWidth = SliderBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                Dimension defaultWidth = StateBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                Dimension defaultWidth = TabsBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            default: {
                Dimension defaultWidth = TextBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }

    /**
     * Builds an AlternateHolder from the parent view group, item data and binder; kind does not
     * change the result.
     */
    @Override
    public final ItemAdapter.Holder create(ViewGroup viewGroup, a1_2 data, ItemBinder binder) {
        return new AlternateHolder(viewGroup, data, binder);
    }
}
