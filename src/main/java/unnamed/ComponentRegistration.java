/*
 * Pairs one Firebase Component with two initially empty raw sets, named for its dependents and
 * dependencies, for callers to fill.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.HashSet;

public final class ComponentRegistration {
    public final Component component;
    public final HashSet dependents = new HashSet();
    public final HashSet dependencies = new HashSet();

    public ComponentRegistration(Component variant) {
        this.component = variant;
    }
}
