/*
 * Fluent builder that stores an optional maximum count and wraps it, possibly null, in a
 * BuildResult.
 */
package unnamed;

public final class MaxCountBuilder extends BuilderBase {
    public Integer maxCount;

    public final BuildResult build() {
        return new BuildResult(this.maxCount);
    }

    public final MaxCountBuilder setMaxCount(Integer num) {
        this.maxCount = num;
        return this;
    }
}
