/*
 * Stateless function object that forwards its reader straight to Schema.ButtonBlock.read and
 * returns that result.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object ButtonBlockParser : Lambda<Schema.ButtonBlock>(1), Function1<i2.o_2, Schema.ButtonBlock> {

    override fun invoke(reader: i2.o_2): Schema.ButtonBlock = Schema.ButtonBlock.read(reader)
}
