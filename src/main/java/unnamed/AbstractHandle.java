/*
 * Member-less abstract base that marks its subclasses as ComponentSchedulers.
 */
package unnamed;

public abstract class AbstractHandle implements ComponentScheduler {

}
