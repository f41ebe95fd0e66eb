/*
 * Forwards the reader unchanged to Schema.EmbedBlock.read and holds no state of its own.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object EmbedBlockParser : Lambda<Schema.EmbedBlock>(1), Function1<i2.o_2, Schema.EmbedBlock> {

    override fun invoke(reader: i2.o_2): Schema.EmbedBlock = Schema.EmbedBlock.read(reader)
}
