/*
 * Builds a w0_2 set for an index. Indices 66 to 70 come only from range strings in a table indexed
 * from 65. Indices 65 and 71, where 71 spans 65 to 70, also go through the scan, as do indices
 * outside 65..71. The scan walks every code point in the ranges of f_2.a(script) and passes each
 * run that passes the f1_2.h.b[script] check to result.N as start and end.
 */
package icu;

import com.ibm.icu.impl.f1_2;
import com.ibm.icu.impl.f_2;
import com.ibm.icu.impl.j_2;
import com.ibm.icu.text.w0_2;
import com.ibm.icu.util.e_2;

public final class ScriptSetFactory {
    /**
     * 75 slots, matching the 0..74 range of indices accepted by the scan check.
     */
    public static final w0_2[] scriptSetCache = new w0_2[75];

    public static w0_2 buildScriptSet(int script) {
        int start;
        int end;
        w0_2 result = new w0_2();
        if (65 <= script && script <= 71) {
            j_2 bdp = j_2.d;
            bdp.getClass();
            if (65 <= script && script <= 71) {
                if (script == 71) {
                    start = 65;
                    end = 70;
                } else {
                    start = script;
                    end = script;
                }
                int c = start;
                while (true) {
                    if (c <= end) {
                        String s = bdp.b[c - 65];
                        if (s != null) {
                            e_2.b_2 ranges = new e_2(0, s).iterator();
                            while (ranges.hasNext()) {
                                result.P(ranges.next().a);
                            }
                        }
                        c++;
                    } else {
                        break;
                    }
                }
            }
            // For 66 to 70 the table ranges are the whole result.
            if (script != 65 && script != 71) {
                result.r0();
                return result;
            }
        }
        w0_2 notAss = f_2.a(script);
        int n = notAss.c / 2;
        // limit holds the start of the run being collected, or -1 when none is open; a run is not
        // closed at a range boundary.
        int limit = -1;
        for (int i = 0; i < n; i++) {
            int end2 = notAss.s0(i);
            int start2 = notAss.t0(i);
            for (int c2 = start2; c2 <= end2; c2++) {
                // For an index outside 0..74 the check is false, so no run ever opens.
                if (script >= 0 && script < 75 && f1_2.h.b[script].a(c2)) {
                    if (limit < 0) {
                        limit = c2;
                    }
                } else if (limit >= 0) {
                    // A run ends just before the first code point that fails the check.
                    result.N(limit, c2 - 1);
                    limit = -1;
                }
            }
        }
        if (limit >= 0) {
            // A run still open after the last range is closed at 1114111, the highest Unicode code
            // point.
            result.N(limit, 1114111);
        }
        result.r0();
        return result;
    }
}
