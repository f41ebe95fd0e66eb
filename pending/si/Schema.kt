/*
 * Wraps each Schema type's companion read function in a singleton function object, so a named
 * parser can be passed wherever a (o_2) -> T function is expected, and adds list writers that go
 * the other way. None of the readers does work of its own: each hands its o_2 argument unchanged
 * to the matching read. The many *PayloadReader objects all call the same Payload.read, so they
 * differ only in name. The writers walk a list and pass one value per element to listItemWriter.a,
 * with no shared state and no required call order.
 */
package si

import i2.o_2
import i2.p_2

/**
 * Has the same body as RuleFragmentReader at the end of this file: both call DetailFragment.read.
 */
object DetailFragmentReader : (o_2) -> DetailFragment {
  override fun invoke(reader: o_2): DetailFragment = DetailFragment.read(reader)
}

/**
 * CardListItemReader below passes this object to b, so each element of a card list is parsed
 * through Schema.Card.read.
 */
object CardReader : (o_2) -> Schema.Card {
  override fun invoke(reader: o_2): Schema.Card = Schema.Card.read(reader)
}

// Reads one list element as an object via CardReader.
object CardListItemReader : (o_2.b_2) -> Schema.Card {
  override fun invoke(reader: o_2.b_2): Schema.Card = reader.b(CardReader)
}

object CardListWriter : (List<Schema.Card?>?, p_2.b_2) -> Unit {
  override fun invoke(list: List<Schema.Card?>?, listItemWriter: p_2.b_2) {
    // Null elements are not skipped: item?.toRecord() yields null, which still reaches a. So a
    // list [c1, null] gives two calls, the second with null.
    list?.forEach { item ->
      listItemWriter.a(item?.toRecord())
    }
  }
}

object PartListWriter : (List<Schema.Part?>?, p_2.b_2) -> Unit {
  override fun invoke(list: List<Schema.Part?>?, listItemWriter: p_2.b_2) {
    // A null list and an empty list both end with zero calls to a, so a caller cannot tell them
    // apart from the calls alone.
    list?.forEach { item ->
      listItemWriter.a(item?.toRecord())
    }
  }
}

object HeaderReader : (o_2) -> Schema.Header {
  override fun invoke(reader: o_2): Schema.Header = Schema.Header.read(reader)
}

object RuleReader : (o_2) -> Schema.Rule {
  override fun invoke(reader: o_2): Schema.Rule = Schema.Rule.read(reader)
}

object TagReader : (o_2) -> Schema.Tag {
  override fun invoke(reader: o_2): Schema.Tag = Schema.Tag.read(reader)
}

object RangeReader : (o_2) -> Schema.Range {
  override fun invoke(reader: o_2): Schema.Range = Schema.Range.read(reader)
}

object WrapperListWriter : (List<Schema.Wrapper?>?, p_2.b_2) -> Unit {
  override fun invoke(list: List<Schema.Wrapper?>?, listItemWriter: p_2.b_2) {
    list?.forEach { item ->
      listItemWriter.a(item?.toRecord())
    }
  }
}

object ItemReader : (o_2) -> Schema.Item {
  override fun invoke(reader: o_2): Schema.Item = Schema.Item.read(reader)
}

/**
 * This body matches every other *PayloadReader in this file, since all of them call Payload.read
 * on the same argument.
 */
object QueryPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object UnitListWriter : (List<Schema.Unit?>?, p_2.b_2) -> Unit {
  override fun invoke(list: List<Schema.Unit?>?, listItemWriter: p_2.b_2) {
    // Calls to a follow list order, one per element, so a three-element list always gives exactly
    // three calls.
    list?.forEach { item ->
      listItemWriter.a(item?.toRecord())
    }
  }
}

object JoinReader : (o_2) -> Schema.Join {
  override fun invoke(reader: o_2): Schema.Join = Schema.Join.read(reader)
}

object ValuePayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

/**
 * Unlike the other writers, the element type is non-null. Each element therefore contributes
 * item.id() rather than a toRecord() result, and there is no null branch per item.
 */
object UnitRefListWriter : (List<Schema.UnitRef>?, p_2.b_2) -> Unit {
  override fun invoke(list: List<Schema.UnitRef>?, listItemWriter: p_2.b_2) {
    list?.forEach { item ->
      listItemWriter.a(item.id())
    }
  }
}

object ExtraPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object FlagReader : (o_2) -> Schema.Flag {
  override fun invoke(reader: o_2): Schema.Flag = Schema.Flag.read(reader)
}

object WeightPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object QueryReader : (o_2) -> Schema.Query {
  override fun invoke(reader: o_2): Schema.Query = Schema.Query.read(reader)
}

object HeaderPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object ItemPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object ExtraReader : (o_2) -> Schema.Extra {
  override fun invoke(reader: o_2): Schema.Extra = Schema.Extra.read(reader)
}

object JoinPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object MetaReader : (o_2) -> Schema.Meta {
  override fun invoke(reader: o_2): Schema.Meta = Schema.Meta.read(reader)
}

object LabelReader : (o_2) -> Schema.Label {
  override fun invoke(reader: o_2): Schema.Label = Schema.Label.read(reader)
}

object FlagPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object NoteReader : (o_2) -> Schema.Note {
  override fun invoke(reader: o_2): Schema.Note = Schema.Note.read(reader)
}

object OptionPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object OptionReader : (o_2) -> Schema.Option {
  override fun invoke(reader: o_2): Schema.Option = Schema.Option.read(reader)
}

object NotePayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object EdgeReader : (o_2) -> Schema.Edge {
  override fun invoke(reader: o_2): Schema.Edge = Schema.Edge.read(reader)
}

object GroupReader : (o_2) -> Schema.Group {
  override fun invoke(reader: o_2): Schema.Group = Schema.Group.read(reader)
}

object EdgePayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object GroupPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

object ValueReader : (o_2) -> Schema.Value {
  override fun invoke(reader: o_2): Schema.Value = Schema.Value.read(reader)
}

object WeightReader : (o_2) -> Schema.Weight {
  override fun invoke(reader: o_2): Schema.Weight = Schema.Weight.read(reader)
}

object KeyReader : (o_2) -> Schema.Key {
  override fun invoke(reader: o_2): Schema.Key = Schema.Key.read(reader)
}

object MetaPayloadReader : (o_2) -> Payload {
  override fun invoke(reader: o_2): Payload = Payload.read(reader)
}

/**
 * This object calls Schema.RangeEntry.read, a different function from the Schema.Range.read used
 * by RangeReader.
 */
object RangeEntryReader : (o_2) -> Schema.RangeEntry {
  override fun invoke(reader: o_2): Schema.RangeEntry = Schema.RangeEntry.read(reader)
}

/**
 * Despite its name, this object yields a DetailFragment through DetailFragment.read, exactly as
 * DetailFragmentReader does, not a Schema.Rule.
 */
object RuleFragmentReader : (o_2) -> DetailFragment {
  override fun invoke(reader: o_2): DetailFragment = DetailFragment.read(reader)
}
