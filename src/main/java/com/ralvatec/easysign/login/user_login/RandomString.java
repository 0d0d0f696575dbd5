/*
 * Builds random strings from a 62-character alphabet using a SecureRandom.
 */
package com.ralvatec.easysign.login.user_login;

import java.security.SecureRandom;

/**
 * Strings of a fixed length made of random letters and digits.
 */
class RandomString {

    private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    private final char[] buf;

    /**
     * Length zero gives empty strings; a negative length throws NegativeArraySizeException here.
     */
    RandomString(int length) {
        buf = new char[length];
    }

    String nextString() {
        for (int i = 0; i < buf.length; i++)
            buf[i] = SYMBOLS.charAt(random.nextInt(SYMBOLS.length()));
        // new String copies buf, so earlier results stay unchanged when buf is reused.
        return new String(buf);
    }
}
