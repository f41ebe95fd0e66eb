/*
 * Turns a JSON object into a StatisticEvent. It reads the "type" string to pick both a
 * StatisticType and a payload class, then passes the "value" element to the Gson context to build
 * that payload.
 */
package app.statistics.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import event.StatisticEvent
import event.StatisticPayload
import event.TopAssistPayload
import event.TopScorerPayload
import event.ToughGuyPayload
import event.UnknownPayload
import java.lang.reflect.Type
import statistic.StatisticType

class StatisticEventDeserializer : JsonDeserializer<StatisticEvent> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StatisticEvent {
        val jsonObject = json.asJsonObject
        // A missing "type" key skips the match entirely and falls through to the no-argument
        // StatisticEvent at the end.
        jsonObject["type"]?.let { typeElement ->
            val type = typeElement.asString
            val value = jsonObject["value"]
            // Any unrecognised type string, such as "ASSIST", maps to UNKNOWN with an
            // UnknownPayload instead of failing. Matching is case-sensitive, so "top_scorer" also
            // lands here.
            val (statType: StatisticType, payload: StatisticPayload) = when(type) {
                "TOP_ASSIST" -> Pair(StatisticType.TOP_ASSIST, context.deserialize<TopAssistPayload>(value,
                    TopAssistPayload::class.java))
                "TOP_SCORER" -> Pair(StatisticType.TOP_SCORER, context.deserialize<TopScorerPayload>(value,
                    TopScorerPayload::class.java))
                "TOUGH_GUY" -> Pair(StatisticType.TOUGH_GUY, context.deserialize<ToughGuyPayload>(value,
                    ToughGuyPayload::class.java))
                else -> Pair(StatisticType.UNKNOWN, context.deserialize<UnknownPayload>(value, UnknownPayload::class.java))
            }
            return StatisticEvent(statType, payload)
        }
        return StatisticEvent()
    }
}
