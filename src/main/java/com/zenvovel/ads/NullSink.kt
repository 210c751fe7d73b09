/*
 * An Okio Sink that throws away whatever is written to it.
 */
package com.zenvovel.ads

import okio.Buffer
import okio.Sink
import okio.Timeout

internal class NullSink : Sink {

    override fun close() {}

    override fun flush() {}

    override fun timeout() = Timeout.NONE

    override fun write(source: Buffer, byteCount: Long) {
        // clear drops every buffered byte, not only byteCount of them.
        source.clear()
    }

}
