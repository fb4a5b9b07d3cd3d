/*
 * Packs several small callbacks into one class whose validation behavior is selected by the kind
 * number fixed at construction. validate checks a single value and isValid checks a list, each
 * through a switch on kind, while the extractor, bundle, platform-info and flag methods ignore
 * kind and behave the same for every instance. A caller has to construct the instance with the
 * kind that matches what it validates, because an unmatched kind falls to the default branch
 * rather than failing.
 */
package com.applovin.exoplayer2.e.i;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import expression.Expression;
import flags.Flag;
import model.Action;
import model.Animation;
import model.ContainerBlock;
import model.CustomBlock;
import model.Dimension;
import model.GalleryBlock;
import model.GridBlock;
import model.ImageBlock;
import model.IndicatorBlock;
import model.PagerBlock;
import model.SelectBlock;
import model.SeparatorBlock;
import model.SliderBlock;
import model.StateBlock;
import model.TabsBlock;
import model.TextBlock;
import model.Transition;
import model.VideoBlock;
import model.Visibility;
import platform.PlatformInfo;
import kotlin.jvm.internal.Intrinsics;
import validation.ListValidator;
import validation.ValueValidator;

import java.util.List;
import java.util.Map;

public final class a0_2 implements com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a_2,
        PlatformInfo.Extractor, Flag, ValueValidator, ListValidator {
    /**
     * Chooses the branch taken in validate and isValid; it is final, so one instance keeps a
     * single validation rule for its whole life.
     */
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    /**
     * Forwards this instance together with the given uri and map to a static helper, so the result
     * comes from that helper and not from kind.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Reports the app's target SDK level as decimal text, so a level of 33 becomes "33"; when the
     * context has no ApplicationInfo the result is the empty string instead of null.
     */
    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * Always reports enabled, whatever the kind.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return c_2.b();
    }

    /**
     * Returns true only when the value passes the rule for this kind. Kinds 6 and 7 read a Long
     * and accept zero or more, so -1 fails and 0 passes. Every other kind, including any unlisted
     * one, reads a String and needs at least one character. A value of the wrong type throws
     * ClassCastException, and a null Long throws on unboxing.
     */
    @Override
    public final boolean validate(Object obj) {
        // Reading a model's static field first makes sure that class is initialized.
        switch (this.kind) {
            case 4: {
                String value = (String) obj;
                // A null string makes this call throw instead of letting validate return false.
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 6: {
                long longValue = (Long) obj;
                Expression<Long> defaultDuration = Animation.DEFAULT_DURATION;
                return longValue >= 0L;
            }
            case 7: {
                long longValue = (Long) obj;
                Expression<Long> defaultDuration = Transition.DEFAULT_DURATION;
                return longValue >= 0L;
            }
            case 12: {
                String value = (String) obj;
                Expression<Long> defaultDelay = Action.DEFAULT_DELAY;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 27: {
                String value = (String) obj;
                Dimension defaultWidth = TextBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 28: {
                String value = (String) obj;
                Expression<Boolean> defaultEnabled = Visibility.DEFAULT_ENABLED;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            // Kinds without their own case land here, so an unexpected kind is still treated as a
            // non-empty string check.
            default: {
                String value = (String) obj;
                Dimension defaultWidth = VideoBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
        }
    }

    /**
     * Rebuilds the object from the bundle by delegating to a static helper; kind plays no part.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.h.ac_2.b(bundle);
    }

    /**
     * Every branch applies the same rule of at least one element, so an empty list returns false
     * and a null list throws from the null check. The branches differ only in which model class
     * they touch first.
     */
    @Override
    public final boolean isValid(List list) {
        // Reading a model's static field first makes sure that class is initialized.
        switch (this.kind) {
            case 8: {
                Dimension defaultWidth = ContainerBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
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
            case 17: {
                Dimension defaultWidth = GridBlock.DEFAULT_WIDTH;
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
            case 23: {
                Dimension defaultWidth = SeparatorBlock.DEFAULT_WIDTH;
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
            // Any kind not listed above, for example 4, ends here and still requires a non-empty
            // list.
            default: {
                Dimension defaultWidth = TabsBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
