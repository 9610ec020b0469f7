/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: what its
 * start reports.
 */
package com.alimm.tanx.core;

public interface TanxInitListener {
    void succ();

    void error(String message);
}
