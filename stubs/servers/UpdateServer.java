// Stand-in for the app's update server: the release metadata (/app-api/v3/app-release) and the APK
// it names. The APK is a real package built on first use with aapt from a manifest (the app's
// package, the offered version) and signed with APK Signature Scheme v2 by a key that keytool makes
// on first use; the metadata carries its true size and SHA-256. It offers the installed version
// (nothing newer) until a test offers another; tests may also serve other metadata or other bytes.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.HexFormat;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateServer implements HttpHandler {
    public static final String HOST = "updates.example";
    public static final String RELEASE_PATH = "/app-api/v3/app-release";
    /** The package and version of the build that the tests run (the app's manifest). */
    public static final String PACKAGE = "life.boxtv.app";
    public static final int INSTALLED_VERSION = 100_001;
    /** Where the built packages and the signing key are kept (the build's stand-in folder). */
    private static final Path DIR = Paths.get(System.getProperty("standin.dir", "target/standin"), "update");
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    private static final String PASSWORD = "standin";
    private static final int PAYLOAD_BYTES = 120_000;

    private final AtomicInteger releaseRequests = new AtomicInteger();
    private final AtomicInteger artifactRequests = new AtomicInteger();
    private volatile int offered = INSTALLED_VERSION;
    private volatile JSONObject releaseOverride;
    private volatile byte[] artifactOverride;
    private volatile CountDownLatch hold;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals(RELEASE_PATH)) {
            releaseRequests.incrementAndGet();
            JSONObject override = releaseOverride;
            StandInServer.sendJson(exchange, 200, override != null ? override : release());
        } else if (path.equals("/" + artifactName(offered))) {
            artifactRequests.incrementAndGet();
            byte[] override = artifactOverride;
            sendArtifact(exchange, override != null ? override : artifact());
        } else {
            StandInServer.sendJson(exchange, 404, StandInServer.json("error", "not_found"));
        }
    }

    /** Sends the bytes; while a hold is set, half of them first and the rest once it is released. */
    private void sendArtifact(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, body.length);
        CountDownLatch latch = hold;
        try (OutputStream out = exchange.getResponseBody()) {
            int half = latch == null ? body.length : body.length / 2;
            out.write(body, 0, half);
            out.flush();
            if (latch != null) {
                latch.await(30, TimeUnit.SECONDS);
                out.write(body, half, body.length - half);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The metadata for the offered version, as the server publishes it. */
    public JSONObject release() {
        try {
            byte[] apk = artifact();
            JSONObject artifact = new JSONObject().put("url", "https://" + HOST + "/" + artifactName(offered)).put("bytes", apk.length)
                    .put("sha256", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk)));
            return new JSONObject().put("version_code", offered).put("version_name", versionName(offered)).put("package_name", PACKAGE)
                    .put("min_sdk", 23).put("artifacts", new JSONObject().put("universal", artifact));
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed APK of the offered version. */
    public byte[] artifact() {
        return build(offered);
    }

    /** Publishes {@code version}, with the metadata and APK it makes. */
    public void offer(int version) {
        offered = version;
    }

    /** Serves {@code release} as the metadata instead of the published one (null: the published one). */
    public void serveRelease(JSONObject release) {
        releaseOverride = release;
    }

    /** Serves {@code body} at the artifact's URL instead of the APK (null: the APK). */
    public void serveArtifact(byte[] body) {
        artifactOverride = body;
    }

    /** Holds each artifact download after half of its bytes until the returned latch is released. */
    public CountDownLatch holdArtifact() {
        CountDownLatch latch = new CountDownLatch(1);
        hold = latch;
        return latch;
    }

    /** Back to publishing the installed version, with no other metadata, bytes or hold. */
    public void reset() {
        offered = INSTALLED_VERSION;
        releaseOverride = null;
        artifactOverride = null;
        CountDownLatch latch = hold;
        hold = null;
        if (latch != null) {
            latch.countDown();
        }
    }

    public int releaseRequests() {
        return releaseRequests.get();
    }

    public int artifactRequests() {
        return artifactRequests.get();
    }

    public static String versionName(int version) {
        return version / 10_000 + "." + version / 100 % 100 + "." + version % 100;
    }

    public static String artifactName(int version) {
        return "ExampleApp-" + versionName(version) + ".apk";
    }

    /** Builds (once, kept on disk) the APK of {@code version}: aapt packages the manifest and a payload, then it is signed. */
    private static synchronized byte[] build(int version) {
        Path apk = DIR.resolve(artifactName(version));
        try {
            if (!Files.isRegularFile(apk)) {
                Path work = Files.createDirectories(DIR.resolve(String.valueOf(version)));
                Path manifest = work.resolve("AndroidManifest.xml");
                Files.writeString(manifest, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + PACKAGE + "\"\n"
                        + "    android:versionCode=\"" + version + "\" android:versionName=\"" + versionName(version) + "\">\n"
                        + "    <uses-sdk android:minSdkVersion=\"23\" android:targetSdkVersion=\"34\" />\n"
                        + "    <application android:hasCode=\"false\" />\n"
                        + "</manifest>\n");
                // Random bytes do not compress, so the package is as large as a real one must be.
                byte[] payload = new byte[PAYLOAD_BYTES];
                new Random(version).nextBytes(payload);
                Path assets = Files.createDirectories(work.resolve("assets"));
                Files.write(assets.resolve("payload.bin"), payload);
                Path unsigned = work.resolve("unsigned.apk");
                run("aapt", "package", "-f", "-M", manifest.toString(), "-A", assets.toString(), "-I", FRAMEWORK_RES, "-F", unsigned.toString());
                Path signed = work.resolve("signed.apk");
                Files.write(signed, signV2(Files.readAllBytes(unsigned)));
                Files.move(signed, apk, StandardCopyOption.REPLACE_EXISTING);
            }
            return Files.readAllBytes(apk);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("update package not built", e);
        }
    }

    private static void run(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (InputStream in = process.getInputStream()) {
            String output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException(String.join(" ", command) + ": " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    /**
     * Signs a zip with APK Signature Scheme v2 (one RSA signer, SHA-256 over 1 MiB chunks): the
     * signing block goes between the entries and the central directory, whose offset moves on.
     */
    static byte[] signV2(byte[] zip) throws IOException, GeneralSecurityException {
        KeyStore keys = signingKey();
        PrivateKey key = (PrivateKey) keys.getKey("release", PASSWORD.toCharArray());
        X509Certificate certificate = (X509Certificate) keys.getCertificate("release");
        int eocd = zip.length - 22;
        while (eocd >= 0 && le32(zip, eocd) != 0x06054b50) {
            eocd--;
        }
        int directory = le32(zip, eocd + 16);
        byte[][] sections = {slice(zip, 0, directory), slice(zip, directory, eocd), slice(zip, eocd, zip.length)};
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        ByteArrayOutputStream chunkDigests = new ByteArrayOutputStream();
        int chunks = 0;
        for (byte[] section : sections) {
            for (int offset = 0; offset < section.length; offset += 1 << 20, chunks++) {
                int length = Math.min(1 << 20, section.length - offset);
                sha.update((byte) 0xa5);
                sha.update(u32(length));
                sha.update(section, offset, length);
                chunkDigests.write(sha.digest());
            }
        }
        sha.update((byte) 0x5a);
        sha.update(u32(chunks));
        byte[] digest = sha.digest(chunkDigests.toByteArray());
        int algorithm = 0x0103; // RSASSA-PKCS1-v1_5 with SHA2-256
        byte[] signedData = concat(prefixed(prefixed(concat(u32(algorithm), prefixed(digest)))),
                prefixed(prefixed(certificate.getEncoded())), prefixed(new byte[0]));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(signedData);
        byte[] signer = concat(prefixed(signedData), prefixed(prefixed(concat(u32(algorithm), prefixed(signature.sign())))),
                prefixed(certificate.getPublicKey().getEncoded()));
        byte[] value = prefixed(prefixed(signer));
        byte[] pair = concat(u64(4 + value.length), u32(0x7109871a), value);
        long size = pair.length + 8 + 16;
        byte[] block = concat(u64(size), pair, u64(size), "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        byte[] end = sections[2].clone();
        ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN).putInt(16, directory + block.length);
        return concat(sections[0], block, sections[1], end);
    }

    /** The release key: made by keytool on first use and kept with the stand-in's other keys. */
    private static KeyStore signingKey() throws IOException, GeneralSecurityException {
        Path store = DIR.resolve("release.p12");
        if (!Files.isRegularFile(store)) {
            Files.createDirectories(DIR);
            run(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keystore", store.toString(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD, "-alias", "release", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=release");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        return keys;
    }

    private static int le32(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static byte[] u32(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    private static byte[] u64(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array();
    }

    private static byte[] prefixed(byte[] data) {
        return concat(u32(data.length), data);
    }

    private static byte[] slice(byte[] data, int from, int to) {
        return java.util.Arrays.copyOfRange(data, from, to);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
