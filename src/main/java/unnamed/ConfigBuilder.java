/*
 * Fluent builder: setParams stores a BuildResult and returns this, and build wraps whatever params
 * holds, null if it was never set, in a new ExternalPrivacyContext.
 */
package unnamed;

public final class ConfigBuilder extends PrivacyContextBuilder {
    public BuildResult params;

    public final ExternalPrivacyContext build() {
        return new ExternalPrivacyContext(this.params);
    }

    public final ConfigBuilder setParams(BuildResult buildResult) {
        this.params = buildResult;
        return this;
    }
}
