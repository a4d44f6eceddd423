/*
 * Collects four corner treatments, four edge treatments and four corner sizes. build copies each
 * into a new lj4: corners in top-left, top-right, bottom-right, bottom-left order, and edges in
 * top, right, bottom, left order.
 */
package unnamed;

public final class ShapeAppearanceBuilder {
    public su1 bottomLeftCorner;
    public dl0 bottomEdge;
    public dl0 leftEdge;
    public z21 bottomLeftCornerSize;
    public z21 bottomRightCornerSize;
    public su1 bottomRightCorner;
    public z21 topLeftCornerSize;
    public z21 topRightCornerSize;
    public su1 topLeftCorner;
    public dl0 topEdge;
    public su1 topRightCorner;
    public dl0 rightEdge;

    /**
     * Gives every corner its own ba4, every edge an e0 of 0 and every size a z21 of 0, so no two
     * slots share an instance.
     */
    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new ba4();
        this.topRightCorner = new ba4();
        this.bottomRightCorner = new ba4();
        this.bottomLeftCorner = new ba4();
        this.topEdge = new e0(0.0f);
        this.rightEdge = new e0(0.0f);
        this.bottomEdge = new e0(0.0f);
        this.leftEdge = new e0(0.0f);
        this.topLeftCornerSize = new z21(0);
        this.topRightCornerSize = new z21(0);
        this.bottomRightCornerSize = new z21(0);
        this.bottomLeftCornerSize = new z21(0);
    }

    /**
     * The model receives the builder's references, not new objects, so later changes to those
     * objects also reach a model that was already built.
     */
    public lj4 build() {
        lj4 shapeAppearanceModel = new lj4(0);
        shapeAppearanceModel.a = this.topLeftCorner;
        shapeAppearanceModel.b = this.topRightCorner;
        shapeAppearanceModel.c = this.bottomRightCorner;
        shapeAppearanceModel.d = this.bottomLeftCorner;
        shapeAppearanceModel.e = this.topEdge;
        shapeAppearanceModel.f = this.rightEdge;
        shapeAppearanceModel.g = this.bottomEdge;
        shapeAppearanceModel.h = this.leftEdge;
        shapeAppearanceModel.i = this.topLeftCornerSize;
        shapeAppearanceModel.j = this.topRightCornerSize;
        shapeAppearanceModel.k = this.bottomRightCornerSize;
        shapeAppearanceModel.l = this.bottomLeftCornerSize;
        return shapeAppearanceModel;
    }

    /**
     * Leaves all twelve fields null, and build passes those nulls straight into the model.
     */
    public ShapeAppearanceBuilder(int i) {}
}
