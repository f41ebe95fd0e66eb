/*
 * Calls Schema.LinkBlock.read on the given reader and returns its result directly.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object LinkBlockParser : Lambda<Schema.LinkBlock>(1), Function1<i2.o_2, Schema.LinkBlock> {

    override fun invoke(reader: i2.o_2): Schema.LinkBlock = Schema.LinkBlock.read(reader)
}
