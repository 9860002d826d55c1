/*
 * Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2.V2TIMCustomElem): the payload of a custom
 * message (the app's payloads are JSON text with a "businessID").
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
