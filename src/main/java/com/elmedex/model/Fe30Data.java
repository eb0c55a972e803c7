/*
 * Parses one fixed-layout packet into id, order, length and a text payload, and orders packets by
 * id, then by order.
 */
package com.elmedex.model;

import com.elmedex.util.ByteUtils;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.HexUtils;

public class Fe30Data implements Comparable {
    private int id;
    private int order;
    private int length;
    private String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Fe30Data{id=" + id + ", order=" + order + ", length=" + length + ", data='" + data + "'}";
    }

    /**
     * Layout: bytes 0–1 id, byte 2 order, byte 3 length, payload from byte 4. The copy is capped
     * at 16 bytes, so length 20 copies buffer[4..19] while length stays 20, and length 5 copies
     * buffer[4..8]; a buffer shorter than 4 plus the copied count throws.
     */
    public Fe30Data(byte[] buffer) {
        int packetId = ByteUtils.bytesToInt(new byte[]{buffer[0], buffer[1]});
        setId(packetId);
        int packetOrder = ByteUtils.byteToInt(buffer[2]);
        setOrder(packetOrder);
        int packetLength = ByteUtils.byteToInt(buffer[3]);
        setLength(packetLength);
        byte[] payload = new byte[getLength() > 16 ? 16 : getLength()];
        System.arraycopy(buffer, 4, payload, 0, getLength() > 16 ? 16 : getLength());
        setData(CommonUtils.hexStringToString(HexUtils.bytesToHex(payload)));
    }

    @Override
    public int compareTo(Object o) {
        // Subtracts ids, then orders: ids 3 and 5 give -2, and equal ids with orders 1 and 0 give
        // 1. A non-Fe30Data argument throws ClassCastException.
        Fe30Data other = (Fe30Data) o;
        int otherId = other.getId();
        int otherOrder = other.getOrder();
        int disId = this.getId() - otherId;
        return disId == 0 ? this.getOrder() - otherOrder : disId;
    }
}
