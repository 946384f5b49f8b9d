/*
 * Three lookups keyed by Uq types: one by classId returning vq.e_2, a boolean check by fqName and
 * name, and a collection by fqName alone.
 */
package xq;

import Uq.f_2;

import java.util.Collection;

public interface b_2 {

    vq.e_2 a(Uq.b_2 classId);

    boolean b(Uq.c_2 fqName, f_2 name);

    Collection c(Uq.c_2 fqName);
}
