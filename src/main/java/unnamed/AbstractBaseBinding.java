/*
 * Abstract subclass of WebSocketExtension that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseBinding extends WebSocketExtension {
}
