package unnamed;

/**
 * Receives the whole ShapeAppearanceModel in one call instead of individual parts.
 */
public interface ShapeAppearanceTarget {
  /** Sets the complete ShapeAppearanceModel. */
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
