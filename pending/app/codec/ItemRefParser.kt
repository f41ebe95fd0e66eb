/*
 * Stateless function value that delegates reading to Schema.ItemRef.read on the given reader.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object ItemRefParser : Lambda<Schema.ItemRef>(1), Function1<i2.o_2, Schema.ItemRef> {

    override fun invoke(reader: i2.o_2): Schema.ItemRef = Schema.ItemRef.read(reader)

}
