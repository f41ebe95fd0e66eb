package app.codec

import kotlin.jvm.internal.Lambda

internal object WrapperListParser : Lambda<Schema.Wrapper>(1), Function1<i2.o_2.b_2, Schema.Wrapper> {

    // Reads one list element through the element parser.
    override fun invoke(reader: i2.o_2.b_2): Schema.Wrapper = reader.b(
        WrapperParser,
    )
}
