/*
 * Delegates to Summary.read rather than a Schema nested type, passing the reader through.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object SummaryParser : Lambda<Summary>(1), Function1<i2.o_2, Summary> {

    override fun invoke(reader: i2.o_2): Summary = Summary.read(reader)
}
