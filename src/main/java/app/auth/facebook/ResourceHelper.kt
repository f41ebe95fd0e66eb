package app.auth.facebook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object ResourceHelper {
    /** Live data that holds an empty resource: what a screen shows before it asks for anything. */
    object empty {
        fun <T> emptyLiveData(): LiveData<Resource<T>> = MutableLiveData(Resource.empty())
    }
}
