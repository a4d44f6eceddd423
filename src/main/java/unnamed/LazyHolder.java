package unnamed;

import kotlin.Lazy;

public abstract class LazyHolder {
	/**
	 * One shared Lazy, built with LazyMode.SYNCHRONIZED when this class is first loaded.
	 */
	public static final Lazy lazyInstance = AppUtils3.createStrategy(LazyMode.SYNCHRONIZED, new ListBuffer(19));
}
