/*
 * Three capitalization choices: none specified, title case, or sentence case.
 */
package unnamed;

public enum CapitalizationMode {
    NotSpecified,
    Title,
    Sentence
}
