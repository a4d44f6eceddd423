/*
 * Runs when the impression timer finishes. If the display still holds a message and a callbacks
 * object, it logs the message's campaign id and reports the impression.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.Logging;
import com.google.firebase.inappmessaging.display.internal.RenewableTimer;

public final class ImpressionTimerCallback implements RenewableTimer.Callback {
	public final DisplayHolder owner;

	public ImpressionTimerCallback(DisplayHolder owner) {
		this.owner = owner;
	}

	@Override // com.google.firebase.inappmessaging.display.internal.RenewableTimer.Callback
	public final void onFinish() {
		FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = this.owner.display;
		// Both must be set. When the timer finishes with no message or no callbacks in place,
		// nothing is logged or reported.
		if (firebaseInAppMessagingDisplay.inAppMessage != null && firebaseInAppMessagingDisplay.callbacks != null) {
			Logging.logi("Impression timer onFinish for: " + firebaseInAppMessagingDisplay.inAppMessage.getCampaignMetadata().getCampaignId());
			firebaseInAppMessagingDisplay.callbacks.impressionDetected();
		}
	}
}
