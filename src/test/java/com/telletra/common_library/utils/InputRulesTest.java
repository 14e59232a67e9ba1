/*
 * Runs plain JUnit, with no Robolectric, over AppUtil's validators, feeding each one inputs at and
 * just past its limits plus a wrong character and null. It then checks that the BigDecimal-style
 * helpers give exact results that plain double arithmetic would not.
 */
package com.telletra.common_library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The input checks the login, register and password screens rest on, and the decimal math of the
 * drawing board's point scaling.
 */
public class InputRulesTest {

    @Test
    public void passwordIsSixToEighteenLettersOrDigits() {
        assertTrue(AppUtil.formatpsd("abc123"));
        // Eighteen characters is the upper bound accepted. The nineteen-character case below must
        // fail.
        assertTrue(AppUtil.formatpsd("Abcdefghij12345678"));
        assertFalse(AppUtil.formatpsd("abc12"));
        assertFalse(AppUtil.formatpsd("Abcdefghij123456789"));
        // An underscore and non-ASCII letters both fail, even at a valid length.
        assertFalse(AppUtil.formatpsd("abc_123"));
        assertFalse(AppUtil.formatpsd("密码abc123"));
        assertFalse(AppUtil.formatpsd(null));
    }

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(AppUtil.isMobileNO("13800138000"));
        // Ten and twelve digits fail, as do a leading 2 and a trailing letter.
        assertFalse(AppUtil.isMobileNO("1380013800"));
        assertFalse(AppUtil.isMobileNO("138001380001"));
        assertFalse(AppUtil.isMobileNO("23800138000"));
        assertFalse(AppUtil.isMobileNO("1380013800a"));
        assertFalse(AppUtil.isMobileNO(null));
    }

    @Test
    public void numericIsOneOrMoreDigits() {
        assertTrue(AppUtil.isNumeric("2024"));
        assertTrue(AppUtil.isNumeric("07"));
        // The empty string fails, so at least one digit is needed. Signs and decimal points are
        // not digits.
        assertFalse(AppUtil.isNumeric(""));
        assertFalse(AppUtil.isNumeric("-1"));
        assertFalse(AppUtil.isNumeric("1.2"));
        assertFalse(AppUtil.isNumeric("12a"));
        assertFalse(AppUtil.isNumeric(null));
    }

    @Test
    public void decimalMathIsExactAndDivideRoundsHalfUpToScale() {
        // A delta of 0 demands exact results. With plain doubles, 0.1 + 0.2 is
        // 0.30000000000000004.
        assertEquals(0.3, AppUtil.add("0.1", "0.2"), 0);
        assertEquals(0.3, AppUtil.multiply("0.1", "3"), 0);
        // 2 / 3 is 0.666…, which rounds half up at scale 2 to 0.67.
        assertEquals(0.67f, AppUtil.divide("2", "3", 2), 0);
        // 960 × 823 = 790080, and 790080 / 1920 = 411.5 exactly, so scale 5 adds no rounding.
        assertEquals(411.5f, AppUtil.divide("" + AppUtil.multiply("960", "823"), "1920", 5), 0);
    }
}
