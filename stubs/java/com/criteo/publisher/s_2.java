// Stand-in for a Criteo SDK internal class (obfuscated name): the dependency provider whose
// factories the app's merged callbacks call. Nothing is built here, so each factory gives null.
package com.criteo.publisher;

/**
 * Unlike Criteo's provider, which builds the dependency each factory names, every method here
 * returns null, so a caller that dereferences the result gets a NullPointerException.
 */
public class s_2 {
    public static Object A1(s_2 provider) {
        return null;
    }

    public static Object B1(s_2 provider) {
        return null;
    }

    public static Object C1(s_2 provider) {
        return null;
    }

    public static Object D1(s_2 provider) {
        return null;
    }

    public static Object G1(s_2 provider) {
        return null;
    }

    public static Object H1(s_2 provider) {
        return null;
    }

    public static Object I1(s_2 provider) {
        return null;
    }

    public static Object J1(s_2 provider) {
        return null;
    }

    public static Object L1(s_2 provider) {
        return null;
    }

    public static Object M1(s_2 provider) {
        return null;
    }

    public static Object O1(s_2 provider) {
        return null;
    }

    public static Object R1(s_2 provider) {
        return null;
    }

    public static Object a(s_2 provider) {
        return null;
    }

    public static Object b(s_2 provider) {
        return null;
    }

    public static Object c(s_2 provider) {
        return null;
    }

    public static Object d(s_2 provider) {
        return null;
    }

    public static Object e(s_2 provider) {
        return null;
    }

    public static Object g(s_2 provider) {
        return null;
    }

    public static Object h(s_2 provider) {
        return null;
    }

    public static Object k(s_2 provider) {
        return null;
    }

    public static Object p1(s_2 provider) {
        return null;
    }

    public static Object r1(s_2 provider) {
        return null;
    }

    public static Object s1(s_2 provider) {
        return null;
    }

    public static Object t1(s_2 provider) {
        return null;
    }

    public static Object v1(s_2 provider) {
        return null;
    }

    public static Object x1(s_2 provider) {
        return null;
    }

    public static Object y1(s_2 provider) {
        return null;
    }

    public interface a_2 {
        Object a_6();
    }
}
