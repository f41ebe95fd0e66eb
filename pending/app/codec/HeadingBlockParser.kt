/*
 * Adapts Schema.HeadingBlock.read into a one-argument function object with no fields.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object HeadingBlockParser : Lambda<Schema.HeadingBlock>(1), Function1<i2.o_2, Schema.HeadingBlock> {

    override fun invoke(reader: i2.o_2): Schema.HeadingBlock = Schema.HeadingBlock.read(reader)
}
