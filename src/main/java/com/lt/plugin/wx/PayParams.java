package com.lt.plugin.wx;

/**
 * A WeChat pay order, as the merchant's server signed it.
 */
public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    /**
     * Every value is text, kept exactly as signed; changing one, even just its format, no longer
     * matches sign.
     */
    public String timeStamp;
    public String packageValue;
    public String sign;
}
