/*
 * Single-argument function singleton that delegates to Schema.TextBlock.read on the reader.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object TextBlockParser : Lambda<Schema.TextBlock>(1), Function1<i2.o_2, Schema.TextBlock> {

    override fun invoke(reader: i2.o_2): Schema.TextBlock = Schema.TextBlock.read(reader)
}
