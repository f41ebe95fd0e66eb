/*
 * Returns the result of Schema.ImageBlock.read on the reader it receives.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object ImageBlockParser : Lambda<Schema.ImageBlock>(1), Function1<i2.o_2, Schema.ImageBlock> {

    override fun invoke(reader: i2.o_2): Schema.ImageBlock = Schema.ImageBlock.read(reader)
}
