/*
 * Enumerates device function kinds and turns a list of function name strings into FunctionEntity
 * objects. Related antiloss names, and related alert names, are merged into one combined constant
 * each. convertRemoteFunction walks the input once in order, and convertFunctionToType maps a
 * Function list back to its types.
 */
package com.elmedex.model.deviceFunction;

import com.elmedex.model.Function;
import com.elmedex.model.FunctionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * uv, sos and debug have no case in convertRemoteFunction, so that method produces none of them.
 */
public enum  FunctionType {
    locate,
    luggageLock,
    weigh,
    uv,//紫外线
    sos,
    alertStatic,
    alertTransit,
    alertStaticTransit,
    antilossLong,
    antilossLongMiddle,
    antilossLongPassive,
    antilossLongMiddleShort,
    battery,
    list,
    lastInfo,
    itemInfo,
    findIt,
    remote,
    debug;


    /**
     * Emits one entry per recognized string, in input order. Strings with no case, such as "sos"
     * or "uv", are dropped, and repeated plain names such as "locate" give repeated entries. A
     * null list, or a null element reaching the String switch, throws NullPointerException.
     */
    public static List<Function> convertRemoteFunction(UiType uiType,List<String> list){
        List<Function> functionTypeList = new ArrayList<>();
        // The two flags make each group emit at most once, at the position of its first member in
        // the list.
        boolean antilossIsAdd = false;
        boolean alertIsAdd = false;
        for (String functionTypeStr : list) {
            switch (functionTypeStr){
                case "locate":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.locate));
                    break;
                case "luggageLock":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.luggageLock));
                    break;
                case "weigh":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.weigh));
                    break;
                case "battery":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.battery));
                    break;
                case "list":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.list));
                    break;
                case "lastInfo":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.lastInfo));
                    break;
                case "itemInfo":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.itemInfo));
                    break;
                case "findIt":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.findIt));
                    break;
                case "remote":
                    functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.remote));
                    break;
                case "antilossShort":
                case "antilossMiddle":
                case "antilossLong":
                case "antilossPassive":
                    // Checks the whole list, not just the current string; without "antilossLong"
                    // nothing is added for the group. With it, Long+Middle+Short wins over
                    // Long+Middle, then Long+Passive, then Long alone. E.g.
                    // ["antilossShort","antilossLong","antilossMiddle"] gives one
                    // antilossLongMiddleShort at the first element's position, while
                    // ["antilossLong","antilossMiddle","antilossPassive"] gives antilossLongMiddle
                    // and drops passive.
                    if(!antilossIsAdd) {
                        if (list.contains("antilossLong")) {
                            if (list.contains("antilossMiddle") && list.contains("antilossShort")) {
                                functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.antilossLongMiddleShort));
                            } else if (list.contains("antilossMiddle")) {
                                functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.antilossLongMiddle));
                            } else if (list.contains("antilossPassive")){
                                functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.antilossLongPassive));
                            }else {
                                functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.antilossLong));
                            }
                        }
                    }
                    // Set even when nothing was added, so later antiloss strings skip the group.
                    antilossIsAdd = true;
                    break;
                case "alertStatic":
                case "alertTransit":
                    // Both alert names together become one alertStaticTransit entry; otherwise
                    // only the one present is added, e.g. ["alertTransit"] gives alertTransit.
                    if(!alertIsAdd) {
                        if (list.contains("alertStatic") && list.contains("alertTransit")) {
                            functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.alertStaticTransit));
                        } else {
                            if(list.contains("alertStatic")){
                                functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.alertStatic));
                            }
                            if(list.contains("alertTransit")){
                                functionTypeList.add(new FunctionEntity().setFunctionType(FunctionType.alertTransit));
                            }
                        }
                    }
                    alertIsAdd = true;
                    break;
            }
        }
        return  functionTypeList;
    }

    /**
     * Returns one type per function in the same order, so the result has the list's size.
     */
    public static List<FunctionType> convertFunctionToType(List<Function> list){
        List<FunctionType> functionTypeList = new ArrayList<>();
        for (Function function : list) {
            functionTypeList.add(function.getFunctionType());
        }
        return functionTypeList;
    }
}
