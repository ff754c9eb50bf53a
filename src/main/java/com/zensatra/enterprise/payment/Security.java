package com.zensatra.enterprise.payment;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import timber.log.Timber;

/**
 * Checks the signature the store puts on a purchase: the signed purchase JSON must verify with
 * SHA1withRSA against the app's Base64-encoded RSA public key. Anything that does not verify is
 * refused.
 */
public class Security {

    private static final String TAG = "IABUtil/Security";

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Verifies that the data was signed with the given signature.
     *
     * @param base64PublicKey the Base64-encoded (X.509) RSA public key of the app
     * @param signedData      the signed JSON string of the purchase
     * @param signature       the Base64-encoded signature of the data
     * @return true only when the signature verifies
     * @throws IOException when the public key cannot be read
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData,
                                         String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
                || TextUtils.isEmpty(signature)) {
            Timber.tag(TAG).w("Purchase verification failed: missing data.");
            return false;
        }

        PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    /**
     * Builds a PublicKey from the Base64-encoded X.509 key.
     *
     * @throws IOException if the key is not valid Base64 or not an RSA public key
     */
    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA is present on every platform.
            throw new RuntimeException(e);
        } catch (IllegalArgumentException | InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            Timber.tag(TAG).w(msg);
            throw new IOException(msg);
        }
    }

    /**
     * Verifies the Base64-encoded signature of the data with the public key.
     *
     * @return true if the signature verifies, false otherwise
     */
    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Timber.tag(TAG).w("Base64 decoding failed.");
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            signatureAlgorithm.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Timber.tag(TAG).w("Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            // SHA1withRSA is present on every platform.
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Timber.tag(TAG).w("Invalid key specification.");
        } catch (SignatureException e) {
            Timber.tag(TAG).w("Signature exception.");
        }
        return false;
    }
}
