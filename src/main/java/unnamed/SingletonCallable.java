/*
 * Returns one of four shared static instances picked by the integer given at construction: 0 to 2
 * pick the first three, and any other value picks the fourth.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingletonCallable implements Callable {

	public final int switching_field;

	public SingletonCallable(int switchingField) {
		this.switching_field = switchingField;
	}

	@Override
	public final Object call() {
		Object instance;
		switch(this.switching_field) {
		case 0:
			instance = SharedInstance0.instance;
			break;
		case 1:
			instance = SharedInstance1.instance;
			break;
		case 2:
			instance = SharedInstances.instance;
			break;
		default:
			instance = SharedInstance3.instance;
		}

		return instance;
	}
}
