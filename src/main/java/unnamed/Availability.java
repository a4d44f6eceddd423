/*
 * Four availability levels, declared in order from ALWAYS to NEVER.
 */
package unnamed;

public enum Availability {

    ALWAYS, UNKNOWN, MAYBE, NEVER;

    Availability() {
    }

}
