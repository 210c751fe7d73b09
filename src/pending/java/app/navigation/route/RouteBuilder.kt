/*
 * Accumulates the path and query text that is appended after the descriptor's h() name.
 */
package app.navigation.route

import cv.b_2

class RouteBuilder<T>(
    val serializer: b_2<T>
) {
    val routeName: String = serializer.descriptor.h()

    var path: String = ""
    var query: String = ""

    enum class ParamLocation {
        PATH,
        QUERY
    }
}
