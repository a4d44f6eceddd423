package com.elrinix.app.podcast.liveroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.elrinix.app.podcast.Device;

/** The live tests' start: a new install, the server stand-in back at its seed, one of the seed's users logged in; the live service bound. */
final class Live {
    static final String MARIA = "maria@example.org", TOM = "tom@example.org", ANA = "ana@example.org";

    private Live() {}

    /** Fresh install and seed; logs in Maria (listener, 101), Tom (host of live 601, 102) or Ana (103, 120 golden beans). */
    static Application start(String email) {
        String password = MARIA.equals(email) ? "listen2024" : TOM.equals(email) ? "record2024" : "stories2024";
        return Device.freshLogin(email, password);
    }

    /**
     * Creates the app's live cast service as the system does for a bind and hands its binder to
     * every bindService of it (Robolectric does not create bound services by itself).
     */
    static com.elrinix.app.podcast.live.LivecastService liveService(Application app) {
        android.content.Intent bind = new android.content.Intent(app, com.elrinix.app.podcast.live.LivecastService.class);
        com.elrinix.app.podcast.live.LivecastService service =
                org.robolectric.Robolectric.buildService(com.elrinix.app.podcast.live.LivecastService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        return service;
    }

    /** Enters a live as the system would from its link: the entry gate, then the room it opens. */
    static com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity enter(Application app, String liveTaskId) {
        android.content.Intent link = new android.content.Intent(app, com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity.class)
                .putExtra("live_task_id", liveTaskId);
        android.app.Activity gate = org.robolectric.Robolectric.buildActivity(com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity.class, link).setup().get();
        Device.await("the gate opens the room", gate::isFinishing);
        return org.robolectric.Robolectric.buildActivity(com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
