/*
 * Appends the encoded values of one route argument to a shared RouteBuilder, either as a path
 * segment or as query pairs. buildRoute calls it once per descriptor element, in index order.
 */
package app.navigation.route

import kotlin.Unit

import y5.w_2

class PathQueryAppender(
    val arguments: Map<String, List<String>>,
    val builder: RouteBuilder<Any>
) : (Int, String, w_2) -> Unit {

    override fun invoke(i: Int, argName: String, navType: w_2) {
        // Throws NullPointerException if the encoded map has no entry for this name.
        val args = arguments[argName]!!

        // Collection types and optional elements go to the query, everything else to the path
        val location = if (navType !is y5.b_2 && !builder.serializer.descriptor.i(i)) {
            RouteBuilder.ParamLocation.PATH
        } else {
            RouteBuilder.ParamLocation.QUERY
        }

        when (location) {
            RouteBuilder.ParamLocation.PATH -> {
                // For example, a path argument encoded as two values fails with
                // IllegalArgumentException.
                require(args.size == 1) {
                    "Expected one value for argument $argName, found ${args.size}values instead."
                }

                val arg = args.first()
                builder.path = "${builder.path}/${arg}"
            }
            RouteBuilder.ParamLocation.QUERY -> {
                for (arg in args) {
                    // For example, an empty query and "ids" with values a and b yield
                    // "?ids=a&ids=b". An empty list appends nothing.
                    val prefix = if (builder.query.isEmpty()) "?" else "&"
                    builder.query = builder.query + "$prefix$argName=$arg"
                }
            }
        }
    }
}
