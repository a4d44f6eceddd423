/*
 * Active and inactive callback whose kind is fixed at construction and decides how the target is
 * switched. Kind 0 marks a transport active or inactive in its owner's tracker, kind 1 activates
 * or deactivates an app component, and any other kind toggles the enabled flag of a state. The
 * target must be the class that matches its kind, or the cast fails.
 */
package unnamed;

public final class SwitchableAction extends ApiCallback {

  public final int kind;

  public final ResultProvider target;

  public SwitchableAction(ResultProvider target, int kind) {
    super(4);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onActive() {
    switch (this.kind) {
      case 0:
        TransportImpl child = (TransportImpl) this.target;
        ((OwnerComponent) child.session.owner).manager.tracker.setActive(child, true);
        break;
      case 1:
        AppComponent2 appComponent2 = (AppComponent2) this.target;
        appComponent2.activate();
        break;
      default:
        StateComponent par = (StateComponent) this.target;
        par.state.setEnabled(true);
        break;
    }
  }

  @Override
  public void onInactive() {
    switch (this.kind) {
      case 0:
        TransportImpl child = (TransportImpl) this.target;
        ((OwnerComponent) child.session.owner).manager.tracker.setActive(child, false);
        break;
      case 1:
        AppComponent2 appComponent2 = (AppComponent2) this.target;
        // Deactivation is skipped once the component is closed.
        if (!appComponent2.closed.get()) {
          appComponent2.deactivate();
          break;
        }
        break;
      default:
        StateComponent par = (StateComponent) this.target;
        par.state.setEnabled(false);
        break;
    }
  }
}
