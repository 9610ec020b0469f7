/*
 * Holds a single compile-time int constant, ym_file_paths, which the compiler inlines into
 * callers.
 */
package com.lt.plugin.agreement;

public final class R$xml {
    public static final int ym_file_paths = 2132017166;
}
