/*
 * Passes its reader to Schema.TableBlock.read and returns that value unchanged.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object TableBlockParser : Lambda<Schema.TableBlock>(1), Function1<i2.o_2, Schema.TableBlock> {

    override fun invoke(reader: i2.o_2): Schema.TableBlock = Schema.TableBlock.read(reader)
}
