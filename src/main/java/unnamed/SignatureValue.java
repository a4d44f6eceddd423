/*
 * Abstract serializable value whose content and validity check are left to subclasses.
 */
package unnamed;

import java.io.Serializable;

public abstract class SignatureValue implements Serializable {
	public abstract Object getValue();

	public abstract boolean isValid();
}
