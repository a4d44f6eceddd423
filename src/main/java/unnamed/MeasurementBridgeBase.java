/*
 * Abstract base that adds no members beyond implementing MeasurementBridge.
 */
package unnamed;

public abstract class MeasurementBridgeBase implements MeasurementBridge {
}
