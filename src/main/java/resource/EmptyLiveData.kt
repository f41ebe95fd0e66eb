package resource

import androidx.lifecycle.LiveData

/** A LiveData that never has a value. */
class EmptyLiveData<T> private constructor() : LiveData<T>() {
    companion object {
        fun <T> create(): LiveData<T> = EmptyLiveData()
    }
}
