package app.filters

import i2.e0_2
import p2.u_2

/**
 * True when the node has a semantics configuration whose `c` flag is set and which contains
 * the key [u_2.y].
 */
internal val HasKeyPredicate: (e0_2) -> Boolean
	get() = { node: e0_2 ->
		val semans = node.s()
		val hasKey = semans?.c == true && semans.b.containsKey(u_2.y)
		hasKey
	}
