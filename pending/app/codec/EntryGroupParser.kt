/*
 * Function singleton that returns Schema.EntryGroup.read applied to the supplied reader.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object EntryGroupParser : Lambda<Schema.EntryGroup>(1), Function1<i2.o_2, Schema.EntryGroup> {

    override fun invoke(reader: i2.o_2): Schema.EntryGroup = Schema.EntryGroup.read(reader)
}
