/*
 * Static character-property queries over ICU data: digit values, case folding, locale case codes,
 * binary properties, property-value lookup and locale-aware case mapping of strings. languageCode
 * chooses the code that mapCaseWithLocale passes to the case mapper. A value outside a known range
 * generally yields -1, 0 or an exception rather than a guess.
 */
package icu;

import com.ibm.icu.impl.IllegalIcuArgumentException;
import com.ibm.icu.impl.c1_2;
import com.ibm.icu.impl.d_2;
import com.ibm.icu.impl.f1_2;
import com.ibm.icu.impl.h1_2;
import com.ibm.icu.impl.z0_2;
import com.ibm.icu.text.t_2;
import com.ibm.icu.util.ICUUncheckedIOException;
import com.ibm.icu.util.h0_2;

import java.io.IOException;

public final class CharacterProperties {
    public static int digitValue(int c) {
        int value = decimalDigitValue(c);
        int i;
        if (value < 0) {
            // Letters get values from 10 up: 'B' gives 66 + 10 - 65 = 11, and fullwidth A (65313)
            // gives 65313 - 65303 = 10.
            i = c + 10;
            if (c <= 122 || 65313 <= c) {
                int i2 = 65;
                if (65 > c || ((c > 90 && 97 > c) || c > 65370 || (65338 < c && 65345 > c))) {
                    i = -1;
                } else if (c <= 122) {
                    if (c > 90) {
                        i2 = 97;
                    }
                    i -= i2;
                } else {
                    i2 = c <= 65338 ? 65303 : 65335;
                    i = c - i2;
                }
            } else {
                i = -1;
            }
        } else {
            i = value;
        }
        // Every letter value is 10 or more, so the result is always a decimal digit 0..9 or -1.
        if (i >= 10) {
            return -1;
        }
        return i;
    }

    public static int decimalDigitValue(int c) {
        // The property field above bit 6, minus 1: a field of 0 gives -1, and fields over 10 also
        // end as -1.
        int v = (f1_2.h.a.c(c) >> 6) - 1;
        if (v > 9) {
            return -1;
        }
        return v;
    }

    /**
     * Characters without an exception entry either stay the same or shift by a delta held in
     * props. The others read flags and value slots from the exception string at props >> 4.
     */
    public static int applyCaseFolding(int c, int options) {
        int c2 = c;
        c1_2 data = c1_2.f;
        int props = data.c.c(c);
        int num = 0;
        if (!c1_2.g(props)) {
            if (!c1_2.f(props)) {
                return c2;
            }
            // Casting to short keeps the low 16 bits as a signed value, so the shifted delta can
            // be negative.
            return c2 + (((short) props) >> 7);
        }
        int idx = props >> 4;
        String str = data.b;
        int i = idx + 1;
        char excOrUnfold = str.charAt(idx);
        if ((32768 & excOrUnfold) != 0) {
            if ((options & 7) == 0) {
                if (c2 == 73) {
                    return 105;
                }
                if (c2 == 304) {
                    return c2;
                }
            } else {
                if (c2 == 73) {
                    return 305;
                }
                if (c2 == 304) {
                    return 105;
                }
            }
        }
        // Bit 9 set means the character folds to itself.
        if ((excOrUnfold & 512) != 0) {
            return c2;
        }
        // Unless slot 4 is present along with the props flag, the result comes from slot 1 if
        // present, else slot 0, else c unchanged.
        if (!c1_2.e(excOrUnfold, 4) || !c1_2.f(props)) {
            if (c1_2.e(excOrUnfold, 1)) {
                num = 1;
            } else if (!c1_2.e(excOrUnfold, 0)) {
                return c2;
            }
            return data.c(excOrUnfold, num, i);
        }
        int delta = data.c(excOrUnfold, 4, i);
        // Bit 10 chooses subtraction of the slot-4 delta instead of addition.
        if ((excOrUnfold & 1024) != 0) {
            return c2 - delta;
        }
        return c2 + delta;
    }

