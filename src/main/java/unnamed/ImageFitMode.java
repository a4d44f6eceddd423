/*
 * Names two fitting modes, FILL and FIT.
 */
package unnamed;

public enum ImageFitMode {
   FILL,
   FIT;
}
