/*
 * Forwards the reader directly to Schema.UnitItem.read and returns its result.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object UnitItemParser : Lambda<Schema.UnitItem>(1), Function1<i2.o_2, Schema.UnitItem> {

    override fun invoke(reader: i2.o_2): Schema.UnitItem = Schema.UnitItem.read(reader)
}
