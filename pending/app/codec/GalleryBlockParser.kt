/*
 * Singleton function whose only step is calling Schema.GalleryBlock.read with its reader.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object GalleryBlockParser : Lambda<Schema.GalleryBlock>(1), Function1<i2.o_2, Schema.GalleryBlock> {

    override fun invoke(reader: i2.o_2): Schema.GalleryBlock = Schema.GalleryBlock.read(reader)
}
