/*
 * Another function object that passes its reader directly to Item.read, like ItemParser.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object ItemParserC : Lambda<Item>(1), Function1<i2.o_2, Item> {
    override fun invoke(
        reader: i2.o_2,
    ): Item = Item.read(reader)
}
