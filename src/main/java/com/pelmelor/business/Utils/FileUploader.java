/*
 * Builds a multipart/form-data request body in memory and posts it to a single URL. addFormField,
 * addFilePart and addFilePartWithName each append one boundary-delimited part to the byte buffer.
 * finish then writes the closing delimiter, opens the connection, applies the bundled-CA trust and
 * the shared headers, sends the buffer with a fixed length and reads the reply. finish must come
 * after every part, since anything added later would follow the closing delimiter, and the whole
 * body, files included, stays in memory until it is sent.
 */
package com.pelmelor.business.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.pelmelor.business.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * multipart/form-data POST of form fields and files to one URL, with the headers and the TLS
 * trust of ApiHit (the bundled CA in res/raw/ca, certificate name "*.payments-api.example").
 * The body is built in memory and sent by finish, which returns the response lines. Neither the
 * request nor the response is encrypted.
 */
public class FileUploader {

    /**
     * Multipart framing uses CRLF line endings between headers, parts and delimiters.
     */
    private static final String LINE_FEED = "\r\n";
    /**
     * 50 s to connect and 150 s to read, both applied to the connection in finish.
     */
    private static final int CONNECT_TIMEOUT = 50000;
    private static final int READ_TIMEOUT = 150000;

    private final String requestURL;
    private final String charset;
    private final Activity activity;
    private final String boundary;
    /**
     * Holds the complete request body; every text write and file copy is appended here in call
     * order.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    /**
     * Names of the added parts, with "(file)" marking file parts; only toString reads this list.
     */
    private final List<String> fieldNames = new ArrayList<>();

    public FileUploader(String requestURL, String charset, Activity activity) throws IOException {
        this.requestURL = requestURL;
        this.charset = charset;
        this.activity = activity;
        // The boundary is the current time in milliseconds between "===" markers and is reused in
        // every part and in the Content-Type header.
        boundary = "===" + System.currentTimeMillis() + "===";
    }

    /**
     * A null value is sent as an empty field.
     */
    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED);
        write("Content-Type: text/plain; charset=" + charset + LINE_FEED);
        // This blank line ends the part headers; the value follows on the next line.
        write(LINE_FEED);
        write((value == null ? "" : value) + LINE_FEED);
        fieldNames.add(name);
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        addFilePartWithName(fieldName, uploadFile, uploadFile.getName());
    }

    /**
     * The file goes under fieldName with fileName as its file name; several parts may share one
     * field name.
     */
    public void addFilePartWithName(String fieldName, File uploadFile, String fileName) throws IOException {
        // The MIME type is guessed from the file name's extension; when none is known, the next
        // line falls back to application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED);
        write("Content-Type: " + (contentType == null ? "application/octet-stream" : contentType) + LINE_FEED);
        write("Content-Transfer-Encoding: binary" + LINE_FEED);
        write(LINE_FEED);
        // The file bytes are copied raw in 8 KB chunks straight into the body, without the charset
        // encoding used for the text lines.
        try (InputStream in = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        }
        // The CRLF after the content closes the part before the next delimiter.
        write(LINE_FEED);
        fieldNames.add(fieldName + "(file)");
    }

    /**
     * Sends the request and returns the response body line by line; a status other than 2xx
     * throws.
     */
    public List<String> finish() throws IOException {
        // The closing delimiter carries two trailing dashes and is appended again on every call of
        // finish.
        write("--" + boundary + "--" + LINE_FEED);
        byte[] payload = body.toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
        try {
            // Only HTTPS connections get the bundled-CA trust; an http URL is sent without it.
            if (connection instanceof HttpsURLConnection) {
                trustBundledCa((HttpsURLConnection) connection);
            }
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            setHeaders(connection);
            // Fixed-length streaming sends a Content-Length of the exact payload size, so the
            // connection does not buffer the body a second time.
            connection.setFixedLengthStreamingMode(payload.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload);
            }
            // getResponseCode sends the request and waits for the status line, within the read
            // timeout.
            int status = connection.getResponseCode();
            // Any status outside 200 to 299, such as 404 or 500, throws before the reply is read,
            // so the caller never gets an error body.
            if (status < 200 || status > 299) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            List<String> response = new ArrayList<>();
            // The reply is decoded with the same charset as the request fields, and the line
            // breaks are dropped.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            }
            return response;
        } finally {
            // disconnect runs after success and on every exception path.
            connection.disconnect();
        }
    }

    /**
     * The headers ApiHit sends with every request.
     */
    private void setHeaders(HttpURLConnection connection) {
        // The Authorization header is set only while the cached loggedin flag is true.
        if (SharedPref.getCacheBoolean(activity, "loggedin"))
            connection.setRequestProperty("Authorization", "Bearer " + SharedPref.getCacheData(activity, "id_token"));
        String imeiString = "";
        String deviceModel = "";
        // Without READ_PHONE_STATE both values stay empty, so the deviceid header is just "-".
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imeiString = "" + AppHelper.getDeviceId(activity);
            deviceModel = Build.MODEL;
        }
        // Coordinates come from the shared tracker and are 0 until it has a fix.
        GPSTracker gpsTracker = GPSTracker.getInstance();
        connection.setRequestProperty("deviceid", deviceModel + "-" + imeiString);
        connection.setRequestProperty("latitude", "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude()));
        connection.setRequestProperty("longitude", "" + AppHelper.roundNineDecimals(gpsTracker.getLongitude()));
        connection.setRequestProperty("build", "com.pelmelor.business");
        connection.setRequestProperty("transactionMode", "M");
        try {
            // If the package lookup fails, appVersion is left out and the request still goes
            // ahead.
            connection.setRequestProperty("appVersion", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            AppHelper.showLogs(e.getMessage());
        }
        connection.setRequestProperty("agentId", "" + SharedPref.getInt(activity, "agentID"));
        connection.setRequestProperty("mobileNumber", "" + SharedPref.getCacheData(activity, "agentmob"));
    }

    /**
     * Trusts only the bundled CA and checks the certificate against the name ApiHit checks.
     */
    private void trustBundledCa(HttpsURLConnection connection) throws IOException {
        try (InputStream caInput = activity.getResources().openRawResource(R.raw.ca)) {
            Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(caInput);
            // An in-memory BKS key store holding only the bundled certificate becomes the sole
            // trust anchor, so any server chain that does not lead to it fails the handshake.
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // A platform without a TLSv1.3 provider makes getInstance throw, which reaches the
            // caller as an IOException.
            SSLContext context = SSLContext.getInstance("TLSv1.3");
            context.init(null, tmf.getTrustManagers(), null);
            connection.setSSLSocketFactory(context.getSocketFactory());
            // The hostname argument is not used: for any host, the session certificate must match
            // the fixed name.
            connection.setHostnameVerifier((hostname, session) ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify("*.payments-api.example", session));
        } catch (IOException e) {
            // IOException passes through unchanged and every other failure (certificate, key
            // store, TLS setup) is wrapped, so finish only has to declare IOException.
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void write(String text) throws IOException {
        // An unknown charset name makes getBytes throw UnsupportedEncodingException, which is an
        // IOException.
        body.write(text.getBytes(charset));
    }

    @Override
    public String toString() {
        // Shows the URL and the part names, but no field values or file contents.
        return "FileUploader{" + requestURL + ", parts=" + fieldNames + "}";
    }
}
