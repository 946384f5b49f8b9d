/*
 * Caps a stack trace at maxDepth elements. A short trace is returned as is; otherwise the filters
 * run in order and the first result that fits is used, and StackTraceTrimmer cuts the last result
 * when none fits.
 */
package app.debug.stacktrace;

public class StackTraceFilter implements StackTraceElementFilter {
    private final int maxDepth;
    private final StackTraceElementFilter[] filters;
    private final StackTraceTrimmer trimmer;

    public StackTraceFilter(int maxDepth, StackTraceElementFilter... filters) {
        this.maxDepth = maxDepth;
        this.filters = filters;
        this.trimmer = new StackTraceTrimmer(maxDepth);
    }

    @Override // app.debug.stacktrace.StackTraceElementFilter
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // With maxDepth 10, a trace of 10 or fewer elements comes back as the same array,
        // untouched.
        if (elements.length <= this.maxDepth) {
            return elements;
        }
        StackTraceElement[] filtered = elements;
        // Each filter is tried on the original elements until one gets within the limit
        for (StackTraceElementFilter elementFilter : this.filters) {
            if (filtered.length <= this.maxDepth) {
                break;
            }
            // Each result replaces the previous one, so the filters never stack on each other.
            filtered = elementFilter.filter(elements);
        }
        return filtered.length > this.maxDepth ? this.trimmer.trim(filtered) : filtered;
    }
}
