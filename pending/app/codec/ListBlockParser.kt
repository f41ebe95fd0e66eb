/*
 * Wraps Schema.ListBlock.read so it can be supplied wherever a function is expected.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object ListBlockParser : Lambda<Schema.ListBlock>(1), Function1<i2.o_2, Schema.ListBlock> {

    override fun invoke(reader: i2.o_2): Schema.ListBlock = Schema.ListBlock.read(reader)
}
