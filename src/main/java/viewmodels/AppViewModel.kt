package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** App-wide state for the editors: whether premium was bought (nothing sells it here, so false). */
class AppViewModel : ViewModel() {
    val isPurchased: LiveData<Boolean> = MutableLiveData(false)
}
