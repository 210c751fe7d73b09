// Stand-in for Compose UI's TextUnit packing: the unit type in the high bits, the value's raw float
// bits in the low 32.
package textunit

object TextUnitPacker {
    fun pack(unitType: Long, valueBits: Int): Long = unitType or (valueBits.toLong() and 0xFFFFFFFFL)
}
