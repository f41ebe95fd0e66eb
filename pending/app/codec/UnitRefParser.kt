/*
 * Delegates to Schema.UnitRef.read, and UnitRefListParser passes this object into reader.b.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object UnitRefParser : Lambda<Schema.UnitRef>(1), Function1<i2.o_2, Schema.UnitRef> {

    override fun invoke(reader: i2.o_2): Schema.UnitRef = Schema.UnitRef.read(reader)


}
