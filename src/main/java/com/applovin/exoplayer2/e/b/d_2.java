/*
 * Bundles several unrelated interface methods into one object. The extractor-factory, listener,
 * bundle and JSON methods only forward to static helpers or to their argument, while validate
 * picks its check from the kind passed to the constructor. The list check ignores the kind and
 * accepts any list with one or more elements. Each value check casts its argument to the type its
 * kind expects, so a mismatched type throws ClassCastException and a null number throws
 * NullPointerException.
 */
package com.applovin.exoplayer2.e.b;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.x_2;

import java.util.List;
import java.util.Map;

import json.JsonParsing;
import validation.ListValidator;
import validation.ValueValidator;

/**
 * One instance may act as extractor factory, listener, bundle creator, JSON parser or validator;
 * only validate depends on c.
 */
public final class d_2 implements l_2, p_2.a_2, g_2.a_2, JsonParsing.Parser, ListValidator, ValueValidator {
    // Selects which validation variant this instance performs.
    public final int c;

    public d_2(int kind) {
        this.c = kind;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public h_2[] createExtractors() {
        return b_2.d();
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        ((an.b_2) obj).b();
    }

    @Override // validation.ListValidator
    public boolean isValid(List params) {
        // Every list variant requires at least one element.
        return params.size() >= 1;
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public g_2 fromBundle(Bundle bundle) {
        return x_2.c(bundle);
    }

    @Override // json.JsonParsing.Parser
    public Object a(JsonReader jsonReader) {
        return JsonParsing.readValue(jsonReader);
    }

    @Override // validation.ValueValidator
    public boolean validate(Object obj) {
        // Example: kind 3 falls to the default, so 360L passes and 361L or -1L fails; kind 16
        // accepts 0.5 but rejects 1.01.
        switch (this.c) {
            case 4:
            case 6:
            case 9:
            case 13:
            case 14:
                return ((Long) obj).longValue() >= 0;
            case 5:
            case 10:
            case 15:
            case 25:
            case 26:
                return ((String) obj).length() >= 1;
            case 16: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            case 17:
                // Unlike kinds 4, 6, 9, 13 and 14, zero is rejected here.
                return ((Long) obj).longValue() > 0;
            default: {
                // Any kind not listed, including a negative one, expects a Long from 0 to 360
                // inclusive.
                long value = ((Long) obj).longValue();
                return value >= 0 && value <= 360;
            }
        }
    }
}
