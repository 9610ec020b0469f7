/*
 * Stand-in for com.mintegral.msdk.out.MTGMultiStateEnum (Mintegral ad SDK, which can't be had
 * here): a setting turned on.
 */
package com.mintegral.msdk.out;

public enum MTGMultiStateEnum {
    positive
}
