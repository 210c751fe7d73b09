/*
 * Gives static helpers for two jobs: lock-free updates of a requested amount held in an
 * AtomicLong, where Long.MAX_VALUE stands for unbounded, and element-wise comparison and
 * conversion of short and byte arrays in one, two and three dimensions. The short-to-byte
 * conversions keep only the low 8 bits, and the byte-to-short conversions read each byte as
 * unsigned 0..255, so a short in 0..255 survives a round trip.
 */
package app.arrays;

import injection.InjectionTarget;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import text.StringHelpers;

public final class NumericArrays implements dagger.android.AndroidInjector {
    // Adds n to the requested amount; an overflowing sum is capped at Long.MAX_VALUE.
    public static void addCapped(AtomicLong requested, long n) {
        long current;
        long next;
        // Compare-and-set retry loop: if another thread changes the value between get and
        // compareAndSet, the sum is recomputed from the fresh value.
        do {
            current = requested.get();
            next = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return;
            }
            long sum = current + n;
            // A negative sum means the long addition wrapped, so next keeps Long.MAX_VALUE; for
            // example MAX_VALUE - 1 plus 5 wraps negative and MAX_VALUE is stored.
            if (sum >= 0L) {
                next = sum;
            }
        } while (!requested.compareAndSet(current, next));
    }

    // Subtracts n from the requested amount; Long.MAX_VALUE means unbounded and is left alone.
    public static void subtractCapped(AtomicLong requested, long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            next = current - n;
            // Producing more than was requested is reported to RxJavaPlugins and the amount is
            // clamped to 0; for example 3 minus 5 gives -2, which is reported and then stored as
            // 0. A failed compareAndSet repeats the loop and may report again.
            if (next < 0L) {
                RxJavaPlugins.onError(new IllegalStateException(StringHelpers.appendLong(next, "More produced than requested: ")));
                next = 0L;
            }
        } while (!requested.compareAndSet(current, next));
    }

    public static boolean equalShortArrays(short[] firstArray, short[] secondArray) {
        if (firstArray.length != secondArray.length) {
            return false;
        }

        boolean result = true;
        // Uses a non-short-circuit AND, so every element is compared even after a mismatch; a null
        // array throws NullPointerException at the length check.
        for (int i = firstArray.length - 1; i >= 0; i--) {
            result &= firstArray[i] == secondArray[i];
        }
        return result;
    }

    public static boolean equalShortMatrices(short[][] firstMatrix, short[][] secondMatrix) {
        if (firstMatrix.length != secondMatrix.length) {
            return false;
        }

        boolean result = true;
        for (int i = firstMatrix.length - 1; i >= 0; i--) {
            // Rows are compared by equalShortArrays, so rows of differing lengths make the result
            // false.
            result &= equalShortArrays(firstMatrix[i], secondMatrix[i]);
        }
        return result;
    }

    public static byte[] toByteArray(short[] shortArr) {
        byte[] b = new byte[shortArr.length];
        for (int index = 0; index < shortArr.length; index++) {
            // The narrowing cast keeps the low 8 bits: 200 becomes -56 and 300 becomes 44.
            b[index] = (byte) shortArr[index];
        }
        return b;
    }

    public static short[] toShortArray(byte[] byteArray) {
        short[] s = new short[byteArray.length];
        for (int index = 0; index < byteArray.length; index++) {
            // Masking with 0xFF reads the byte as unsigned, so -56 becomes 200.
            s[index] = (short) (byteArray[index] & 0x00FF);
        }
        return s;
    }

    public static byte[][] toByteMatrix(short[][] shortArr) {
        // Every row is assumed to have the first row's length; an empty outer array throws
        // ArrayIndexOutOfBoundsException at shortArr[0].
        byte[][] b = new byte[shortArr.length][shortArr[0].length];
        for (int row = 0; row < shortArr.length; row++) {
            for (int col = 0; col < shortArr[0].length; col++) {
                b[row][col] = (byte) shortArr[row][col];
            }
        }
        return b;
    }

    public static short[][] toShortMatrix(byte[][] byteMatrix) {
        short[][] s = new short[byteMatrix.length][byteMatrix[0].length];
        for (int row = 0; row < byteMatrix.length; row++) {
            for (int col = 0; col < byteMatrix[0].length; col++) {
                s[row][col] = (short) (byteMatrix[row][col] & 0x00FF);
            }
        }
        return s;
    }

    public static byte[][][] toByteCube(short[][][] shortCube) {
        byte[][][] b = new byte[shortCube.length][shortCube[0].length][shortCube[0][0].length];
        for (int dim1 = 0; dim1 < shortCube.length; dim1++) {
            for (int dim2 = 0; dim2 < shortCube[0].length; dim2++) {
                for (int dim3 = 0; dim3 < shortCube[0][0].length; dim3++) {
                    b[dim1][dim2][dim3] = (byte) shortCube[dim1][dim2][dim3];
                }
            }
        }
        return b;
    }

    public static short[][][] toShortCube(byte[][][] byteCube) {
        short[][][] s = new short[byteCube.length][byteCube[0].length][byteCube[0][0].length];
        for (int dim1 = 0; dim1 < byteCube.length; dim1++) {
            for (int dim2 = 0; dim2 < byteCube[0].length; dim2++) {
                for (int dim3 = 0; dim3 < byteCube[0][0].length; dim3++) {
                    s[dim1][dim2][dim3] = (short) (byteCube[dim1][dim2][dim3] & 0x00FF);
                }
            }
        }
        return s;
    }

    public static boolean equalInts(int a, int b) {
        return a == b;
    }

    public static boolean equalIntsAlt(int a, int b) {
        return a == b;
    }

    @Override
    public void inject(Object o) {
        InjectionTarget target = (InjectionTarget) o;
    }
}
