package app.filters

import p2.q_2
import p2.u_2

/**
 * Orders semantics nodes by their float value stored under [u_2.o], treating a missing value as 0.
 */
internal val WeightComparator: (q_2, q_2) -> Int
	get() = { a, b ->
		val aw = a.d.e(u_2.o, { 0.0F })
		val bw = b.d.e(u_2.o, { 0.0F })
		aw compareTo bw
	}
