/*
 * Calls Schema.Unit.read on the reader, and UnitListParser supplies this object to reader.b.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object UnitParser : Lambda<Schema.Unit>(1), Function1<i2.o_2, Schema.Unit> {

    override fun invoke(reader: i2.o_2): Schema.Unit = Schema.Unit.read(reader)
}
