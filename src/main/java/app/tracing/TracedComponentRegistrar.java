/*
 * Returns the registrar's components in their original order; those whose i() is null pass through
 * unchanged, the rest are replaced by the result of r().
 */
package app.tracing;

import a7.c_2;
import a7.j_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component so that its creation runs inside a trace section.
 */
public class TracedComponentRegistrar implements j_2 {

    @Override
    public List a(ComponentRegistrar registrar) {
        List list = new ArrayList();
        for (c_2 component : (List<c_2>) registrar.getComponents()) {
            String name = component.i();
            if (name != null) {
                // The original is kept in an effectively final variable so the lambda can capture
                // it and call h().a on it rather than on the reassigned component.
                c_2 traced = component;
                component = traced.r(container -> {
                    try {
                        TraceSections.beginSection(name);
                        return traced.h().a(container);
                    } finally {
                        TraceSections.endSection();
                    }
                });
            }
            list.add(component);
        }
        return list;
    }
}
