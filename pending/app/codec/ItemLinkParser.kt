/*
 * Function singleton that forwards its reader to Schema.ItemLink.read and returns that value.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object ItemLinkParser : Lambda<Schema.ItemLink>(1), Function1<i2.o_2, Schema.ItemLink> {

    override fun invoke(reader: i2.o_2): Schema.ItemLink = Schema.ItemLink.read(reader)
}
