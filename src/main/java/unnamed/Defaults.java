/*
 * Exposes two StatusValue constants from Statuses as shared defaults.
 */
package unnamed;

public abstract class Defaults {
    public static final StatusValue defaultFirst = Statuses.FIRST;
    public static final StatusValue defaultSecond = Statuses.SECOND;
}
