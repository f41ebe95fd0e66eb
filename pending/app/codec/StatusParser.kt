/*
 * Stateless function object whose invoke forwards the reader to Schema.Status.read.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object StatusParser : Lambda<Schema.Status>(1), Function1<i2.o_2, Schema.Status> {

    override fun invoke(reader: i2.o_2): Schema.Status = Schema.Status.read(reader)
}
