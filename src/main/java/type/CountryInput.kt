package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** The schema's CountryInput: a country by id. */
data class CountryInput(val id: Input<String?> = Input.absent()) {
    fun marshaller() = InputFieldMarshaller { writer ->
        if (id.defined) writer.writeCustom("id", CustomType.ID, id.value)
    }
}
