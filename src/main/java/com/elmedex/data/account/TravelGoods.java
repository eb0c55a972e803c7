/*
 * Builds two static lists of travel goods on first use, basic with ids 1001 to 1012 and premium
 * with ids 2001 to 2014, and maps each id to a localized name. The lists are shared by every
 * caller and are created under the class lock. getGoodsName takes an id from either range and
 * reads its string resource through the caller's context, so names follow that context's locale
 * while the ids stay fixed.
 */
package com.elmedex.data.account;

import android.content.Context;

import com.elmedex.R;
import com.elmedex.model.TravelGood;

import java.util.ArrayList;
import java.util.List;

public class TravelGoods {
    /**
     * The same mutable ArrayList is returned to every caller, so any change a caller makes to it
     * is seen by all later callers.
     */
    private static List<TravelGood> basicGoods;
    private static List<TravelGood> premiumGoods;

    public static List<TravelGood> getBasicGoods() {
        // The outer check skips the lock once a 12-item list exists. The inner check tests only
        // for null, so a list that exists with another size is returned as it is, without being
        // rebuilt.
        if (basicGoods == null || basicGoods.size() != 12) {
            synchronized (TravelGoods.class) {
                if (basicGoods == null) {
                    basicGoods = new ArrayList<>();
                    // Runs from 1001 to 1012 inclusive and creates 12 goods, which matches the
                    // size checked above and the first block of cases in getGoodsName.
                    for (int i = 1001; i < 1013; i++) {
                        TravelGood goods = new TravelGood(i);
                        basicGoods.add(goods);
                    }
                }
            }
        }
        return basicGoods;
    }

    public static List<TravelGood> getPremiumGoods() {
        // Same pattern as the basic list, with an expected size of 14.
        if (premiumGoods == null || premiumGoods.size() != 14) {
            synchronized (TravelGoods.class) {
                if (premiumGoods == null) {
                    premiumGoods = new ArrayList<>();
                    // Runs from 2001 to 2014 inclusive and creates 14 goods, one for each premium
                    // case in getGoodsName.
                    for (int i = 2001; i < 2015; i++) {
                        TravelGood goods = new TravelGood(i);
                        premiumGoods.add(goods);
                    }
                }
            }
        }
        return premiumGoods;
    }

    /**
     * Each known id maps to its own string resource. Any other id, such as 1013 or 0, matches no
     * case and returns an empty string instead of failing.
     */
    public static String getGoodsName(Context context, int index) {
        String name = "";
        switch (index) {
            case 1001:
                name = context.getResources().getString(R.string.goods_1001);
                break;
            case 1002:
                name = context.getResources().getString(R.string.goods_1002);
                break;
            case 1003:
                name = context.getResources().getString(R.string.goods_1003);
                break;
            case 1004:
                name = context.getResources().getString(R.string.goods_1004);
                break;
            case 1005:
                name = context.getResources().getString(R.string.goods_1005);
                break;
            case 1006:
                name = context.getResources().getString(R.string.goods_1006);
                break;
            case 1007:
                name = context.getResources().getString(R.string.goods_1007);
                break;
            case 1008:
                name = context.getResources().getString(R.string.goods_1008);
                break;
            case 1009:
                name = context.getResources().getString(R.string.goods_1009);
                break;
            case 1010:
                name = context.getResources().getString(R.string.goods_1010);
                break;
            case 1011:
                name = context.getResources().getString(R.string.goods_1011);
                break;
            case 1012:
                name = context.getResources().getString(R.string.goods_1012);
                break;

            // Premium ids start here; they are numbered apart from the basic range, so a single
            // switch can handle both lists.
            case 2001:
                name = context.getResources().getString(R.string.goods_2001);
                break;
            case 2002:
                name = context.getResources().getString(R.string.goods_2002);
                break;
            case 2003:
                name = context.getResources().getString(R.string.goods_2003);
                break;
            case 2004:
                name = context.getResources().getString(R.string.goods_2004);
                break;
            case 2005:
                name = context.getResources().getString(R.string.goods_2005);
                break;
            case 2006:
                name = context.getResources().getString(R.string.goods_2006);
                break;
            case 2007:
                name = context.getResources().getString(R.string.goods_2007);
                break;
            case 2008:
                name = context.getResources().getString(R.string.goods_2008);
                break;
            case 2009:
                name = context.getResources().getString(R.string.goods_2009);
                break;
            case 2010:
                name = context.getResources().getString(R.string.goods_2010);
                break;
            case 2011:
                name = context.getResources().getString(R.string.goods_2011);
                break;
            case 2012:
                name = context.getResources().getString(R.string.goods_2012);
                break;
            case 2013:
                name = context.getResources().getString(R.string.goods_2013);
                break;
            case 2014:
                name = context.getResources().getString(R.string.goods_2014);
                break;
        }
        // Holds the looked-up name, or the empty string it started with when the id is outside
        // both ranges.
        return name;
    }
}
