/*
 * Names three kinds of version: language, compiler and API.
 */
package unnamed;

public enum VersionType {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION
}
