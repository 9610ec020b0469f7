/*
 * Holds the integer resource identifier for the XML resource nsc.
 */
package com.lt.app2_networkSecurityConfig;

public final class R$xml {
    public static final int nsc = 2132017163;
}
