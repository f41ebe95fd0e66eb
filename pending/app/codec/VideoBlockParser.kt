/*
 * Stateless wrapper that forwards the reader to Schema.VideoBlock.read and returns the result.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object VideoBlockParser : Lambda<Schema.VideoBlock>(1), Function1<i2.o_2, Schema.VideoBlock> {

    override fun invoke(reader: i2.o_2): Schema.VideoBlock = Schema.VideoBlock.read(reader)
}
