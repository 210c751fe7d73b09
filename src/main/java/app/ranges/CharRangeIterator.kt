/*
 * Walks chars from first toward last by step, holding the next char code as an Int.
 */
package app.ranges

import kotlin.collections.CharIterator
import java.util.NoSuchElementException

class CharRangeIterator(first: Char, last: Char, val step: Int) : CharIterator() {
	val finalElement = last.toInt()
	var hasNext = if (step > 0) first <= last else first >= last
	/**
	 * For an empty range such as 'c' to 'a' with step 1, next equals finalElement, so the first
	 * nextChar throws.
	 */
	var next = if (hasNext) first.toInt() else finalElement

	override fun hasNext(): Boolean = hasNext

	override fun nextChar(): Char {
		val value = next
		if (value == finalElement) {
			if (!hasNext) throw NoSuchElementException()
			hasNext = false
		} else {
			next += step
		}
		return value.toChar()
	}
}
