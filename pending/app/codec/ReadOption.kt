/*
 * Exposes Messages.Option.read as a function value that takes the reader directly.
 */
package app.codec

/**
 * Чтение [Messages.Option]
 *
 * @see Messages.Option.read
 */
object ReadOption : (i2.o_2) -> Messages.Option {
    override fun invoke(reader: i2.o_2): Messages.Option = Messages.Option.read(reader)
}
