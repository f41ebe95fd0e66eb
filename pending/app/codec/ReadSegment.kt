/*
 * Lets Messages.Segment.read be passed wherever a reader-to-message function is expected.
 */
package app.codec

/**
 * Чтение [Messages.Segment]
 *
 * @see Messages.Segment.read
 */
object ReadSegment : (i2.o_2) -> Messages.Segment {
    override fun invoke(reader: i2.o_2): Messages.Segment = Messages.Segment.read(reader)
}
