/*
 * Tests HttpRequest against a real loopback HTTP server that is started fresh before each test and
 * stopped after it. The server's single handler stores the method, the X-Token header and the full
 * body of the latest request in fields, then replies 200 "ok". Each test builds a request, opens
 * the connection and calls getResponseCode before checking those fields. The reply is only sent
 * after the handler has stored them, so the checks see the request that was just made.
 */
package com.pushwoosh.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private HttpServer server;
    private String url;
    private String method;
    private String header;
    private byte[] body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the operating system pick a free port, so the URL is built only after start
        // from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            header = exchange.getRequestHeaders().getFirst("X-Token");
            // The whole body is read before replying, so the stored bytes are exactly what the
            // client sent.
            body = exchange.getRequestBody().readAllBytes();
            byte[] reply = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // A delay of zero stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void postSendsHeaderAndBodyAndReadsReply() throws Exception {
        // The non-ASCII characters make the byte comparison below check that the body is encoded
        // as UTF-8.
        String json = "{\"name\":\"phare \u00e9t\u00e9\"}";
        HttpURLConnection connection = new HttpRequest(url).setMethod("POST")
                .addHeader("X-Token", "abc").setBody(json).openConnection();

        assertEquals(200, connection.getResponseCode());
        assertEquals("ok", new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("POST", method);
        assertEquals("abc", header);
        assertArrayEquals(json.getBytes(StandardCharsets.UTF_8), body);
        // Both timeouts are expected to come out as 120000 ms from HttpRequest, since the test
        // never sets them.
        assertEquals(120000, connection.getConnectTimeout());
        assertEquals(120000, connection.getReadTimeout());
    }

    @Test
    public void methodAndEmptyBodyDecideOutput() throws Exception {
        // An empty body on the default method should leave output off and send a GET.
        HttpURLConnection get = new HttpRequest(url).setBody("").openConnection();
        assertEquals(false, get.getDoOutput());
        assertEquals(200, get.getResponseCode());
        assertEquals("GET", method);

        // POST with no body at all is still expected to turn output on.
        HttpURLConnection post = new HttpRequest(url).setMethod("POST").openConnection();
        assertEquals(true, post.getDoOutput());
        assertEquals(200, post.getResponseCode());
        assertEquals("POST", method);
    }
}
