package com.zenratia.backuprestore.utility;

import java.util.Random;

/**
 * Hands out colours picked at random from a small fixed palette.
 */
public class RandomColorsUtility {

    private static final int[] COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB,
            0xFF64B5F6, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F
    };

    private final Random random = new Random();

    public int getColor() {
        return COLORS[random.nextInt(COLORS.length)];
    }
}
