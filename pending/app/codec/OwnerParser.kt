/*
 * Delegates to Schema.Owner.read with the reader it is given.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object OwnerParser : Lambda<Schema.Owner>(1), Function1<i2.o_2, Schema.Owner> {

    override fun invoke(reader: i2.o_2): Schema.Owner = Schema.Owner.read(reader)
}
