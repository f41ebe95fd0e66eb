/*
 * Stand-in for the app's GraphQL server (its data side): a JSON store that answers GraphQL
 * operations, parsed with graphql-java's parser. Queries and subscriptions select the requested
 * fields from the store's "query" and "subscription" objects; mutations change the store as the
 * store's "mutation" section describes. The format is in README.md ("The GraphQL server stand-in").
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.Document
import graphql.language.EnumValue
import graphql.language.Field
import graphql.language.FloatValue
import graphql.language.FragmentDefinition
import graphql.language.FragmentSpread
import graphql.language.InlineFragment
import graphql.language.IntValue
import graphql.language.ObjectValue
import graphql.language.OperationDefinition
import graphql.language.SelectionSet
import graphql.language.StringValue
import graphql.language.TypeName
import graphql.language.Value
import graphql.language.VariableReference
import graphql.parser.Parser

class Store(json: String) {

    val root: JsonObject = JsonParser.parseString(json).asJsonObject
    private val single = root.getAsJsonArray("single")?.map { it.asString }?.toSet().orEmpty()
    private var lastId = 0

    /** Called after each change (a mutation or [change]); the server pushes to subscriptions then. */
    var onChange: () -> Unit = {}

    /** The response ({"data": ...} or {"errors": [...]}) to one operation, for the user whose [session] token the request carries. */
    @Synchronized
    fun execute(query: String, operationName: String?, variables: JsonObject?, session: String? = null): JsonObject = try {
        var changed = false
        val document = Parser.parse(query)
        val operation = document.getDefinitionsOfType(OperationDefinition::class.java)
            .first { operationName == null || it.name == operationName }
        val run = Run(document, variables ?: JsonObject(), me(session))
        val data = when (operation.operation) {
            OperationDefinition.Operation.MUTATION -> JsonObject().also {
                run.fields(JsonObject(), operation.selectionSet, it) { field, _ -> run.mutate(field) }
                changed = true
            }
            OperationDefinition.Operation.SUBSCRIPTION -> run.shape(root.getAsJsonObject("subscription"), operation.selectionSet)
            else -> run.shape(root.getAsJsonObject("query"), operation.selectionSet)
        }
        if (changed) onChange()
        JsonObject().apply { add("data", data) }
    } catch (e: Exception) {
        JsonObject().apply { add("errors", JsonArray().apply { add(JsonObject().apply {
            addProperty("message", e.toString())
            if (e is Unauthenticated) add("extensions", JsonObject().apply { addProperty("code", "UNAUTHENTICATED") })
        }) }) }
    }

    /** A mutation that reads the signed-in user ("$me") asked without a session. */
    private class Unauthenticated : Exception()

    /** Puts [value] at [path] (e.g. "subscription.matchEvents[id=7].event"), as a live event would. */
    @Synchronized
    fun change(path: String, value: JsonElement) {
        val (parent, last) = walk(path, emptyMap())
        parent.add(last.name, value)
        onChange()
    }

    /** The user id of the account (query.accounts) whose session.token is [session]; null when none is. */
    private fun me(session: String?): JsonElement = root.getAsJsonObject("query").getAsJsonArray("accounts")
        ?.map { it.asJsonObject.getAsJsonObject("session") }?.firstOrNull { it.get("token").asString == session }
        ?.getAsJsonObject("user")?.get("id") ?: JsonNull.INSTANCE

    private inner class Run(document: Document, private val variables: JsonObject, private val me: JsonElement) {

        private val fragments = document.getDefinitionsOfType(FragmentDefinition::class.java).associateBy { it.name }

        fun shape(value: JsonElement?, set: SelectionSet?): JsonElement = when {
            value == null || value.isJsonNull -> JsonNull.INSTANCE
            set == null -> value
            value.isJsonArray -> JsonArray().apply { value.asJsonArray.forEach { add(shape(it, set)) } }
            value.isJsonObject -> JsonObject().also { fields(value.asJsonObject, set, it, ::resolve) }
            else -> value
        }

        fun fields(source: JsonObject, set: SelectionSet, into: JsonObject, resolve: (Field, JsonObject) -> JsonElement) {
            for (selection in set.selections) when (selection) {
                is Field -> {
                    val value = if (selection.name == "__typename") source.get("__typename") ?: JsonNull.INSTANCE
                    else resolve(selection, source)
                    val key = selection.alias ?: selection.name
                    into.add(key, merge(into.get(key), value))
                }
                is FragmentSpread -> fragments.getValue(selection.name).let {
                    if (fits(source, it.typeCondition)) fields(source, it.selectionSet, into, resolve)
                }
                is InlineFragment -> if (fits(source, selection.typeCondition)) fields(source, selection.selectionSet, into, resolve)
            }
        }

        private fun fits(source: JsonObject, type: TypeName?) =
            type == null || source.get("__typename") == null || source.get("__typename").asString == type.name

        private fun resolve(field: Field, source: JsonObject): JsonElement =
            shape(narrow(reference(source.get(field.name)), field.name, arguments(field).second), field.selectionSet)

        /** A "$query..." string in the data stands for what its path reads, "$me" being the signed-in user's id. */
        private fun reference(value: JsonElement?): JsonElement? =
            if (value is JsonPrimitive && value.isString && value.asString.startsWith("\$query.")) lookup(value.asString.substring(1), mapOf("me" to me)) else value

        /** The store's value of a field, narrowed by the field's arguments (filters, ids, cursors, page sizes). */
        private fun narrow(value: JsonElement?, name: String, args: Map<String, JsonElement>): JsonElement? {
            if (value == null || args.isEmpty()) return value
            if (value.isJsonArray) {
                val used = mutableSetOf<String>()
                val list = filter(value.asJsonArray, args, used)
                if (name in single) return list.firstOrNull()?.let { narrowObject(it.asJsonObject, args - used) }
                return page(list, args).first
            }
            return if (value.isJsonObject) narrowObject(value.asJsonObject, args) else value
        }

        /** Arguments on a field that gives one object filter and page the lists inside it. */
        private fun narrowObject(value: JsonObject, args: Map<String, JsonElement>): JsonObject {
            if (args.isEmpty()) return value
            val copy = JsonObject()
            var pageInfo: JsonObject? = null
            for ((key, member) in value.entrySet()) {
                if (!member.isJsonArray) { copy.add(key, member); continue }
                val (items, info) = page(filter(member.asJsonArray, args, mutableSetOf()), args)
                copy.add(key, JsonArray().apply { items.forEach(::add) })
                pageInfo = info ?: pageInfo
            }
            // The computed paging also fills the objects that the stored pageInfo holds (a query may read it as pageInfo.byCursor).
            if (pageInfo != null) copy.add("pageInfo", merge(value.get("pageInfo")?.deepCopy(), pageInfo).also { info ->
                info.asJsonObject.entrySet().filter { it.value.isJsonObject }.forEach { merge(it.value, pageInfo) }
            })
            return copy
        }

        private fun filter(list: JsonArray, args: Map<String, JsonElement>, used: MutableSet<String>): List<JsonElement> {
            var items = list.toList()
            for ((key, arg) in args) {
                // Only scalar members (or lists of scalars) filter; an argument named like a member that holds objects does not.
                if (key in PAGING || arg.isJsonNull || list.none { it.isJsonObject && scalar(it.asJsonObject.get(key)) }) continue
                used += key
                items = items.filter { it.isJsonObject && matches(it.asJsonObject.get(key), arg) }
            }
            return items
        }

        private fun page(items: List<JsonElement>, args: Map<String, JsonElement>): Pair<JsonArray, JsonObject?> {
            fun arg(vararg names: String) = names.firstNotNullOfOrNull { args[it]?.takeUnless(JsonElement::isJsonNull) }
            val size = arg("first", "pageSize", "limit", "count", "size")?.asInt
            val after = arg("after", "cursor", "endCursor", "cacheKey")?.asString
            val before = arg("before")?.asString
            val last = arg("last")?.asInt
            val offset = arg("offset")?.asInt
            // A page number counts from 1, in pages of the size.
            val page = arg("page")?.asInt
            if (size == null && after == null && before == null && last == null && offset == null && page == null) {
                return JsonArray().apply { items.forEach(::add) } to null
            }
            val cursors = items.mapIndexed { i, item -> cursor(item, i) }
            val start = after?.let { cursors.indexOf(it) + 1 } ?: offset ?: page?.let { (it - 1) * (size ?: 0) } ?: 0
            val end = before?.let { cursors.indexOf(it).takeIf { i -> i >= 0 } } ?: items.size
            var range = (start until end).toList()
            if (size != null) range = range.take(size)
            if (last != null) range = range.takeLast(last)
            val pageInfo = JsonObject().apply {
                add("startCursor", range.firstOrNull()?.let { JsonPrimitive(cursors[it]) } ?: JsonNull.INSTANCE)
                add("endCursor", range.lastOrNull()?.let { JsonPrimitive(cursors[it]) } ?: JsonNull.INSTANCE)
                addProperty("hasNextPage", (range.lastOrNull() ?: end) + 1 < end)
                addProperty("hasPreviousPage", (range.firstOrNull() ?: start) > 0)
            }
            return JsonArray().apply { range.forEach { add(items[it]) } } to pageInfo
        }

        private fun cursor(item: JsonElement, index: Int): String =
            (item.takeIf { it.isJsonObject }?.asJsonObject?.let { it.get("cursor") ?: it.get("id") })?.asString ?: index.toString()

        /**
         * A mutation field: changes the store as its descriptor (or each of its steps in turn) says and answers the
         * last change. A step's "when" ({"$path or $arg": value}) lets it run only where each reads its value.
         */
        fun mutate(field: Field): JsonElement {
            val descriptor = root.getAsJsonObject("mutation").get(field.name)
            if (me.isJsonNull && Regex("\\\$me\\b").containsMatchIn(descriptor.toString())) throw Unauthenticated()
            val (top, leaves) = arguments(field)
            val args = leaves + top + ("new" to JsonPrimitive((++lastId).toString())) + ("me" to me)
            var result: JsonElement = JsonNull.INSTANCE
            for (step in if (descriptor.isJsonArray) descriptor.asJsonArray.map { it.asJsonObject } else listOf(descriptor.asJsonObject)) {
                if (step.getAsJsonObject("when")?.entrySet()?.all { (k, v) -> lookup(k.substring(1), args) == v } != false) result = change(step, top, args)
            }
            return shape(result, field.selectionSet)
        }

        private fun change(descriptor: JsonObject, top: Map<String, JsonElement>, args: Map<String, JsonElement>): JsonElement {
            val item = fill(descriptor.get("item") ?: JsonObject().apply { top.forEach { (k, v) -> add(k, v) } }, args)
            val changed: JsonElement? = when {
                descriptor.has("add") -> {
                    val (parent, last) = walk(descriptor.get("add").asString, args)
                    if (!parent.has(last.name)) parent.add(last.name, JsonArray())
                    parent.getAsJsonArray(last.name).add(item)
                    item
                }
                descriptor.has("set") -> targets(descriptor.get("set").asString, args).onEach { target ->
                    // A field whose input was left absent (null, or an object with a null part) stays as it is.
                    item.asJsonObject.entrySet().filterNot { (_, v) -> v.isJsonNull || v.isJsonObject && v.asJsonObject.entrySet().any { it.value.isJsonNull } }
                        .forEach { (k, v) -> target.add(k, v) }
                }.firstOrNull()
                else -> targets(descriptor.get("inc").asString, args).onEach { target ->
                    item.asJsonObject.entrySet().forEach { (k, v) -> target.addProperty(k, (target.get(k)?.asLong ?: 0) + v.asLong) }
                }.firstOrNull()
            }
            return descriptor.get("result")?.let { fill(it, args + ("item" to (changed ?: JsonNull.INSTANCE))) } ?: changed ?: JsonNull.INSTANCE
        }

        /**
         * The object at [path]; with a "**[key=value,...]" step, each object at any depth below whose keys have those values
         * (a value may list several, "a|b"; a string matches ignoring case, so an objectType NEWS finds a "News").
         */
        private fun targets(path: String, args: Map<String, JsonElement>): List<JsonObject> {
            val (parent, last) = walk(path.substringBefore(".**"), args)
            val start = pick(parent.get(last.name), last, args) ?: return emptyList()
            if ("**" !in path) return listOf(start.asJsonObject)
            val wanted = path.substringAfter("**[").removeSuffix("]").split(",").map { it.split("=") }.map { (key, values) ->
                key to values.split("|").map { if (it.startsWith("$")) lookup(it.substring(1), args) else JsonPrimitive(it) }
            }
            fun JsonObject.isWanted() = wanted.all { (key, values) -> values.any { get(key)?.toString().equals(it.toString(), ignoreCase = true) } }
            fun below(node: JsonElement): List<JsonObject> = when {
                node.isJsonArray -> node.asJsonArray.flatMap(::below)
                node.isJsonObject -> node.asJsonObject.entrySet().flatMap { below(it.value) } + listOfNotNull(node.asJsonObject.takeIf { it.isWanted() })
                else -> emptyList()
            }
            return below(start)
        }

        /** The field's arguments with variables put in: as given, and flattened to their leaves. */
        private fun arguments(field: Field): Pair<Map<String, JsonElement>, Map<String, JsonElement>> {
            val top = field.arguments.associate { it.name to json(it.value) }
            val leaves = mutableMapOf<String, JsonElement>()
            fun flatten(name: String, value: JsonElement) {
                if (value.isJsonObject) value.asJsonObject.entrySet().forEach { (k, v) -> flatten(k, v) }
                else if (!value.isJsonNull) leaves[name] = value
            }
            top.forEach { (k, v) -> flatten(k, v) }
            return top to leaves
        }

        private fun json(value: Value<*>): JsonElement = when (value) {
            is VariableReference -> variables.get(value.name) ?: JsonNull.INSTANCE
            is StringValue -> JsonPrimitive(value.value)
            is IntValue -> JsonPrimitive(value.value)
            is FloatValue -> JsonPrimitive(value.value)
            is BooleanValue -> JsonPrimitive(value.isValue)
            is EnumValue -> JsonPrimitive(value.name)
            is ArrayValue -> JsonArray().apply { value.values.forEach { add(json(it)) } }
            is ObjectValue -> JsonObject().apply { value.objectFields.forEach { add(it.name, json(it.value)) } }
            else -> JsonNull.INSTANCE
        }
    }

    private class Step(val name: String, val key: String?, val value: String?)

    /** The object that holds the last step of [path], and that step. */
    private fun walk(path: String, args: Map<String, JsonElement>): Pair<JsonObject, Step> {
        val steps = Regex("""([^.\[]+)(?:\[([^=\]]+)=([^\]]+)])?""").findAll(path)
            .map { Step(it.groupValues[1], it.groupValues[2].ifEmpty { null }, it.groupValues[3].ifEmpty { null }) }.toList()
        var current = root
        for (step in steps.dropLast(1)) current = pick(current.get(step.name), step, args)!!.asJsonObject
        return current to steps.last()
    }

    private fun pick(value: JsonElement?, step: Step, args: Map<String, JsonElement>): JsonElement? {
        if (step.key == null || value == null || !value.isJsonArray) return value
        val wanted = if (step.value!!.startsWith("$")) lookup(step.value.substring(1), args) else JsonPrimitive(step.value)
        return value.asJsonArray.firstOrNull { it.isJsonObject && matches(it.asJsonObject.get(step.key), wanted) }
    }

    /** A template with "$name" strings put in from [args] ("$item.id" reads into a value). */
    private fun fill(template: JsonElement, args: Map<String, JsonElement>): JsonElement = when {
        template.isJsonObject -> JsonObject().apply { template.asJsonObject.entrySet().forEach { (k, v) -> add(k, fill(v, args)) } }
        template.isJsonArray -> JsonArray().apply { template.asJsonArray.forEach { add(fill(it, args)) } }
        template.isJsonPrimitive && template.asJsonPrimitive.isString && template.asString.startsWith("$") ->
            lookup(template.asString.substring(1), args)
        else -> template
    }

    private fun lookup(name: String, args: Map<String, JsonElement>): JsonElement {
        // "$query.x[key=$arg]" reads the store.
        if (name.startsWith("query.")) return walk(name, args).let { (parent, step) -> pick(parent.get(step.name), step, args) }?.deepCopy() ?: JsonNull.INSTANCE
        val parts = name.split('.')
        var value: JsonElement? = when (parts[0]) {
            "now" -> JsonPrimitive(System.currentTimeMillis() / 1000)
            // The time in seconds as a string (a ChatMessage's ctime).
            "nowText" -> JsonPrimitive((System.currentTimeMillis() / 1000).toString())
            else -> args[parts[0]]
        }
        for (part in parts.drop(1)) value = value?.takeIf { it.isJsonObject }?.asJsonObject?.get(part)
        return value?.deepCopy() ?: JsonNull.INSTANCE
    }

    private fun scalar(value: JsonElement?): Boolean =
        value != null && (value.isJsonPrimitive || value.isJsonArray && value.asJsonArray.all { it.isJsonPrimitive })

    private fun matches(value: JsonElement?, wanted: JsonElement): Boolean = when {
        value == null || value.isJsonNull -> wanted.isJsonNull
        wanted.isJsonArray -> wanted.asJsonArray.any { matches(value, it) }
        value.isJsonArray -> value.asJsonArray.any { matches(it, wanted) }
        value.isJsonPrimitive && wanted.isJsonPrimitive -> value.asString == wanted.asString
        else -> value == wanted
    }

    /** Two selections of one field (e.g. from a fragment and its parent) merge into one answer. */
    private fun merge(old: JsonElement?, new: JsonElement): JsonElement = when {
        old == null -> new
        old.isJsonObject && new.isJsonObject -> old.also { o -> new.asJsonObject.entrySet().forEach { (k, v) -> o.asJsonObject.add(k, merge(o.asJsonObject.get(k), v)) } }
        old.isJsonArray && new.isJsonArray && old.asJsonArray.size() == new.asJsonArray.size() ->
            JsonArray().apply { old.asJsonArray.zip(new.asJsonArray).forEach { (a, b) -> add(merge(a, b)) } }
        else -> new
    }

    private companion object {
        val PAGING = setOf("first", "pageSize", "limit", "count", "size", "after", "cursor", "endCursor", "cacheKey", "before", "last", "offset", "page")
    }
}
