/*
 * Sends one form-encoded POST whose body is styleId= followed by the URL-encoded value, and reads
 * the whole reply as a UTF-8 string.
 */
package com.raldelor.android.carologia;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a styleId to the image server and returns its answer.
 */
public class HttpHandler {

    // Returns the response body, or null when the request fails.
    public String makeServiceCall(String reqUrl, String styleId) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(("styleId=" + URLEncoder.encode(styleId, "UTF-8")).getBytes("UTF-8"));
            out.close();

            // HttpURLConnection throws here for an error status, so those replies also end in the
            // null return.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies up to 4096 bytes at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            conn.disconnect();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
