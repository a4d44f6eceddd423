/*
 * Declares one abstract method that subclasses implement to receive an EventData.
 */
package unnamed;

public abstract class EventHandler2 {
    public abstract void handleEvent(EventData event);
}
