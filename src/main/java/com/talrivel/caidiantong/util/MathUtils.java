/*
 * Adds two doubles through their decimal strings and rounds half up, so add(1.005, 0, 2) gives
 * 1.01.
 */
package com.talrivel.caidiantong.util;

import java.math.BigDecimal;

public class MathUtils {
    public static double add(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2)))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
