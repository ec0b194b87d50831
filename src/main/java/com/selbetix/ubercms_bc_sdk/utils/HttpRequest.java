package com.selbetix.ubercms_bc_sdk.utils;

import android.content.Context;

import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * POSTs JSON to the CMS backend over HttpURLConnection and hands back the response body. On any
 * failure the reason is left in Globals.lastErrMsg and null is returned, which is what the
 * screens test for. HTTPS connections trust the CA shipped in res/raw/ca.
 */
public class HttpRequest {

    private static final int TIMEOUT_MS = 60000;

    /**
     * A request inside the merchant session: it carries the session token and the BC login id
     * that LoginScreen stored.
     */
    public static InputStream postData(String url, String json, Context context) {
        DataSource dataSource = new DataSource(context);
        String[][] headers = {
                {"sessionToken", dataSource.shardPreferences.getValue(DataSource.SESSION_TOKEN_PREF)},
                {"bcLoginId", dataSource.shardPreferences.getValue(DataSource.USERNAME_PREF)},
                {"imei", Utils.getImei(context)}
        };
        return post(url, json, context, headers);
    }

    /**
     * A request identified by the device and the super merchant instead of the session: the
     * merchant login itself, history, and the reference-id calls.
     */
    public static InputStream postDataLogin(String url, String json, Context context, String imei, String superMerchantId) {
        String[][] headers = {
                {"imei", imei},
                {"superMerchantId", superMerchantId}
        };
        return post(url, json, context, headers);
    }

    private static InputStream post(String url, String json, Context context, String[][] headers) {
        HttpURLConnection connection = null;
        try {
            Utils.logD("POST " + url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                SSLContext sslContext = trustShippedCa(context);
                if (sslContext != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                }
            }
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            for (String[] header : headers) {
                if (Utils.isValidString(header[1])) {
                    connection.setRequestProperty(header[0], header[1]);
                }
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Globals.lastErrMsg = "Server error " + code;
                return null;
            }
            // The body is read here so the connection can be closed before the caller parses it.
            return new ByteArrayInputStream(readAll(connection.getInputStream()));
        } catch (Exception e) {
            Utils.logE(e);
            Globals.lastErrMsg = e.toString();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** An SSLContext trusting the shipped CA, or null (platform trust) when it cannot be read. */
    private static SSLContext trustShippedCa(Context context) {
        try (InputStream caInput = context.getResources().openRawResource(R.raw.ca)) {
            Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(caInput);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            Utils.logE(e);
            return null;
        }
    }
}
