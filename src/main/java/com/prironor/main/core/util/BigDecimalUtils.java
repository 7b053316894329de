package com.prironor.main.core.util;

import java.math.BigDecimal;

/**
 * 金额精确计算
 */
public class BigDecimalUtils {

    /**
     * Exact sum of the amounts given as number texts, returned as plain text.
     */
    public static String add(String... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String value : values) {
            sum = sum.add(new BigDecimal(value));
        }
        return sum.toPlainString();
    }

    /**
     * Exact sum of two amounts, e.g. 0.1 + 0.2 gives 0.3.
     */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Exact product of two numbers, e.g. 0.035 x 100 gives 3.5.
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Quotient of two numbers rounded half up to scale decimals, e.g. 1500 / 1000 to 3 gives 1.5.
     */
    public static double div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
