/*
 * Has the same structure as d_2 in package e.b, but validate maps kinds to different checks. Kind
 * 6 there tests a non-negative Long, while here it tests a Double between 0 and 1. The fallback
 * here expects a Double above zero instead of a Long up to 360. The list check still only requires
 * one or more elements.
 */
package com.applovin.exoplayer2.e.c;

import android.net.Uri;
import android.util.JsonReader;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

import java.util.List;
import java.util.Map;

import json.JsonParsing;
import validation.ListValidator;
import validation.ValueValidator;

/**
 * One instance may act as extractor factory, JSON parser or validator; only validate depends on c.
 */
public final class f_2 implements l_2, JsonParsing.Parser, ListValidator, ValueValidator {
    // Selects which validation variant this instance performs.
    public final int c;

    public f_2(int kind) {
        this.c = kind;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public h_2[] createExtractors() {
        return b_2.e();
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override // validation.ListValidator
    public boolean isValid(List params) {
        // Every list variant requires at least one element.
        return params.size() >= 1;
    }

    @Override // json.JsonParsing.Parser
    public Object a(JsonReader jsonReader) {
        return JsonParsing.readValue(jsonReader);
    }

    @Override // validation.ValueValidator
    public boolean validate(Object obj) {
        switch (this.c) {
            case 2:
                // A length above zero is the same test as the at-least-one check used for kinds
                // 14, 23 and 25.
                return ((String) obj).length() > 0;
            case 3:
            case 5:
            case 11:
            case 15:
            case 16:
                return ((Long) obj).longValue() >= 0;
            case 6: {
                double value = ((Double) obj).doubleValue();
                return value >= 0.0d && value <= 1.0d;
            }
            case 14:
            case 23:
            case 25:
                return ((String) obj).length() >= 1;
            case 27: {
                long value = ((Long) obj).longValue();
                return value >= 0 && value <= 360;
            }
            default:
                // Example: kind 1 accepts 0.01 but rejects 0.0, and passing a Long here throws
                // ClassCastException.
                return ((Double) obj).doubleValue() > 0.0d;
        }
    }
}
