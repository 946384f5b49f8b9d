package app.defaults

import android.app.Activity
import android.view.View
import D1.F0_2
import D1.e1_2

fun Activity.setupSystemBars(rootView: View) {
    e1_2(window, rootView)
        .run {
            a(F0_2.m_2.g() or F0_2.m_2.f())
            e(2)
        }
}

fun Activity.resetSystemBars(rootView: View) {
    e1_2(window, rootView)
        .f(F0_2.m_2.g() or F0_2.m_2.f())
}
