package com.elmedex.data.remote;

/**
 * Body for verifying a tag by the signature it reported and its firmware version.
 */
public class ProductVerifyRequest {
    public String sign;
    /**
     * Integer rather than int, so the version can be left null.
     */
    public Integer firmware;

    public ProductVerifyRequest(String sign, Integer firmware) {
        this.sign = sign;
        this.firmware = firmware;
    }
}
