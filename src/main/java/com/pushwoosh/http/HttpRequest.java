/*
 * Builds a single HTTP connection from settings collected beforehand: the URL is fixed at
 * construction, and the fluent setters record the method, body and headers. openConnection reads
 * all of them at call time, so every setter must run before it. It opens the connection through
 * the Dynatrace callback and applies the timeout. It then sets the method, copies the headers and
 * writes any body as UTF-8, and returns the connection ready for the caller to read.
 */
package com.pushwoosh.http;

import android.text.TextUtils;

import com.dynatrace.android.callback.Callback;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration"})
class HttpRequest {

    private final String url;
    private final Map<String, String> headers;
    private String method;
    private String body;
    // 120,000 ms (two minutes), applied to both the connect and the read timeout.
    private int timeout = 1000 * 120;

    public HttpRequest(String url) {
        this.url = url;
        this.headers = new HashMap<>();
    }

    public HttpRequest setBody(String requestBody) {
        body = requestBody;
        return this;
    }

    public HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpURLConnection openConnection() throws IOException {
        URLConnection urlConnection = new URL(url).openConnection();
        // lets Dynatrace instrument the connection
        Callback.openConnection(urlConnection);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);

        if (!TextUtils.isEmpty(method)) {
            connection.setRequestMethod(method);
            // Output is enabled for any request with a body, and for POST or PUT even without one;
            // with no method set this whole branch is skipped.
            if (!TextUtils.isEmpty(body) || method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT")) {
                connection.setDoOutput(true);
            }
        }

        // Headers are copied before the body is written because request properties cannot be
        // changed once the output stream has connected the request.
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        if (!TextUtils.isEmpty(body)) {
            try (BufferedWriter writer =
                    new BufferedWriter(new OutputStreamWriter(Callback.getOutputStream(connection), "UTF-8"))) {
                writer.write(body);
                writer.flush();
            } catch (IOException e) {
                // On a write failure the connection is released before rethrowing, so the caller
                // never receives a half-written request.
                connection.disconnect();
                throw e;
            }
        }
        return connection;
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }
}
