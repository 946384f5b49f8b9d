package common

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Validates a form's text fields as the player types: each field by its rule, the form when all fields pass. */
class FormValidator {
    private val observations = mutableListOf<Pair<LiveData<*>, Observer<*>>>()

    /** The field's validity, checked on every change of its text (the current text first). */
    fun validate(input: TextView, rule: (String) -> Boolean): LiveData<Boolean> {
        val valid = MutableLiveData(rule(input.text.toString()))
        input.doAfterTextChanged { valid.value = rule(it?.toString().orEmpty()) }
        return valid
    }

    /** The field's validity (as validate), each change handed to onResult: the field's text when valid, else null. */
    fun validateField(field: TextView, predicate: (String) -> Boolean, onResult: (String?) -> Unit): LiveData<Boolean> =
        validate(field, predicate).also { valid ->
            observe(valid) { onResult(if (it) field.text.toString() else null) }
        }

    /** Hands the form's validity (all fields valid) to onValidity each time a field's validity changes. */
    fun observeValidity(vararg fields: LiveData<Boolean>, onValidity: (Boolean) -> Unit) {
        val form = MediatorLiveData<Boolean>()
        fields.forEach { field -> form.addSource(field) { form.value = fields.all { it.value == true } } }
        observe(form, onValidity)
    }

    /** Stops handing on the validity of the fields and forms validated so far. */
    fun dispose() {
        @Suppress("UNCHECKED_CAST")
        observations.forEach { (liveData, observer) ->
            (liveData as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
        }
        observations.clear()
    }

    private fun <T> observe(liveData: LiveData<T>, onValue: (T) -> Unit) {
        val observer = Observer<T> { onValue(it) }
        liveData.observeForever(observer)
        observations += liveData to observer
    }
}
