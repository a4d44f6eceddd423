/*
 * Extends oy0 with a boolean method taking a Throwable and a pb2 parent accessor.
 */
package unnamed;

public interface g90 extends oy0 {

    public boolean a(Throwable cause);

    public pb2 getParent();
}
