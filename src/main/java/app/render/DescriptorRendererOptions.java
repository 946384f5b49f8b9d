/*
 * Mutable options for rendering descriptors. They cover annotation filtering, retention and
 * argument rendering, excluded types and annotation classes, debug info, default values,
 * modifiers, receiver placement, unit return types and synthesized parameter handling.
 */
package app.render;

import java.util.Set;

public interface DescriptorRendererOptions {
    void setExcludedAnnotationClasses(Set set);

    void setAnnotationArgumentsRendered(boolean z);

    void setExcludedTypes(Set set);

    void setRenderer(LinkBuilder linkBuilder);

    void setAnnotationFilterEnabled(boolean z);

    boolean getAnnotationArgumentsRendered();

    void setSynthesizedParameterMode(SynthesizedParameterMode synthesizedParameterMode);

    void setDebugInfo(boolean z);

    void setDefaultValues(boolean z);

    void setModifiersEnabled(boolean z);

    void setReceiverAfterName(boolean z);

    void setAnnotationRetention(AnnotationRetention annotationRetention);

    Set getExcludedAnnotationClasses();

    boolean isDebugInfo();

    AnnotationArgumentsPolicy getAnnotationOptions();

    void setUnitReturnType(boolean z);

    abstract class AnnotationOptions {
        /**
         * Each helper fetches the annotation policy again, so a replaced policy is seen on the
         * next call.
         */
        public static boolean isIncludingAnnotationArguments(DescriptorRendererOptions descriptorRendererOptions) {
            return descriptorRendererOptions.getAnnotationOptions().getIncludeAnnotationArguments();
        }

        public static boolean isIncludingEmptyAnnotationArguments(DescriptorRendererOptions descriptorRendererOptions) {
            return descriptorRendererOptions.getAnnotationOptions().getIncludeEmptyAnnotationArguments();
        }
    }
}
