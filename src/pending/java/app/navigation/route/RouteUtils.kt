/*
 * Turns a serializable route object into "name + path + query". It encodes the object's arguments
 * and passes each descriptor element to PathQueryAppender. descriptorHash folds
 * descriptor.f(index) for every index into the hash of descriptor.h().
 */
package app.navigation.route

import cv.b_2
import cv.i_2

import kotlinx.serialization.SerializationException

import y5.w_2

fun <T> descriptorHash(serializer: b_2<T>): Int {
    // Each step multiplies by 31 and adds the next hash, with Int overflow wrapping. For two
    // elements the result is h*961 + f0*31 + f1.
    var uniqueSerialName = serializer.descriptor.h().hashCode()
    repeat(serializer.descriptor.e()) { index ->
        uniqueSerialName = 31 * uniqueSerialName + serializer.descriptor.f(index).hashCode()
    }
    return uniqueSerialName
}

fun buildRoute(route: Any, typeMap: LinkedHashMap<String, w_2>): String {
    val serializer =
        i_2.a(route::class) ?: throw SerializationException(
            "Serializer for class '${route::class.l() ?: "<local class name not available>"}' is not found.\n" +
                    "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
        )

    // The map goes from argument name to its list of string values, which PathQueryAppender reads.
    val map = ObjectEncoder(serializer, typeMap)
        .let {
            it.encode(route)
        }

    val builder = RouteBuilder(serializer)
    val argumentAppender =
        PathQueryAppender(map, builder as RouteBuilder<Any>)

    // Index order fixes the order of path segments and query pairs.
    repeat(serializer.descriptor.e()) { index ->
        val argName = serializer.descriptor.f(index)
        val arg = checkNotNull(
            typeMap[argName]
        ) {
            "Cannot locate NavType for argument [$argName]"
        }
        argumentAppender.invoke(index, argName, arg)
    }

    // For example, name "detail", path "/42" and query "?tab=a" give "detail/42?tab=a".
    return "${builder.routeName}${builder.path}${builder.query}"
}
