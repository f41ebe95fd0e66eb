package app.codec

import kotlin.jvm.internal.Lambda

internal object UnitListParser : Lambda<Schema.Unit>(1), Function1<i2.o_2.b_2, Schema.Unit> {

    // Reads one list element through the element parser.
    override fun invoke(reader: i2.o_2.b_2): Schema.Unit = reader.b(
        UnitParser,
    )
}
