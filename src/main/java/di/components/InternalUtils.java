/*
 * Static helpers that build a DelegatingConform, return copies of an object array grown by two or
 * shrunk by one or two slots, read a five-bit field from an int, and throw a formatted not-null
 * error whose wording and exception type depend on a numeric code.
 */
package di.components;

import collections.ArrayCopies;

import conform.DelegatingConform;

public final class InternalUtils {
    public static DelegatingConform createProcedure() {
        // Each call creates a new instance, passing null to its constructor.
        DelegatingConform conform = new DelegatingConform(null);
        return conform;
    }

    public static final Object[] insertTwo(Object[] source, int index, Object first, Object second) {
        // The result is two slots longer; the slots at index and index + 1 are written after the
        // copies, so the two new values win over whatever the copies placed there.
        Object[] result = new Object[source.length + 2];
        ArrayCopies.copyRangeDefault(source, 0, result, index, 6);
        ArrayCopies.copyRange(source, index + 2, result, index, source.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    public static final Object[] removeTwo(int index, Object[] source) {
        // A source shorter than two elements gives a negative length and
        // NegativeArraySizeException.
        Object[] result = new Object[source.length - 2];
        ArrayCopies.copyRangeDefault(source, 0, result, index, 6);
        ArrayCopies.copyRange(source, index, result, index + 2, source.length);
        return result;
    }

    public static final Object[] removeOne(int index, Object[] source) {
        // An empty source gives length -1 and NegativeArraySizeException.
        Object[] result = new Object[source.length - 1];
        ArrayCopies.copyRangeDefault(source, 0, result, index, 6);
        ArrayCopies.copyRange(source, index, result, index + 1, source.length);
        return result;
    }

    public final static int extractBits(int value, int shift) {
        // The shift binds tighter than &, so the value is shifted first and then masked to its low
        // five bits, giving 0 to 31; for example 100 >> 0 is 100 and 100 & 31 is 4, while -1 >> 3
        // stays -1 and masks to 31.
        return value >> shift & 31;
    }

    public static void throwNullArgumentError(int platform){
        // Codes 7 and 10 describe a method returning null and need two format arguments; every
        // other code describes a null parameter and needs three.
        Object[] args = new Object[(platform == 10 || platform == 7) ? 2 : 3];
        String message = (platform == 10 || platform == 7) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        switch (platform){
            // Literals such as 01 and 07 are octal but equal their decimal values because each is
            // below 8; codes 0, 2, 17, 19 and any unlisted value fall to the default name.
            case 01:
            case 03:
            case 18:
            case 20:
                args[0] = "supertype";
                break;
            case 04:
                args[0] = "typeCheckingProcedureCallbacks";
                break;
            case 05:
                args[0] = "parameter";
                break;
            case 06:
                args[0] = "argument";
                break;
            case 07:
            case 10:
                args[0] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure";
                break;
            case 8:
            case 23:
                args[0] = "parameter";
                break;
            case 9:
                args[0] = "argument";
                break;
            case 11:
                args[0] = "type1";
                break;
            case 12:
                args[0] = "type2";
                break;
            case 13:
                args[0] = "typeParameter";
                break;
            case 14:
                args[0] = "typeArgument";
                break;
            case 15:
                args[0] = "typeParameterVariance";
                break;
            case 16:
                args[0] = "typeArgumentVariance";
                break;
            case 21:
                args[0] = "subtypeArgumentProjection";
                break;
            case 22:
                args[0] = "supertypeArgumentProjection";
                break;
            default:
                args[0] = "subtype";
                break;
        }

        switch (platform){
            case 7:
                args[1] = "getOutType";
                break;
            case 10:
                args[1] = "getInType";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure";
                break;
        }

        switch (platform) {
            case 05:
            case 06:
                args[2] = "getOutType";
                break;
            case 8:
            case 9:
                args[2] = "getInType";
                break;
            // Nothing is written because the array has only two slots for these codes.
            case 10:
            case 07:
                break;
            case 11:
            case 12:
                args[2] = "equalTypes";
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                args[2] = "getEffectiveProjectionKind";
                break;
            case 17:
            case 18:
                args[2] = "isSubtypeOf";
                break;
            case 19:
            case 20:
                args[2] = "checkSubtypeForTheSameConstructor";
                break;
            case 21:
            case 22:
            case 23:
                args[2] = "capture";
                break;
            default:
                args[2] = "findCorrespondingSupertype";
                break;
        }

        // For example code 11 yields "Argument for @NotNull parameter 'type1' of
        // kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure.equalTypes must not
        // be null".
        String msg = String.format(message,args);

        // The method never returns: codes 7 and 10 throw IllegalStateException and all others
        // throw IllegalArgumentException.
        throw platform == 7 || platform == 10? new IllegalStateException(msg) : new IllegalArgumentException(msg);
    }
}
