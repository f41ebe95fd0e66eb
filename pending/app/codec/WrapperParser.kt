/*
 * Returns Schema.Wrapper.read on the reader, and WrapperListParser hands this object to reader.b.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object WrapperParser : Lambda<Schema.Wrapper>(1), Function1<i2.o_2, Schema.Wrapper> {

    override fun invoke(reader: i2.o_2): Schema.Wrapper = Schema.Wrapper.read(reader)


}
