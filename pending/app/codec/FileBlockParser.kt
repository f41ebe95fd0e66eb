/*
 * Stateless wrapper that lets Schema.FileBlock.read be passed around as a function value.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object FileBlockParser : Lambda<Schema.FileBlock>(1), Function1<i2.o_2, Schema.FileBlock> {

    override fun invoke(reader: i2.o_2): Schema.FileBlock = Schema.FileBlock.read(reader)
}
