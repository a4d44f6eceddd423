package unnamed;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

public abstract class LazyHolder {
	/**
	 * One shared Lazy, built with LazyThreadSafetyMode.SYNCHRONIZED when this class is first loaded.
	 */
	public static final Lazy lazyInstance = AppUtils3.createStrategy(LazyThreadSafetyMode.SYNCHRONIZED, new ListBuffer(19));
}