    /**
     * Maps a locale's base language to a small code, accepting two- or three-letter forms. tr/az
     * give 2, lt gives 3, el gives 4, nl gives 5, hy gives 6, and anything else gives 1. A null
     * locale is replaced by h0_2.j().
     */
    public static int languageCode(h0_2 locale) {
        if (locale == null) {
            locale = h0_2.j();
        }
        byte[] sbLocales = c1_2.d;
        String baseLanguage = locale.e().a;
        if (baseLanguage.length() == 2) {
            // A two-letter code whose first letter comes after 't', such as "zh", returns 1 at
            // once.
            if (baseLanguage.equals("en") || baseLanguage.charAt(0) > 't') {
                return 1;
            }
            if (baseLanguage.equals("tr") || baseLanguage.equals("az")) {
                return 2;
            }
            if (!baseLanguage.equals("el")) {
                if (baseLanguage.equals("lt")) {
                    return 3;
                }
                if (baseLanguage.equals("nl")) {
                    return 5;
                }
                return baseLanguage.equals("hy") ? 6 : 1;
            }
        } else if (baseLanguage.length() != 3) {
            return 1;
        } else {
            if (baseLanguage.equals("tur") || baseLanguage.equals("aze")) {
                return 2;
            }
            if (!baseLanguage.equals("ell")) {
                if (baseLanguage.equals("lit")) {
                    return 3;
                }
                if (baseLanguage.equals("nld")) {
                    return 5;
                }
                return baseLanguage.equals("hye") ? 6 : 1;
            }
        }
        // Reached only for "el" or "ell".
        return 4;
    }

    /**
     * For 0..74 returns 1 or 0, and for 4096..4120 the entry's own value. For 8192 it returns a
     * one-bit mask, 1 shifted by the lookup result. Negatives, 75..4095 and all other values give
     * 0.
     */
    public static int hasBinaryProperty(int c, int which) {
        f1_2 bn = f1_2.h;
        bn.getClass();
        if (which < 4096) {
            if (0 <= which && which < 75) {
                return bn.b[which].a(c) ? 1 : 0;
            }
        } else {
            if (which < 4121) {
                return bn.c[which - 4096].a(c);
            }
            if (which == 8192) {
                return 1 << bn.d(c);
            }
        }
        return 0;
    }

    public static int parsePropertyValue(int property, String valueAlias) {
        int value = h1_2.e.d(property, valueAlias);
        if (value != -1) {
            return value;
        }
        // A lookup result of -1 means the alias is unknown.
        throw new IllegalIcuArgumentException("Invalid name: " + valueAlias);
    }

    public static boolean isDecimalDigit(int c) {
        return f1_2.h.d(c) == 9;
    }

    public static String mapCaseWithLocale(h0_2 locale, String src) {
        int caseLocale = languageCode(locale);
        z0_2 csp = d_2.a;
        int srcLength = src.length();
        // Over 100 chars, the input is written straight into a builder sized to the source length.
        if (srcLength > 100) {
            StringBuilder result = new StringBuilder(srcLength);
            try {
                d_2.e(caseLocale, 0, src, 0, srcLength, null, result, null);
                return result.toString();
            } catch (IOException e) {
                throw new ICUUncheckedIOException(e);
            }
        } else if (srcLength == 0) {
            return src;
        } else {
            t_2 options = new t_2();
            StringBuilder dest = new StringBuilder();
            try {
                // For 1 to 100 chars, the three option fields are zeroed and flag 16384 is passed,
                // and the final string comes from d_2.d. A failing IOException on either path
                // becomes ICUUncheckedIOException.
                options.d = 0;
                options.c = 0;
                options.b = 0;
                d_2.e(caseLocale, 16384, src, 0, srcLength, null, dest, options);
                return d_2.d(src, dest, options);
            } catch (IOException e2) {
                throw new ICUUncheckedIOException(e2);
            }
        }
    }
}
