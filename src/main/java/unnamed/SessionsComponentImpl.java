/*
 * Firebase Sessions component that returns each of its five services by asking the matching
 * provider every time a getter runs. The provider fields are public and must be assigned before
 * use. A getter whose provider is still null throws NullPointerException. Whether repeated calls
 * share one instance depends on the provider, not on this class.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessions;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDatastore;
import com.google.firebase.sessions.SessionFirelogPublisher;
import com.google.firebase.sessions.SessionGenerator;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.settings.SessionsSettings;

public final class SessionsComponentImpl implements FirebaseSessionsComponent {
    public Factory firstFactory;
    public Factory secondFactory;
    public Provider firstProvider;
    public Factory thirdFactory;
    public Factory fourthFactory;
    public Provider secondProvider;
    public Provider thirdProvider;
    public Provider fourthProvider;
    public Provider fifthProvider;
    public Provider sixthProvider;
    public Provider sessionsSettingsProvider;
    public Provider seventhProvider;
    public Provider firebaseSessionsProvider;
    public Provider eighthProvider;
    public Provider sessionDatastoreProvider;
    public Factory fifthFactory;
    public Provider ninthProvider;
    public Provider sessionFirelogPublisherProvider;
    public Provider tenthProvider;
    public Provider eleventhProvider;
    public Provider sessionGeneratorProvider;

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final FirebaseSessions getFirebaseSessions() {
        // Each provider's value is cast to the getter's return type, so a provider wired to
        // another type fails with ClassCastException on the first call.
        return (FirebaseSessions) this.firebaseSessionsProvider.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionDatastore getSessionDatastore() {
        return (SessionDatastore) this.sessionDatastoreProvider.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionFirelogPublisher getSessionFirelogPublisher() {
        return (SessionFirelogPublisher) this.sessionFirelogPublisherProvider.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionGenerator getSessionGenerator() {
        return (SessionGenerator) this.sessionGeneratorProvider.get();
    }

    @Override // com.google.firebase.sessions.FirebaseSessionsComponent
    public final SessionsSettings getSessionsSettings() {
        return (SessionsSettings) this.sessionsSettingsProvider.get();
    }
}
