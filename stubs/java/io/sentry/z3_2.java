// Stand-in for Sentry's tracer (a transaction).
package io.sentry;

public class z3_2 implements n0_2 {
}
