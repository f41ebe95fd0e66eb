/*
 * Passes the given reader to Schema.CodeBlock.read and returns whatever it yields.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object CodeBlockParser : Lambda<Schema.CodeBlock>(1), Function1<i2.o_2, Schema.CodeBlock> {

    override fun invoke(reader: i2.o_2): Schema.CodeBlock = Schema.CodeBlock.read(reader)
}
