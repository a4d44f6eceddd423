/*
 * Runnable for one of four jobs chosen by taskType, with untyped owner, arg and extra that each
 * case casts to its own types. Case 0 delivers a payload to a channel listener, and case 1 closes
 * a stream listener with a status. Case 2 publishes a new connection picker and state for a
 * channel. Any other type waits on a latch, then opens the transport socket, directly or through a
 * proxy and optionally upgraded to TLS. It hands the socket to the StreamWriter and records
 * addresses and session in the transport attributes. A FrameHandler is installed on the resulting
 * input whatever the outcome.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the case in run(); owner, arg and extra must hold the types that case casts to, or
     * run throws ClassCastException.
     */
    public final int taskType;
    public final Object owner;
    public final Object arg;
    public final Object extra;

    public MultiTaskRunnable(Object owner, Object arg, int taskType, Object extra) {
        this.taskType = taskType;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((ChannelListenerHost) this.owner).listener.deliver((CallPayload) this.arg, (ResponseType) this.extra);
                return;
            case 1:
                ((StreamListenerHost) this.owner).listener.close((TaskState) this.arg, (ResponseType) this.extra);
                return;
            case 2:
                // Here owner is the ChannelHelper, arg the new picker and extra the state to
                // enter.
                ChannelState channelState = (ChannelState) this.extra;
                ConnectionPicker picker = (ConnectionPicker) this.arg;
                ChannelHelper helper = (ChannelHelper) this.owner;
                AppComponent2 channel = helper.channel;
                // Only the helper that is still active may publish a new picker
                if (helper == channel.helper) {
                    channel.picker = picker;
                    channel.pickerTarget.update(picker);
                    // A SHUTDOWN state still installs the picker, but it is neither logged nor
                    // passed to the state manager.
                    if (channelState != ChannelState.SHUTDOWN) {
                        helper.channel.channelLogger.log(2, "Entering {0} state with picker: {1}", channelState, picker);
                        helper.channel.stateManager.setState(channelState);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Waits until the latch in arg is released. An interrupt restores the thread's
                // interrupt flag and the connection attempt continues.
                try {
                    ((CountDownLatch) this.arg).await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // input starts on a PendingSource and is replaced by the socket stream only after
                // connecting succeeds. On failure, the finally block builds its frame reader on
                // the PendingSource.
                PendingSource pendingSource = new PendingSource();
                BufferedInput input = new BufferedInput(pendingSource);
                SSLSession session = null;
                Socket socket = null;
                boolean connected = false;
                try {
                    SocketTransport transport = (SocketTransport) this.owner;
                    ProxySettings proxySettings = transport.proxySettings;
                    // With no proxy settings, connects straight to the transport address through
                    // its socket factory.
                    if (proxySettings == null) {
                        socket = transport.socketFactory.createSocket(transport.address.getAddress(), ((SocketTransport) this.owner).address.getPort());
                    } else {
                        SocketAddress socketAddress = proxySettings.proxyAddress;
                        // Only InetSocketAddress proxies are supported; any other type fails with
                        // an internal status and is handled below as a StatusFailure.
                        if (!(socketAddress instanceof InetSocketAddress)) {
                            throw new StatusFailure(TaskState.internal.withMessage("Unsupported SocketAddress implementation " + String.valueOf(((SocketTransport) this.owner).proxySettings.proxyAddress.getClass())));
                        }
                        socket = transport.createProxySocket(proxySettings.target, (InetSocketAddress) socketAddress, proxySettings.user, proxySettings.password);
                    }
                    SocketTransport tlsTransport = (SocketTransport) this.owner;
                    String authority = tlsTransport.authority;
                    SSLSocketFactory sslSocketFactory = tlsTransport.sslSocketFactory;
                    if (sslSocketFactory != null) {
                        URI uri = UriParser.parse(authority);
                        String host = uri.getHost();
                        // The TLS host name is the parsed authority's host. When getHost returns
                        // null, the raw authority string is used instead.
                        if (host == null) {
                            host = authority;
                        }
                        SSLSocket sslSocket = TlsUpgrader.upgrade(sslSocketFactory, socket, host, ((SocketTransport) this.owner).tlsPort(), ((SocketTransport) this.owner).tlsSpec);
                        socket = sslSocket;
                        session = sslSocket.getSession();
                    }
                    // Disables Nagle's algorithm so small frames are sent without waiting to be
                    // batched.
                    socket.setTcpNoDelay(true);
                    ByteSource source = SocketStreams.socketSource(socket);
                    input = new BufferedInput(source);
                    ((StreamWriter) this.extra).connect(SocketStreams.socketSink(socket), socket);
                    // From here the StreamWriter holds the socket, so the failure handlers below
                    // no longer close it.
                    connected = true;
                    SocketTransport attributesTransport = (SocketTransport) this.owner;
                    IdentityMapWrapper attributes = attributesTransport.attributes;
                    LibraryRoleHolder builder = new LibraryRoleHolder(attributes);
                    builder.set(CacheManager.remoteAddressKey, socket.getRemoteSocketAddress());
                    builder.set(CacheManager.localAddressKey, socket.getLocalSocketAddress());
                    builder.set(CacheManager.sslSessionKey, session);
                    // The security level is PRIVACY_AND_INTEGRITY exactly when a TLS session was
                    // set up, otherwise NONE.
                    builder.set(AnalyticsHolder.securityLevelKey, session == null ? TransportSecurity.NONE : TransportSecurity.PRIVACY_AND_INTEGRITY);
                    attributesTransport.attributes = builder.build();
                } catch (StatusFailure e) {
                    // A StatusFailure shuts the transport down with INTERNAL_ERROR and the
                    // failure's status. The socket is closed only if it was never handed over.
                    if (!connected) {
                        closeQuietly(socket);
                    }
                    ((SocketTransport) this.owner).startShutdown(0, FrameErrorCode.INTERNAL_ERROR, e.status);
                    return;
                } catch (Exception e) {
                    // Any other exception goes to onException, with the same rule for closing the
                    // socket.
                    if (!connected) {
                        closeQuietly(socket);
                    }
                    ((SocketTransport) this.owner).onException(e);
                    return;
                } finally {
                    // The frame handler is always installed on the latest input, whatever the outcome
                    SocketTransport transport = (SocketTransport) this.owner;
                    transport.frameHandler = new FrameHandler(transport, new FrameReader(input));
                }
                // Reached only after a successful connect, since both catch blocks return first.
                synchronized (((SocketTransport) this.owner).lock) {
                    if (session != null) {
                        new MultiRoleHelper(session);
                    }
                }
                return;
        }
    }

    /**
     * Closes a socket on a failure path, ignoring a null socket and any IOException from close.
     */
    private static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
