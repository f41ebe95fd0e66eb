package app.auth.facebook

class DataParser : i2.m_2<TagNewsFeedQuery.Data> {
    /**
     * Delegates to Data.fromReader, so any required-field failure propagates from there.
     */
    override fun a(responseReader: i2.o_2): TagNewsFeedQuery.Data =
        TagNewsFeedQuery.Data.fromReader(responseReader)
}
