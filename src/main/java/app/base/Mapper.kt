package app.base

import base.BaseMapper

/** A [BaseMapper] whose subclasses map in [mapItem]. */
abstract class Mapper<I, O> : BaseMapper<I, O>() {

    abstract override fun mapItem(input: I?): O?

    override fun map(input: I?): O? = mapItem(input)
}
