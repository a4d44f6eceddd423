/*
 * Holds a URL string with its host and effective port, taken from an ao1. Equality, hash and
 * toString use only the URL string, and hexDigit is a separate hex-character helper.
 */
package unnamed;

public final class ParsedUrl2 {
    public final String url;
    public final String host;
    public final int port;

    public ParsedUrl2(ao1 url) {
        String scheme = url.b;
        this.host = url.c;

        int port = url.d;
        // An explicit port is kept; otherwise http gives 80, https gives 443 and any other scheme
        // gives -1.
        if (port != -1) {
            this.port = port;
        } else if (scheme.equals("http")) {
            this.port = 80;
        } else if (scheme.equals("https")) {
            this.port = 443;
        } else {
            this.port = -1;
        }
        this.url = url.toString();
    }

    /**
     * Returns 0 to 15 for a hex digit of either case, so 'c' gives 10 + 2 = 12, and -1 for any
     * other character.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return 10 + (c - 'a');
        }
        if (c >= 'A' && c <= 'F') {
            return 10 + (c - 'A');
        }
        return -1;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    public final boolean equals(Object o) {
        return o instanceof ParsedUrl2 && ((ParsedUrl2) o).url.equals(url);
    }

    public final int hashCode() {
        return url.hashCode();
    }

    public final String toString() {
        return url;
    }
}
