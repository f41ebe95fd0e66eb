/*
 * Returns Schema.Stats.read applied to the supplied reader, with no state kept.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object StatsParser : Lambda<Schema.Stats>(1), Function1<i2.o_2, Schema.Stats> {

    override fun invoke(reader: i2.o_2): Schema.Stats = Schema.Stats.read(reader)
}
