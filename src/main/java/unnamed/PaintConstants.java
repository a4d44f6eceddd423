/*
 * Builds four DispatchHolder constants once, at class initialization. first and second wrap
 * PrimaryActions built with 1 and 2, and third and fourth wrap SharedActions built with 27 and 28.
 * The flag sets the second argument: 13 or 14 when it is enabled, 17 or 18 otherwise.
 */
package unnamed;

/**
 * Holders whose variant depends on {@link PlatformFlags#enabled}.
 */
public abstract class PaintConstants {

    public final static DispatchHolder first;

    public final static DispatchHolder second;

    public final static DispatchHolder third;

    public final static DispatchHolder fourth;

    static {
        PrimaryActions primaryFirst = new PrimaryActions(1);
        // The flag is read once, so a later change to PlatformFlags.enabled does not alter these
        // holders.
        boolean enabled = PlatformFlags.enabled;
        first = enabled ? new DispatchHolder(primaryFirst, 13) : new DispatchHolder(primaryFirst, 17);
        PrimaryActions primarySecond = new PrimaryActions(2);
        second = enabled ? new DispatchHolder(primarySecond, 13) : new DispatchHolder(primarySecond, 17);
        SharedActions sharedThird = new SharedActions(27);
        third = enabled ? new DispatchHolder(sharedThird, 14) : new DispatchHolder(sharedThird, 18);
        SharedActions sharedFourth = new SharedActions(28);
        fourth = enabled ? new DispatchHolder(sharedFourth, 14) : new DispatchHolder(sharedFourth, 18);
    }
}
