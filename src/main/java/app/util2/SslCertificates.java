/*
 * Builds key and trust managers for TLS from files in the app's assets. createKeyManagers loads a
 * PKCS12 client keystore whose asset name and password come from string resources.
 * createTrustManagers returns one trust manager that accepts a server chain only when a
 * certificate in it has the same public key as the certificate asset named by R.string.pm. Both
 * paths read assets through openAsset.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;

import com.syvino.nationalexpress.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslCertificates {

    public static KeyManager[] createKeyManagers(Context context) throws KeyStoreException, NoSuchAlgorithmException,
        IOException, CertificateException, UnrecoverableKeyException {

        // R.string.p serves as both the keystore password and the key password; R.string.c is the
        // asset name of the PKCS12 file.
        String clientPass = context.getResources().getString(R.string.p);
        String clientCert = context.getResources().getString(R.string.c);

        KeyStore clientStore = KeyStore.getInstance("PKCS12");
        InputStream clientInput = openAsset(clientCert, context);
        // Closing in finally releases the asset stream even when load throws.
        try {
            clientStore.load(clientInput, clientPass.toCharArray());
        } finally {
            clientInput.close();
        }

        KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
        kmf.init(clientStore, clientPass.toCharArray());
        return kmf.getKeyManagers();
    }

    public static TrustManager[] createTrustManagers(final Context context) {

        TrustManager[] trustManagers = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                        // Checks only the validity dates of the first certificate; any exception
                        // from that check becomes a CertificateException.
                        try {
                            chain[0].checkValidity();
                        } catch (Exception e) {
                            throw new CertificateException("Certificate not valid or trusted.");
                        }

                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        if (chain != null) {
                            // The pinned key is reloaded from the asset on every check and
                            // compared as the hex string of its encoded bytes; the cast throws
                            // ClassCastException if that key is not RSA.
                            Key publicKey = (RSAPublicKey) loadCertificate(context.getResources()
                                    .getString(R.string.pm), context).getPublicKey();
                            String pubKey = new BigInteger(1, publicKey.getEncoded()).toString(16);

                            // Walks the chain from the leaf upward and stops at the first
                            // certificate whose key matches the pinned one. If the match is at
                            // index 2, certificate 0 must verify against the key of 1, and 1
                            // against the key of 2.
                            boolean checkKey = false;
                            for (int i = 0; i < chain.length; i++) {
                                RSAPublicKey certPublicKey = (RSAPublicKey) chain[i].getPublicKey();
                                String pubKey2 = new BigInteger(1, certPublicKey.getEncoded()).toString(16);
                                checkKey = pubKey2.toUpperCase().equalsIgnoreCase(pubKey.toUpperCase());
                                if (checkKey) {
                                    // the certificates below the pinned one must each be signed by the next
                                    for (int j = 0; j < i; j++) {
                                        try {
                                            chain[j].verify(chain[j + 1].getPublicKey());
                                        } catch (Exception e) {
                                            throw new CertificateException("Certificate chain not valid.");
                                        }
                                    }
                                    // cert trusted
                                    break;
                                }
                            }

                            // A chain with no matching key in any position is rejected.
                            if (!checkKey) {
                                // cert not trusted.
                                throw new CertificateException();
                            }
                        }
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        // Returns an empty array, so no accepted issuers are advertised.
                        return new X509Certificate[]{};
                    }
                }
        };

        return trustManagers;
    }

    /**
     * Parses one X.509 certificate from the named asset and always closes the stream, ignoring any
     * failure to close.
     */
    private static Certificate loadCertificate(String name, Context context) throws CertificateException {

        InputStream caInput = openAsset(name, context);
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            return cf.generateCertificate(caInput);
        } finally {
            try {
                caInput.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * The returned stream always wraps the asset. If opening fails, the IOException is dropped and
     * the wrapper holds null, so the error surfaces only when the stream is read.
     */
    private static InputStream openAsset(String name, Context context) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(name);
        } catch (IOException e) {
            // ignored
        }
        return new BufferedInputStream(inputStream);
    }
}
