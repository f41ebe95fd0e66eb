/*
 * Exposes Schema.DividerBlock.read as a reusable function value over one reader argument.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object DividerBlockParser : Lambda<Schema.DividerBlock>(1), Function1<i2.o_2, Schema.DividerBlock> {

    override fun invoke(reader: i2.o_2): Schema.DividerBlock = Schema.DividerBlock.read(reader)
}
