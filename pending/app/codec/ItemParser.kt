/*
 * Holds no state, and invoke simply hands the reader to Item.read.
 */
package app.codec

import kotlin.jvm.internal.Lambda

/**
 * Parser for [Item].
 */
internal object ItemParser : Lambda<Item>(1), Function1<i2.o_2, Item> {
    override fun invoke(
        reader: i2.o_2,
    ): Item = Item.read(reader)
}
