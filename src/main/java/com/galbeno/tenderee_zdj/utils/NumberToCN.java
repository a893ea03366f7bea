/*
 * Turns an amount into uppercase Chinese money form in three steps. It first rounds to whole fen,
 * then spells the yuan part digit by digit with place and section units, then adds jiao and fen.
 */
package com.galbeno.tenderee_zdj.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转人民币大写，如 1234.5 -> 壹仟贰佰叁拾肆元伍角，125000 -> 壹拾贰万伍仟元整
 */
public class NumberToCN {
    private static final String[] NUMS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public static String number2CNMontrayUnit(BigDecimal money) {
        // HALF_UP at two places, then shifting right, gives whole fen: 12.345 becomes 12.35 and
        // then 1235, so jiao is 3 and cent is 5.
        BigDecimal fen = money.setScale(2, RoundingMode.HALF_UP).movePointRight(2);
        StringBuilder sb = new StringBuilder();
        if (fen.signum() < 0) {
            sb.append("负");
            fen = fen.negate();
        }
        String integer = fen.divideToIntegralValue(BigDecimal.valueOf(100)).toBigInteger().toString();
        int jiao = fen.remainder(BigDecimal.valueOf(100)).intValue() / 10;
        int cent = fen.remainder(BigDecimal.valueOf(10)).intValue();
        boolean hasInteger = !"0".equals(integer);
        if (hasInteger) {
            boolean zero = false;
            boolean sectionHasDigit = false;
            int len = integer.length();
            for (int i = 0; i < len; i++) {
                // pos counts places from the right, so pos % 4 picks the place unit and pos / 4
                // the section. SECTIONS has four entries, which covers integer parts of up to 16
                // digits.
                int pos = len - 1 - i;
                int d = integer.charAt(i) - '0';
                if (d == 0) {
                    zero = true;
                } else {
                    // A run of zeros becomes one 零 only when a nonzero digit follows, so 1005
                    // reads 壹仟零伍元 and trailing zeros write nothing.
                    if (zero) sb.append(NUMS[0]);
                    sb.append(NUMS[d]).append(UNITS[pos % 4]);
                    zero = false;
                    sectionHasDigit = true;
                }
                if (pos % 4 == 0) {
                    // A section word is written only if its group of four had a nonzero digit, so
                    // 100000000 gives 壹亿 with no 万.
                    if (sectionHasDigit) sb.append(SECTIONS[pos / 4]);
                    sectionHasDigit = false;
                }
            }
            sb.append("元");
        }
        if (jiao == 0 && cent == 0) {
            if (!hasInteger) sb.append("零元");
            return sb.append("整").toString();
        }
        if (jiao != 0) {
            sb.append(NUMS[jiao]).append("角");
        } else if (hasInteger) {
            // With yuan but no jiao, 零 bridges to the fen: 1.05 gives 壹元零伍分, while 0.05 gives just
            // 伍分.
            sb.append(NUMS[0]);
        }
        if (cent != 0) sb.append(NUMS[cent]).append("分");
        return sb.toString();
    }
}
