/*
 * Static helpers that share no state: packing two floats into one long, a composable that renders
 * content through a host, UTF-16 surrogate arithmetic, closing the response body of a non-OK
 * response, halving a packed size, building a path string such as $.name[0], and a depth-first
 * search of semantics nodes. Each method reads only its arguments and the types it calls, so the
 * methods can be called in any order.
 */
package com.ibm.icu.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a_2;

import node.NodeCoordinator;

import java.util.List;

import kotlin.jvm.functions.Function2;

import network.RequestResult;
import network.ResponseType;

import traversal.SemanticsNodeConsumer;
import traversal.SemanticsNodeInfo;

import recompose.RecomposeScope;

import errors.ThrowHelper;

import geometry.Rect2;
import geometry.RectKt;

import debug.DebugLogger;

import content.ContentLambda;
import content.ContentState;
import content.ContentUpdateLambda;

import host.ContentHost;

import composable.ComposableLambda;

import layout.LayoutCoordinatesKt;

import okhttp3.Response;
import okhttp3.ResponseBody;

import semantics.AccessibilityAction;
import semantics.SemanticsActions;
import semantics.SemanticsConfiguration;
import semantics.SemanticsConfigurationKt;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;

import collection.MutableVector;

public final class v0_2 {
    public static final long a(float f, float f2) {
        // The raw bits of f fill the high 32 bits and those of f2 the low 32. The mask stops a
        // negative f2 from sign-extending over the high half, so a(1f, 2f) gives
        // 0x3F80000040000000.
        return ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    public static final void b(ContentState contentState, Object contentHost, int i, Object obj, Composer composer, int changed) {
        int flags;
        // Each parameter has a two-bit field in changed (masks 6, 48, 384 and 3072). When the
        // caller left a field at zero, it is filled with the "changed" bit (4, 32, 256, 2048) or
        // the "same" bit (2, 16, 128, 1024), based on the composer's comparison.
        a_2 startedComposer = composer.u(1439843069);
        // Record for each parameter whether it changed since the last composition
        if ((changed & 6) == 0) {
            flags = (startedComposer.n(contentState) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int allFlags = flags;
        if ((changed & 48) == 0) {
            allFlags |= startedComposer.n(contentHost) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            allFlags |= startedComposer.r(i) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            allFlags |= startedComposer.n(obj) ? 2048 : 1024;
        }
        // 1171 is the four "changed" bits plus bit 0. The masked value equals 1170 only when all
        // four parameters are marked the same and bit 0 is clear. Rendering is skipped only in
        // that case, and only when startedComposer.b() is also true.
        if ((allFlags & 1171) != 1170 || !startedComposer.b()) {
            ((ContentHost) contentHost).render(obj, ComposableLambda.remember(980966366, startedComposer, new ContentLambda(contentState, i, obj)), startedComposer, 48);
        } else {
            startedComposer.j();
        }
        // The scope keeps a lambda with the original arguments and changed value, so a later
        // recomposition can call this method again with the same inputs.
        RecomposeScope scope = startedComposer.X();
        if (scope != null) {
            scope.block = new ContentUpdateLambda(contentState, contentHost, i, obj, changed);
        }
    }

    // Returns the code point at index i, joining a surrogate there with its partner next to it
    public static int c(int i, String str) {
        int charAt = str.charAt(i);
        // Values 55296–57343 are the surrogate range 0xD800–0xDFFF. Any other char is already a
        // whole code point.
        if (charAt < 55296 || charAt > 57343) {
            return charAt;
        }
        if (charAt <= 56319) {
            i++;
            if (str.length() != i) {
                char charAt2 = str.charAt(i);
                return (charAt2 < '\udc00' || charAt2 > 57343) ? charAt : Character.toCodePoint((char) charAt, charAt2);
            }
        } else if (i - 1 >= 0) {
            char charAt3 = str.charAt(i - 1);
            return (charAt3 < 55296 || charAt3 > 56319) ? charAt : Character.toCodePoint(charAt3, (char) charAt);
        }
        return charAt;
    }

    public static void d(Response httpResponse, RequestResult requestResult) {
        // Closing happens only for a non-null response whose result type is not OK_HTTP_RESPONSE.
        // Any exception from close is ignored.
        if (requestResult.responseType != ResponseType.OK_HTTP_RESPONSE && httpResponse != null) {
            ResponseBody responseBody = httpResponse.body();
            if (responseBody == null || responseBody.source() == null) {
                return;
            }
            try {
                responseBody.source().close();
            } catch (Exception ignored) {
            }
        }
    }

    public static final long e(long packedSize) {
        // 9205357640488583168L packs two NaN halves and marks an unspecified value
        if (packedSize != 9205357640488583168L) {
            // Both halves are unpacked as floats and halved, then packed again. For example, 100f
            // and 50f become 50f and 25f.
            return com.vungle.warren.utility.h_2.a(Float.intBitsToFloat((int) (packedSize >> 32)) / 2.0f, Float.intBitsToFloat((int) (packedSize & 4294967295L)) / 2.0f);
        }
        ThrowHelper.fail();
        throw null;
    }

    public static int f(int i) {
        // Gives the number of UTF-16 units a code point needs, for example 2 for 0x1F600.
        return i >= 65536 ? 2 : 1;
    }

    public static int g(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    public static char h(int i) {
        // 55232 is 0xD800 minus 64, which takes away the 0x10000 offset after the shift. For
        // 0x1F600, 125 + 55232 gives 0xD83D. Code points below 65536 give 0.
        return i >= 65536 ? (char) ((i >> 10) + 55232) : (char) 0;
    }

    // Builds a path such as $.name[0] from the given nesting kinds, indices and names
    public static String i(int i, int[] iArr, int[] iArr2, String[] strArr) {
        // Only the first i entries are read, so all three arrays need at least i elements. Kinds 1
        // and 2 both add [index]. Kinds 3 to 5 add a dot and the name, or a bare dot when the name
        // is null. Other kinds add nothing. For example, kinds {3,1}, names {"items",null} and
        // indices {0,2} give "$.items[2]".
        StringBuilder sb = new StringBuilder("$");
        for (int i2 = 0; i2 < i; i2++) {
            int kind = iArr[i2];
            if (kind != 1) {
                if (kind != 2) {
                    if (kind == 3 || kind == 4 || kind == 5) {
                        sb.append('.');
                        String str = strArr[i2];
                        if (str != null) {
                            sb.append(str);
                        }
                    }
                } else {
                    sb.append('[');
                    sb.append(iArr2[i2]);
                    sb.append(']');
                }
            } else {
                sb.append('[');
                sb.append(iArr2[i2]);
                sb.append(']');
            }
        }
        return sb.toString();
    }

    public static char j(int i) {
        // The low 10 bits are added to 0xDC00, so 0x1F600 gives 0xDE00. A BMP value is returned
        // unchanged.
        return i >= 65536 ? (char) ((i & 1023) + 56320) : (char) i;
    }

    public static boolean k(int i) {
        // Clearing the low 10 bits leaves 0xD800 exactly for the high surrogates 0xD800–0xDBFF.
        return (i & ~1023) == 55296;
    }

    public static boolean l(int i) {
        return (i & ~1023) == 56320;
    }

    public static String m(int i) {
        // 1114111 is 0x10FFFF, the largest code point.
        if (i >= 0 && i <= 1114111) {
            return i < 65536 ? String.valueOf((char) i) : "" + h(i) + j(i);
        }
        throw new IllegalArgumentException("Illegal codepoint");
    }

    public static final void n(SemanticsNode semanticsNode, int i, SemanticsNodeConsumer semanticsNodeConsumer) {
        // The vector is used as a stack, and the last element is taken first, so the walk is
        // depth-first.
        MutableVector mutableVector = new MutableVector(new SemanticsNode[16]);
        List<SemanticsNode> list = semanticsNode.getChildren(false, false, false);
        loop0: while (true) {
            mutableVector.addAll(mutableVector.size, list);
            while (mutableVector.isNotEmpty()) {
                SemanticsNode semanticsNode2 = (SemanticsNode) mutableVector.removeAt(mutableVector.size - 1);
                NodeCoordinator coordinator = semanticsNode2.findCoordinator();
                // Transparent nodes are dropped, and so are disabled or hidden ones; their
                // descendants are not visited. A null coordinator passes this check but then
                // throws below.
                if (coordinator != null ? !coordinator.isTransparent() : true) {
                    SemanticsConfiguration semanticsConfiguration = semanticsNode2.config;
                    if (!semanticsConfiguration.props.containsKey(SemanticsProperties.disabledKey) && !semanticsConfiguration.props.containsKey(SemanticsProperties.hiddenKey)) {
                        NodeCoordinator boundsCoordinator = semanticsNode2.findCoordinator();
                        if (boundsCoordinator == null) {
                            DebugLogger.throwIllegalState("Expected semantics node to have a coordinator.");
                            throw null;
                        }
                        Rect2 rect = RectKt.toRect(LayoutCoordinatesKt.boundsInRoot(boundsCoordinator));
                        // Nodes with empty bounds in root are skipped along with their subtree.
                        if (rect.left < rect.right && rect.top < rect.bottom) {
                            Function2 function2 = SemanticsConfigurationKt.getOrNull(semanticsConfiguration, SemanticsActions.customActionsKey);
                            AccessibilityAction accessibilityAction = SemanticsConfigurationKt.getOrNull(semanticsConfiguration, SemanticsProperties.dismissKey);
                            if (function2 != null && accessibilityAction != null && ((Number) accessibilityAction.action.invoke()).floatValue() > 0.0f) {
                                // Report the node and search its own subtree separately
                                int i2 = i + 1;
                                semanticsNodeConsumer.invoke(new SemanticsNodeInfo(semanticsNode2, i2, rect, boundsCoordinator));
                                n(semanticsNode2, i2, semanticsNodeConsumer);
                                continue;
                            }
                            // A node that does not match gets its children pushed in place of
                            // itself. Its descendants keep depth i, so depth counts only reported
                            // ancestors.
                            list = semanticsNode2.getChildren(false, false, false);
                            continue loop0;
                        }
                    }
                }
            }
            return;
        }
    }
}
