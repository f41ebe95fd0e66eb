/*
 * One-argument singleton function that forwards the reader to Schema.MapBlock.read.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object MapBlockParser : Lambda<Schema.MapBlock>(1), Function1<i2.o_2, Schema.MapBlock> {

    override fun invoke(reader: i2.o_2): Schema.MapBlock = Schema.MapBlock.read(reader)
}
