/*
 * Wraps Schema.AudioBlock.read as a stateless singleton function taking one reader argument.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object AudioBlockParser : Lambda<Schema.AudioBlock>(1), Function1<i2.o_2, Schema.AudioBlock> {

    override fun invoke(reader: i2.o_2): Schema.AudioBlock = Schema.AudioBlock.read(reader)
}
