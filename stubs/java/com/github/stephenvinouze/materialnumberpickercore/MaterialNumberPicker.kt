// Stand-in for the MaterialNumberPicker library (JitPack only, not served): the picker of the push time dialog,
// handed on to the framework's NumberPicker, whose range, value, formatter and change listener the dialog uses.
package com.github.stephenvinouze.materialnumberpickercore

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

open class MaterialNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs)
