/*
 * b tests whether a model is accepted; a returns an e43 for a model, two ints and DecodeOptions.
 */
package unnamed;

public interface f43 {
    e43 a(Object model, int callbacks, int updateModel, DecodeOptions resource);

    boolean b(Object model);
}
