// Stand-in for xUtils 2's http.HttpHandler: only its download State, stored as an int in the Episode table.
package com.lidroid.xutils.http;

public class HttpHandler {

    /** Download states; value() is what is stored and sent in events (0-2 running, 3-4 stopped, 5 done, 6 none). */
    public enum State {
        WAITING(0), STARTED(1), LOADING(2), FAILURE(3), CANCELLED(4), SUCCESS(5), NULL(6);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        public static State valueOf(int value) {
            for (State s : values()) {
                if (s.value == value) return s;
            }
            return NULL;
        }
    }
}
