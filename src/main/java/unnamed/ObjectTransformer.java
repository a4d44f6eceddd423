/*
 * Declares one method that maps an object and image request options to a TransformResult.
 */
package unnamed;

public interface ObjectTransformer {
    TransformResult transform(Object obj, ImageRequestOptions imageRequestOptions);
}
