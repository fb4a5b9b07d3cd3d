/*
 * Bundles a set of callbacks behind one class. validate and isValid switch on the kind number
 * given at construction, and the other methods ignore it. Besides validation, the class turns a
 * Report into UTF-8 bytes through a shared encoder, reports the app's minimum SDK level, builds
 * standard list holders and reports its flag as off. Value rules vary by kind between non-empty
 * strings, non-negative longs and a fraction from 0 to 1, while every list rule needs at least one
 * element.
 */
package com.applovin.exoplayer2.e.i;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import binding.ItemBinder;
import com.applovin.exoplayer2.a.a1_2;
import convert.Converter;
import com.google.firebase.encoders.DataEncoder;
import expression.Expression;
import flags.Flag;
import json.ReportJson;
import model.Action;
import model.Animation;
import model.Border;
import model.ContainerBlock;
import model.CustomBlock;
import model.Dimension;
import model.GalleryBlock;
import model.GifBlock;
import model.Gradient;
import model.GridBlock;
import model.ImageBlock;
import model.IndicatorBlock;
import model.InputBlock;
import model.PagerBlock;
import model.Pivot;
import model.SelectBlock;
import model.SeparatorBlock;
import model.SliderBlock;
import model.StateBlock;
import model.Stroke;
import model.TabsBlock;
import model.TextBlock;
import model.Tooltip;
import model.Transition;
import platform.PlatformInfo;
import report.Report;
import serialization.ReportTransform;
import com.google.android.datatransport.Transformer;
import kotlin.jvm.internal.Intrinsics;
import validation.ListValidator;
import validation.ValueValidator;
import viewholder.HolderFactory;
import viewholder.ItemAdapter;
import viewholder.StandardHolder;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public final class b0_2 implements com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a_2,
        PlatformInfo.Extractor, Transformer, HolderFactory, Flag, ValueValidator, ListValidator {
    /**
     * Selects the rule used by validate and isValid; it is fixed once at construction.
     */
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    /**
     * Passes this instance with uri and map to a static helper and returns whatever that helper
     * builds.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    /**
     * Serializes a Report by writing it through the ReportJson encoder into an in-memory writer,
     * then returns that text as UTF-8 bytes. The input must be a Report, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Report report = (Report) obj;
        // These getClass calls only make this step throw a NullPointerException early when the
        // shared instance or the encoder is null.
        ReportTransform.INSTANCE.getClass();
        DataEncoder encoder = ReportJson.ENCODER;
        encoder.getClass();
        StringWriter writer = new StringWriter();
        // An IOException here is swallowed, so the method still returns the bytes of whatever text
        // reached the writer, which is an empty array if nothing was written.
        try {
            encoder.encode(report, writer);
        } catch (IOException unused) {
        }
        // Naming the charset explicitly keeps the bytes the same whatever the platform's default
        // encoding is.
        return writer.toString().getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Returns the app's minimum SDK level as text. It returns the empty string when there is no
     * ApplicationInfo or the device runs below API 24, since the minSdkVersion field only exists
     * from API 24 on.
     */
    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    /**
     * Always reports disabled, whatever the kind.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return e_2.b();
    }

    /**
     * Kinds 8, 9, 11, 14 and 18 read a Long and accept zero or more. Kind 24 reads a Double and
     * accepts only 0.0 through 1.0, so 0.5 passes while 1.5 and NaN fail, because every comparison
     * with NaN is false. All other kinds read a String and need at least one character. Passing
     * the wrong boxed type throws ClassCastException.
     */
    @Override
    public final boolean validate(Object obj) {
        // Reading a model's static field first makes sure that class is initialized.
        switch (this.kind) {
            case 6: {
                String value = (String) obj;
                c0_2 validator = Gradient.VALIDATOR;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 7: {
                String value = (String) obj;
                Expression<Dimension.Unit> defaultUnit = Dimension.DEFAULT_UNIT;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 8: {
                long longValue = (Long) obj;
                Expression<Long> defaultDuration = Animation.DEFAULT_DURATION;
                return longValue >= 0L;
            }
            case 9: {
                long longValue = (Long) obj;
                Expression<Long> defaultDuration = Transition.DEFAULT_DURATION;
                return longValue >= 0L;
            }
            case 11: {
                long longValue = (Long) obj;
                b0_2 validator = Stroke.VALIDATOR;
                return longValue >= 0L;
            }
            case 14: {
                long longValue = (Long) obj;
                Expression<Long> defaultDelay = Action.DEFAULT_DELAY;
                return longValue >= 0L;
            }
            case 15: {
                String value = (String) obj;
                b0_2 validator = Border.VALIDATOR;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 16: {
                String value = (String) obj;
                Expression<String> defaultText = Tooltip.Defaults.DEFAULT_TEXT;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 17: {
                String value = (String) obj;
                Converter converter = Pivot.Defaults.CONVERTER;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            case 18: {
                long longValue = (Long) obj;
                Dimension defaultWidth = GifBlock.DEFAULT_WIDTH;
                return longValue >= 0L;
            }
            case 24: {
                // Both bounds are inclusive, so exactly 0.0 and exactly 1.0 pass.
                double doubleValue = (Double) obj;
                Dimension defaultWidth = SelectBlock.DEFAULT_WIDTH;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 25: {
                String value = (String) obj;
                Dimension defaultWidth = SeparatorBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
            // Unlisted kinds fall here and are checked as non-empty strings.
            default: {
                String value = (String) obj;
                Dimension defaultWidth = TextBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(value, "it");
                return value.length() >= 1;
            }
        }
    }

    /**
     * Delegates the bundle conversion to a static helper; the result does not depend on kind.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.h.ad_2.b(bundle);
    }

    /**
     * All branches keep one rule: the list needs at least one element, so an empty list gives
     * false and a null list throws from the null check.
     */
    @Override
    public final boolean isValid(List list) {
        // Reading a model's static field first makes sure that class is initialized.
        switch (this.kind) {
            case 10: {
                Dimension defaultWidth = ContainerBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 12: {
                Dimension defaultWidth = CustomBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 13: {
                Dimension defaultWidth = GalleryBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 19: {
                Dimension defaultWidth = GridBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                Dimension defaultWidth = ImageBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                Dimension defaultWidth = IndicatorBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Dimension defaultWidth = InputBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                Dimension defaultWidth = PagerBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                Dimension defaultWidth = SliderBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            case 27: {
                Dimension defaultWidth = StateBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
            default: {
                Dimension defaultWidth = TabsBlock.DEFAULT_WIDTH;
                Intrinsics.checkNotNull(list, "it");
                return list.size() >= 1;
            }
        }
    }

    /**
     * Builds a StandardHolder around the given parent view group, item data and binder, the same
     * for every kind.
     */
    @Override
    public final ItemAdapter.Holder create(ViewGroup viewGroup, a1_2 data, ItemBinder binder) {
        return new StandardHolder(viewGroup, data, binder);
    }
}
