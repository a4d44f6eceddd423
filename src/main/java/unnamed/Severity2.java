/*
 * Two severity levels, with WARNING ordered before ERROR.
 */
package unnamed;

public enum Severity2
{
	WARNING,
	ERROR
}
