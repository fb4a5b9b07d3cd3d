// Stand-in for DivKit's DivPivot: its converter turns a percentage into a fraction.
package model;

import convert.Converter;

public final class Pivot {
    public static final class Defaults {
        public static final Converter CONVERTER = value -> Double.parseDouble(String.valueOf(value)) / 100.0;
    }
}
