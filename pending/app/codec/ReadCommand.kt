/*
 * Adapts Messages.Command.read into a function value, passing the reader straight through.
 */
package app.codec

/**
 * Чтение [Messages.Command]
 *
 * @see Messages.Command.read
 */
object ReadCommand : (i2.o_2) -> Messages.Command {
    override fun invoke(reader: i2.o_2): Messages.Command = Messages.Command.read(reader)
}
