/*
 * Exposes Schema.Settings.read as a stateless function taking a single reader.
 */
package app.codec

import kotlin.jvm.internal.Lambda

internal object SettingsParser : Lambda<Schema.Settings>(1), Function1<i2.o_2, Schema.Settings> {

    override fun invoke(reader: i2.o_2): Schema.Settings = Schema.Settings.read(reader)
}
