/*
 * Singleton exposing a fixed set of two qualified annotation names, built once at class load by
 * d0_2.j; getAnnotations returns that same set on every call.
 */
package app.render;

import java.util.Set;

import app.names.QualifiedName;

import kotlin.collections.d0_2;

public final class OnlyInputTypesAnnotations {
    public static final OnlyInputTypesAnnotations instance = new OnlyInputTypesAnnotations();
    private static final Set annotations = d0_2.j(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});

    private OnlyInputTypesAnnotations() {
    }

    public final Set getAnnotations() {
        return annotations;
    }
}
