/*
 * Small adapter that carries a topic string into three callback shapes. The supplier always throws
 * a parse error built from the topic. The predicate and the success continuation pass the topic,
 * together with their argument, to static library methods.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTaskHandler implements Supplier2, SuccessContinuation, Predicate2 {
    public final int kind;
    public final String topic;

    public MessagingTaskHandler(String topic, int i) {
        this.kind = i;
        this.topic = topic;
    }

    @Override
    public Object get() {
        int i = this.kind;
        String str = this.topic;
        // Every branch throws the same JsonParseError, so kind does not change the result.
        switch (i) {
            case 0:
                throw new JsonParseError(str);
            case 1:
                throw new JsonParseError(str);
            default:
                throw new JsonParseError(str);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Casts the element to InAppMessage2 and returns InAppMessageStreamManager.j for the
        // stored topic.
        return InAppMessageStreamManager.j(this.topic, (InAppMessage2) obj);
    }

    @Override
    public Task then(Object obj) {
        // Casts the result to Message2 and returns the task produced by FirebaseMessaging.h with
        // the stored topic.
        return FirebaseMessaging.h(this.topic, (Message2) obj);
    }
}
