/*
 * Each createSocket overload creates its socket with a factory from an SSLContext set up with the
 * given trust manager, then passes the result through upgrade. Cipher suite queries go straight to
 * that factory, so only the list of enabled protocols can differ from the plain factory. Because
 * all five overloads share this path, every socket gets the same treatment whichever overload a
 * client calls.
 */
package com.cybetix.bubblelib.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory checking certificates with the given trust manager; every socket it makes has
 * TLS 1.1 and 1.2 switched on where the platform supports them (older devices leave them off).
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    /**
     * Missing protocols are appended in this order, after those already enabled.
     */
    private static final List<String> WANTED = Arrays.asList("TLSv1.1", "TLSv1.2");

    private final SSLSocketFactory mDelegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom lets
            // the provider use its default source.
            context.init(null, new TrustManager[]{trustManager}, null);
            mDelegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A missing TLS algorithm or a failed init surfaces as an unchecked exception from the
            // constructor, so no half-built factory exists.
            throw new IllegalStateException(e);
        }
    }

    private Socket upgrade(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add
            // would throw.
            List<String> protocols = new ArrayList<>(Arrays.asList(ssl.getEnabledProtocols()));
            for (String protocol : WANTED) {
                // Only protocols the socket supports are added, because setEnabledProtocols
                // rejects unsupported names with IllegalArgumentException. For example, enabled
                // [TLSv1] with supported [TLSv1, TLSv1.1, TLSv1.2] becomes [TLSv1, TLSv1.1,
                // TLSv1.2].
                if (!protocols.contains(protocol) && Arrays.asList(ssl.getSupportedProtocols()).contains(protocol)) {
                    protocols.add(protocol);
                }
            }
            ssl.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        // Sockets that are not SSLSockets come back unchanged.
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return upgrade(mDelegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return upgrade(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgrade(mDelegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return upgrade(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgrade(mDelegate.createSocket(address, port, localAddress, localPort));
    }
}
