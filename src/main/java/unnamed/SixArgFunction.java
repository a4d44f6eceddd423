/*
 * Function contract taking six arguments of any type and returning an Object.
 */
package unnamed;

public interface SixArgFunction extends BaseFunction {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
