/*
 * Single-argument function singleton that leaves all parsing to Schema.Content.read on the reader.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object ContentParser : Lambda<Schema.Content>(1), Function1<i2.o_2, Schema.Content> {

    override fun invoke(reader: i2.o_2): Schema.Content = Schema.Content.read(reader)
}
