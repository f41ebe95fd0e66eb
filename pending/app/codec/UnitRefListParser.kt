package app.codec

import kotlin.jvm.internal.Lambda

internal object UnitRefListParser : Lambda<Schema.UnitRef>(1), Function1<i2.o_2.b_2, Schema.UnitRef> {

    // Reads one list element through the element parser.
    override fun invoke(reader: i2.o_2.b_2): Schema.UnitRef = reader.b(
        UnitRefParser,
    )
}
