package app.codec

import kotlin.jvm.internal.Lambda

internal object PartListParser : Lambda<Schema.Part>(1), Function1<i2.o_2.b_2, Schema.Part> {

    // Reads one list element through the element parser.
    override fun invoke(reader: i2.o_2.b_2): Schema.Part = reader.b(
        PartParser,
    )
}
