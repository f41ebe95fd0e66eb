/*
 * Function singleton that applies Schema.QuoteBlock.read to its reader and returns the result.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object QuoteBlockParser : Lambda<Schema.QuoteBlock>(1), Function1<i2.o_2, Schema.QuoteBlock> {

    override fun invoke(reader: i2.o_2): Schema.QuoteBlock = Schema.QuoteBlock.read(reader)
}
