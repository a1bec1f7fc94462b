package com.pelnoza.pos.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers for rupiah amounts: a display formatter and the list of note values.
 */
public class Tools {

    // "47500.0" gives "Rp 47.500"
    public static String rupiah(String value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        // The pattern drops fractions with half-even rounding, so "1500.5" gives Rp 1.500 and
        // "1501.5" gives Rp 1.502; text that is not a number throws.
        return "Rp " + new DecimalFormat("#,##0", symbols).format(Double.parseDouble(value));
    }

    // The rupiah notes, ascending
    public static List<Float> pecahan() {
        return Arrays.asList(1000f, 2000f, 5000f, 10000f, 20000f, 50000f, 100000f);
    }
}
