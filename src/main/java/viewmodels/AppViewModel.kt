/*
 * isPurchased is read once from the helper when the model is created. Nothing here posts a newer
 * value, so observers get that first answer.
 */
package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralatec.auto.blur.app.MyApplication

/** App-wide state for the editors: whether premium was bought, as the app's premium helper answers. */
class AppViewModel(application: Application) : AndroidViewModel(application) {
    val isPurchased: LiveData<Boolean> =
        MutableLiveData((application as MyApplication).getHelper().hasActivePurchase())
}
