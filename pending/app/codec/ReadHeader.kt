/*
 * Function object that decodes a Messages.Header by delegating to its read.
 */
package app.codec

/**
 * Чтение [Messages.Header]
 *
 * @see Messages.Header.read
 */
object ReadHeader : (i2.o_2) -> Messages.Header {
    override fun invoke(reader: i2.o_2): Messages.Header = Messages.Header.read(reader)
}
