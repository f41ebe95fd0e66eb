/*
 * Delegates to Schema.Entry.read, passing the reader through without any extra work.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object EntryParser : Lambda<Schema.Entry>(1), Function1<i2.o_2, Schema.Entry> {

    override fun invoke(reader: i2.o_2): Schema.Entry = Schema.Entry.read(reader)
}
