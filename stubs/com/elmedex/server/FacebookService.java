/*
 * Stands in for Facebook's servers (the login dialog and the Graph API, graph.facebook.com), which
 * can't be had, for one user it holds: a small HTTPS server on loopback that answers the Graph
 * requests the Facebook SDK makes (the user's profile at /me for that user's token; an empty object
 * for the SDK's own settings and event calls), and the login dialog's answer for that user
 * (com.facebook.login.FacebookLoginAnswer). start() points the SDK at it and initialises the SDK
 * (with the manifest's placeholder app id), as the SDK's own init provider does on a phone.
 */
package com.elmedex.server;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.facebook.login.FacebookLoginAnswer;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class FacebookService {
    private static final char[] PASSWORD = "standin".toCharArray();

    public final String userId;
    public final String name;
    public final String email;
    public final String token = "fb-" + UUID.randomUUID();

    private HttpsServer server;
    private SSLSocketFactory previousFactory;

    public FacebookService(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    /** Starts on a free loopback port, points the SDK at it and initialises the SDK. */
    public void start(Context context) throws Exception {
        SSLContext ssl = loopbackTls();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        // The SDK builds its hosts as "graph." + domain; a user-info part leaves the host on loopback.
        FacebookSdk.setFacebookDomain("standin@127.0.0.1:" + server.getAddress().getPort());
        FacebookSdk.sdkInitialize(context);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        }
    }

    /** What the login dialog, started with loginIntent, hands back when the held user signs in. */
    public Intent signIn(Intent loginIntent) {
        return FacebookLoginAnswer.signedIn(loginIntent, userId, token);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String query = uri.getRawQuery() != null ? uri.getRawQuery() : "";
        if (exchange.getRequestMethod().equals("POST")) {
            try (InputStream in = exchange.getRequestBody()) {
                query += "&" + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        // Any path other than /me gets status 200 and an empty object, whatever the method. The
        // Graph API would answer each endpoint with its own data or an error.
        if (uri.getPath().endsWith("/me")) {
            if (query.contains("access_token=" + token)) {
                // The fields parameter is ignored, so these four always come back, unlike the
                // Graph API, which returns only the fields asked for.
                reply.addProperty("id", userId);
                reply.addProperty("name", name);
                reply.addProperty("email", email);
                reply.addProperty("link", "https://www.facebook.com/" + userId);
            } else {
                status = 400;
                JsonObject error = new JsonObject();
                error.addProperty("message", "Invalid OAuth access token.");
                error.addProperty("type", "OAuthException");
                error.addProperty("code", 190);
                reply.add("error", error);
            }
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A key and certificate for 127.0.0.1 made by the JDK's keytool, trusted by this JVM's HTTPS. */
    private static SSLContext loopbackTls() throws Exception {
        File dir = Files.createTempDirectory("facebook-standin").toFile();
        File store = new File(dir, "loopback.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12",
                "-storepass", new String(PASSWORD), "-alias", "loopback", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1").redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        store.delete();
        dir.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return ssl;
    }
}
