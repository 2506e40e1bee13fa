/*
 * Builds vivo's request signature from a parameter map and the app key, hashing twice with MD5
 * into lowercase hex.
 */
package com.mz.vivolibrary.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public class VivoSignUtils {

    /** vivo's signature: MD5 of the non-empty params as sorted key=value&..., then & and MD5 of the app key. */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringJoiner joiner = new StringJoiner("&");
        // Copying into a TreeMap sorts the keys and leaves the caller's map alone; {b=2, a=1,
        // c=""} joins as "a=1&b=2" whatever its order, then md5("a=1&b=2&" + md5(key)) is
        // returned.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                joiner.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        return md5(joiner + "&" + md5(appKey));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
