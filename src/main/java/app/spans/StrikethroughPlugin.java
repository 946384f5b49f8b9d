/*
 * Plugin that renders each Ds.a_2 node as an Android StrikethroughSpan, registering through three
 * overridden builder hooks.
 */
package app.spans;

import Ls.d_2;

import android.text.style.StrikethroughSpan;

import fp.g_2;
import fp.j_2;
import fp.l_2;
import fp.r_2;
import fp.u_2;

import java.util.Collections;

public class StrikethroughPlugin extends fp.a_2 {

    public static StrikethroughPlugin create() {
        return new StrikethroughPlugin();
    }

    @Override
    public void a(d_2.b_2 builder) {
        builder.i(Collections.singleton(Ds.b_2.b()));
    }

    @Override
    public void f(j_2.a_2 builder) {
        // A new span is returned on each call; configuration and props are not read.
        builder.a(Ds.a_2.class, new u_2() {
            @Override
            public Object a(g_2 configuration, r_2 props) {
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public void h(l_2.b_2 builder) {
        builder.b(Ds.a_2.class, new l_2.c_2() {
            @Override
            public void a(l_2 visitor, Ks.u_2 node) {
                visit(visitor, (Ds.a_2) node);
            }

            // The visitor's length is captured before F visits the node, and that start value is
            // passed to m with the node.
            public void visit(l_2 visitor, Ds.a_2 node) {
                int length = visitor.length();
                visitor.F(node);
                visitor.m(node, length);
            }
        });
    }
}
