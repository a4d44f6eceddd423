/*
 * Concrete ApiCallback that declares no members of its own.
 */
package unnamed;

public final class DefaultApiCallback extends ApiCallback {
}
