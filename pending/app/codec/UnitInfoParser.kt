/*
 * Adapts Schema.UnitInfo.read into a reusable function object with no fields.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object UnitInfoParser : Lambda<Schema.UnitInfo>(1), Function1<i2.o_2, Schema.UnitInfo> {

    override fun invoke(reader: i2.o_2): Schema.UnitInfo = Schema.UnitInfo.read(reader)
}
