/*
 * Returns t_2.a_2().d() each time create is called.
 */
package app.config

import w8.t_2

object ConfigHolder {

    fun create(): t_2 {
        return t_2.a_2()
            .d()
    }

}
