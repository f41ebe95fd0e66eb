/*
 * Forwards to Schema.Part.read, and PartListParser passes this object to reader.b.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object PartParser : Lambda<Schema.Part>(1), Function1<i2.o_2, Schema.Part> {

    override fun invoke(reader: i2.o_2): Schema.Part = Schema.Part.read(reader)
}
