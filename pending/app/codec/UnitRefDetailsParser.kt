/*
 * Function singleton that returns UnitRefDetails.read applied to its one reader argument.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object UnitRefDetailsParser : Lambda<UnitRefDetails>(1), Function1<i2.o_2, UnitRefDetails> {

    override fun invoke(reader: i2.o_2): UnitRefDetails = UnitRefDetails.read(reader)
}
