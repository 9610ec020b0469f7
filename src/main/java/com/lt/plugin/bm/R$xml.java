/*
 * Holds int identifiers for XML resources, so other code can refer to each resource by a constant
 * name. The class only declares static final fields and has no methods or mutable state.
 */
package com.lt.plugin.bm;

/**
 * Declared final with only compile-time constants, so it cannot be subclassed and javac inlines
 * these values wherever they are referenced.
 */
public final class R$xml {
    /**
     * Every value shares the 0x7f14 upper half and increases down the list.
     */
    public static final int bad_file_paths = 0x7f140000;
    public static final int d2_gdt_file_paths = 0x7f140001;
    public static final int d2_jl_file_paths = 0x7f140002;
    public static final int d2_ms_file_path = 0x7f140003;
    public static final int d2_mtg_file_paths = 0x7f140004;
    public static final int d2_ow_file_paths = 0x7f140005;
    public static final int d2_sig_file_paths = 0x7f140006;
    public static final int d2_tt_file_paths = 0x7f140007;
    public static final int gdt_file_path = 0x7f140008;
    public static final int ksad_file_paths = 0x7f140009;
    public static final int ksad_wallpaper = 0x7f14000a;
    public static final int p_bm_gdt_file_path = 0x7f14000c;
    public static final int sigmob_provider_paths = 0x7f14000d;
    public static final int ym_file_paths = 0x7f14000e;
}
