package app.defaults

import android.view.View
import D1.F0_2
import D1.e0_2
import a4.D_2
import a4.h_2
import a4.k_2
import app.res2.R

fun View.createTransformations(dimension: Int = R.dimen.corner_radius): Array<h_2> =
    arrayOf(
        k_2(),
        D_2(context.resources.getDimension(dimension).toInt())
    )

fun View.hasSystemBarInset(): Boolean =
    e0_2.J(this)?.f(F0_2.m_2.c())?.let { it.d > 0 } == true
