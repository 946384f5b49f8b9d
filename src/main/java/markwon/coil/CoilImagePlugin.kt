/*
 * Loads markdown images through an image loader. For each drawable given to CoilCallback.b, a
 * CoilStore builds a request and the loader's c submits it. The value c returns is kept in
 * pendingRequests until CoilCallback.a removes it and has the store dispose it. A per-request
 * listener writes results into the drawable, and its b and c do so only while the drawable still
 * counts as pending, so results arriving after removal are dropped. The map sits in the companion,
 * so all plugin instances share it.
 */
package markwon.coil

import Ks.o_2
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.widget.TextView
import fp.g_2
import i3.j_2
import java.util.concurrent.atomic.AtomicBoolean
import t3.e_2
import t3.i_2
import tp.b_2
import tp.d_2
import tp.f_2
import tp.k_2

/**
 * Markdown plugin that loads images through an image loader and keeps track of the requests still pending.
 */
class CoilImagePlugin private constructor(
        private val imageLoader: j_2,
        private val store: CoilStore,
        private val callback: Builder.CoilCallback = Builder.CoilCallback(store, imageLoader)
) : fp.a_2() {

    override fun f(builder: fp.j_2.a_2) {
        builder.a(o_2::class.java, k_2())
    }

    override fun j(builder: g_2.b_2) {
        builder.h(callback)
    }

    override fun g(textView: TextView) {
        d_2.b(textView)
    }

    override fun i(textView: TextView, markdown: Spanned) {
        d_2.c(textView)
    }

    interface CoilStore {

        fun buildRequest(drawable: tp.a_2): i_2

        fun disposeRequest(disposable: e_2)
    }


    companion object Builder {

        /**
         * Keyed by drawable; holds the value imageLoader.c returned until CoilCallback.a or a
         * listener removes it.
         */
        val pendingRequests = HashMap<tp.a_2, e_2>(2)

        fun create(context: Context, imageLoader: j_2): CoilImagePlugin =
                CoilImagePlugin(imageLoader, getCoilStore(context))

        /**
         * The returned store builds each request from the Context passed to create and the
         * drawable's a() value, and disposes by calling dispose.
         */
        private fun getCoilStore(context: Context): CoilStore {
            return object : CoilStore {
                override fun buildRequest(drawable: tp.a_2): i_2 =
                        i_2.a_2(context)
                                .c(drawable.a())
                                .b()

                override fun disposeRequest(disposable: e_2) {
                    disposable.dispose()
                }
            }
        }


        class CoilCallback(
                private val coilStore: CoilStore,
                private val imageLoader: j_2
        ) : b_2() {


            override fun a(drawable: tp.a_2) {
                // A drawable with no entry is ignored, so repeated calls do nothing.
                pendingRequests.remove(drawable)?.also(coilStore::disposeRequest)
            }

            override fun b(drawable: tp.a_2) {
                val loaded = AtomicBoolean(false)
                val listener = CoilRequestListener(drawable, loaded)
                val request = coilStore.buildRequest(drawable).R().o(listener).b()

                val disposable = imageLoader.c(request)
                // Track the request only if it has not already completed synchronously
                if (!loaded.get()) {
                    loaded.set(true)
                    pendingRequests[drawable] = disposable
                }
            }

            override fun d(drawable: tp.a_2): Drawable? {
                return null
            }


            class CoilRequestListener(
                    private val drawable: tp.a_2,
                    private val loaded: AtomicBoolean,
            ) : v3.b_2 {

                override fun b(result: Drawable) {
                    // Applies the result if the drawable was still tracked, or if loaded is still
                    // false, which happens when this runs inside imageLoader.c before b stores the
                    // entry; setting loaded then keeps b from storing it.
                    if (pendingRequests.remove(drawable) != null || !loaded.get()) {
                        loaded.set(true)

                        if (drawable.i()) {
                            f_2.a(result)
                            drawable.n(result)
                            if (result is Animatable) {
                                result.start()
                            }
                        }
                    }
                }

                override fun c(result: Drawable?) {
                    // Only a non-null result for a still-tracked drawable is applied; the entry is
                    // removed first whenever it exists.
                    if (pendingRequests.remove(drawable) != null && result != null && drawable.i()) {
                        f_2.a(result)
                        drawable.n(result)
                    }
                }
                override fun d(result: Drawable?) {
                    // Unlike the other two callbacks, this one neither checks nor changes the
                    // pending map.
                    if (result != null && drawable.i()) {
                        f_2.a(result)
                        drawable.n(result)
                    }
                }
            }
        }
    }
}
