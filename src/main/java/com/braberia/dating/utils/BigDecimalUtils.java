package com.braberia.dating.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numbers given as strings, e.g. prices in cents.
 */
public class BigDecimalUtils {

    /**
     * v1 divided by v2, rounded half up to two decimals: ("1990", "100") gives "19.90", ("0",
     * "100") gives "0.00".
     */
    public static String BDDivide(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1.trim());
        BigDecimal b2 = new BigDecimal(v2.trim());
        return b1.divide(b2, 2, RoundingMode.HALF_UP).toPlainString();
    }
}
