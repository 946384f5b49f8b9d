package common

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** Validates a form's text fields as the player types: each field by its rule, the form when all fields pass. */
class FormValidator {
    /** The field's validity, checked on every change of its text (the current text first). */
    fun validate(input: EditText, rule: (String) -> Boolean): LiveData<Boolean> {
        val valid = MutableLiveData(rule(input.text.toString()))
        input.doAfterTextChanged { valid.value = rule(it?.toString().orEmpty()) }
        return valid
    }

    /** Hands the form's validity (all fields valid) to onValidity each time a field's validity changes. */
    fun observeValidity(vararg fields: LiveData<Boolean>, onValidity: (Boolean) -> Unit) {
        val form = MediatorLiveData<Boolean>()
        fields.forEach { field -> form.addSource(field) { form.value = fields.all { it.value == true } } }
        form.observeForever(onValidity)
    }
}
