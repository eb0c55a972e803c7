package com.elmedex.data.remote;

import com.elmedex.model.Device;
import com.elmedex.model.ProductParameter;
import com.elmedex.model.deviceFunction.UiType;

import java.util.List;

/**
 * Payload of product verify and register: how the tag is shown and what it can do. userName is
 * set only when the tag is already registered to another account.
 */
public class ProductRegisterResponseData {
    public String userName;
    public UiType ui;
    public String resourceUrl;
    public String brand;
    public String modelName;
    public String listName;
    public String series;
    public String url;
    /**
     * This is a plain int, so an absent value reads 0, which as an ARGB colour is fully
     * transparent.
     */
    public int themeColor;
    public Device.LocateMode locateMode;
    public ProductParameter productParameter;
    public List<String> function;
}
