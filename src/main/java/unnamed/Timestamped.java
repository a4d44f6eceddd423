/*
 * Contract for objects that report a time as a long through getTime().
 */
package unnamed;

public interface Timestamped {
    long getTime();
}
