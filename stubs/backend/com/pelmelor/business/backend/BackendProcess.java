// Launcher for the backend stand-in (Backend) in a JVM of its own, for tests: the stand-in's
// HTTPS server does not answer from inside a Robolectric test's JVM (handshakes are reset), so it
// runs beside it. Plain JDK.
package com.pelmelor.business.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts {@code Backend --stdin-control} with the current class path, waits for its READY line,
 * echoes its log with the prefix "[backend] ", keeps the codes of the SMS it sends (OTPs, new
 * passwords) and sends it control commands (see {@link Backend#control}) over its stdin.
 * <pre>
 *   BackendProcess backend = BackendProcess.shared();   // one per class loader, stopped at exit
 *   backend.applyAppProperties();                      // before ApiCollection is first used
 *   ... log in ...
 *   String otp = backend.lastOtp("9876500001");
 * </pre>
 * The class path is the system property pelmelor.backend.classpath or else java.class.path; the
 * keys are pelmelor.backend.keys or else stubs/backend/keys under the working directory.
 */
public final class BackendProcess {

    private static final Pattern READY = Pattern.compile("^READY port=(\\d+) base=(\\S+)$");
    private static final Pattern SMS = Pattern.compile("^SMS to (\\S+) \\[code (\\S+)\\]: .*$");
    private static final Pattern SETTING = Pattern.compile("^app setting -D([^=]+)=(.*)$");
    private static final long WAIT_MILLIS = 10_000;

    private static BackendProcess shared;

    private final Process process;
    private final Writer stdin;
    private final Map<String, String> appProperties = new LinkedHashMap<>();
    private final Map<String, List<String>> codes = new HashMap<>();
    private final BlockingQueue<String> adminReplies = new LinkedBlockingQueue<>();
    private int port;
    private String baseUrl;

    private BackendProcess(Process process) {
        this.process = process;
        this.stdin = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
    }

    /**
     * The stand-in shared by every test of this class loader: started on first use, stopped when
     * the JVM exits. The app's settings are fixed when ApiCollection loads, so tests of one JVM
     * share one port; call {@link #reset()} between tests for the seeded state.
     */
    public static synchronized BackendProcess shared() throws IOException {
        if (shared == null || !shared.process.isAlive()) {
            shared = start();
            final BackendProcess s = shared;
            Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        }
        return shared;
    }

    /** Starts a stand-in on a free port. */
    public static BackendProcess start(String... extraArgs) throws IOException {
        String cp = System.getProperty("pelmelor.backend.classpath", System.getProperty("java.class.path"));
        String keys = System.getProperty("pelmelor.backend.keys");
        Path keysDir = keys != null ? Paths.get(keys) : Backend.findKeys();
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-cp");
        cmd.add(cp);
        cmd.add(Backend.class.getName());
        cmd.add("--port");
        cmd.add("0");
        cmd.add("--keys");
        cmd.add(keysDir.toAbsolutePath().toString());
        cmd.add("--stdin-control");
        for (String a : extraArgs) cmd.add(a);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        BackendProcess bp = new BackendProcess(p);
        bp.awaitReady();
        return bp;
    }

    private void awaitReady() throws IOException {
        BlockingQueue<String> ready = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> read(ready), "backend-stand-in-log");
        reader.setDaemon(true);
        reader.start();
        String line;
        try {
            line = ready.poll(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            line = null;
        }
        if (line == null || line.isEmpty()) {
            process.destroyForcibly();
            throw new IOException("backend stand-in did not start (see its [backend] log lines)");
        }
        Matcher m = READY.matcher(line);
        m.matches();
        port = Integer.parseInt(m.group(1));
        baseUrl = m.group(2);
    }

    private void read(BlockingQueue<String> ready) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                System.out.println("[backend] " + line);
                Matcher m;
                if ((m = SMS.matcher(line)).matches()) {
                    synchronized (codes) {
                        codes.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
                        codes.notifyAll();
                    }
                } else if ((m = SETTING.matcher(line)).matches()) {
                    synchronized (appProperties) {
                        appProperties.put(m.group(1), m.group(2));
                    }
                } else if (line.startsWith("ADMIN ")) {
                    adminReplies.add(line);
                } else if (READY.matcher(line).matches()) {
                    ready.add(line);
                }
            }
        } catch (IOException ignored) {
            // the process ended
        }
        ready.add("");
    }

    public int port() {
        return port;
    }

    /** https://127.0.0.1:PORT/agentv2/api/ */
    public String baseUrl() {
        return baseUrl;
    }

    /** pelmelor.api.base, pelmelor.rsa.n, pelmelor.rsa.e for the app. */
    public Map<String, String> appProperties() {
        synchronized (appProperties) {
            return new LinkedHashMap<>(appProperties);
        }
    }

    /** Sets the app's settings as system properties of this JVM. */
    public void applyAppProperties() {
        for (Map.Entry<String, String> e : appProperties().entrySet()) System.setProperty(e.getKey(), e.getValue());
    }

    /** How many codes (OTPs, new passwords) were sent to the ten-digit mobile number so far. */
    public int codeCount(String mobile) {
        synchronized (codes) {
            List<String> l = codes.get(mobile);
            return l == null ? 0 : l.size();
        }
    }

    /** The code of the SMS after the first {@code count} ones sent to the number, waiting for it. */
    public String awaitCode(String mobile, int count) {
        // Counted in slices of wait(): under Robolectric System.currentTimeMillis is the test's clock.
        synchronized (codes) {
            for (long waited = 0; waited <= WAIT_MILLIS; waited += 100) {
                List<String> l = codes.get(mobile);
                if (l != null && l.size() > count) return l.get(count);
                try {
                    codes.wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no SMS code for " + mobile);
    }

    /** The last OTP (or new password) sent to the ten-digit mobile number, waiting for the first. */
    public String lastOtp(String mobile) {
        awaitCode(mobile, 0);
        synchronized (codes) {
            List<String> l = codes.get(mobile);
            return l.get(l.size() - 1);
        }
    }

    /** Seeded state back; sessions, OTPs and devices forgotten; maintenance off. */
    public void reset() {
        control("reset");
        synchronized (codes) {
            codes.clear();
        }
    }

    /** Ends the agent's sessions, as an expired token: the app's next request gets 401. */
    public void expireSessions(String mobile) {
        control("expire " + mobile);
    }

    /** Marks the device (ANDROID_ID) verified for the agent, so login skips the device OTP. */
    public void trustDevice(String mobile, String deviceId) {
        control("trust " + mobile + " " + deviceId);
    }

    /** app/checkVersion thresholds; null for none. */
    public void versions(String latest, String minimum, String blockedBelow) {
        control("version " + dash(latest) + " " + dash(minimum) + " " + dash(blockedBelow));
    }

    /** While on, every request gets HTTP 503 (the app's server error). */
    public void maintenance(boolean on) {
        control("maintenance " + (on ? "on" : "off"));
    }

    /** Sends a control command and returns the stand-in's answer. */
    public synchronized String control(String command) {
        try {
            adminReplies.clear();
            stdin.write(command + "\n");
            stdin.flush();
            String reply = adminReplies.poll(WAIT_MILLIS, TimeUnit.MILLISECONDS);
            if (reply == null) throw new IllegalStateException("no answer from the backend stand-in to " + command);
            if (reply.startsWith("ADMIN error")) throw new IllegalArgumentException(reply);
            return reply.substring("ADMIN ok ".length());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Ends the stand-in: "quit" on its stdin, then kill if it has not gone in five seconds. */
    public void stop() {
        try {
            stdin.write("quit\n");
            stdin.flush();
            stdin.close();
        } catch (IOException ignored) {
            // already gone
        }
        try {
            if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly();
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
        }
    }

    private static String dash(String v) {
        return v == null ? "-" : v;
    }
}
