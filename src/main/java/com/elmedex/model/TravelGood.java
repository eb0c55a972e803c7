package com.elmedex.model;

import android.content.Context;

import com.elmedex.data.account.TravelGoods;

import java.io.Serializable;

/**
 * One item of a travel goods list: either one of the app's own goods, known by its id (its
 * name comes from TravelGoods in the current locale), or a custom good the user named. The
 * list is kept as JSON, so the fields are plain.
 */
public class TravelGood implements Serializable {

    public enum Type {
        app,
        custom
    }

    /**
     * Integer, not int, because it stays null for custom goods, so getId() can return null.
     */
    private Integer id;

    private String name;

    private Type type;

    private boolean checked;

    public TravelGood(int id) {
        // name stays null for app goods, so getName() without a context gives null for them.
        this.id = id;
        this.type = Type.app;
    }

    public TravelGood(String name) {
        this.name = name;
        this.type = Type.custom;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * App goods are looked up by id, so the name follows the current locale. Custom goods keep the
     * name that was typed.
     */
    public String getName(Context context) {
        if (type == Type.app) {
            return TravelGoods.getGoodsName(context, id);
        }
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
