/*
 * Splits a byte array into 20-byte packets, each holding a 2-byte low-first index, up to 16
 * payload bytes padded with 0xFF, and a 2-byte CRC over the first 18 bytes. After set, callers
 * loop hasNextPacket and getNextPacket. getCheckPacket builds a 16-byte index-and-CRC packet for
 * the next index, and getProgress reports the percent sent.
 */
package com.belnono.ble;

import com.belnono.util.LogUtils;

public class OtaPacketParser {

    private int total;
    private int index = -1;
    private byte[] data;

    public void set(byte[] d) {
        reset();
        data = d;
        double div = 16.0;
        double num = (double) data.length / div;

        // Rounds up: 40 bytes give 2.5 and therefore 3 packets, while an empty array gives 0.
        total = (num % 1 == 0.00 ? ((int) num) : ((int) (num + 1)));
        LogUtils.e("lq","total:"+total+",length:"+data.length);
    }

    public void reset() {
        total = 0;
        index = -1;
        data = null;
    }

    public boolean hasNextPacket() {
        return (total > 0 && ((index + 1) < total));
    }

    public boolean isLast() {
        return ((index + 1) == total);
    }

    public int getNextPacketIndex() {
        return (index + 1);
    }

    public int getCurIndex() {
        return index;
    }

    public byte[] getNextPacket() {
        int packIndex = getNextPacketIndex();
        byte[] pack = getPacket(packIndex);
        index = packIndex;
        return pack;
    }

    /*包序号(2byte),数据payload(16byte),整包crc高低Byte(2byte) */
    public byte[] getPacket(int packIndex) {
        int size;
        int dataLength = 16;
        int length = data.length;//数据PDU长度
        if (length > dataLength) {
            if ((packIndex + 1) == total) {
                // The last slice takes the remainder: with 40 bytes, packet 2 copies 8 bytes and
                // leaves the rest as 0xFF.
                size = length - packIndex * dataLength;
            } else {
                size = dataLength;
            }
        } else {
            size = length;
        }

        int packLength = size + 4;//(2byte包序号+2byte crc)
        byte[] pack = new byte[20];

        /*先填充全部payload为0xFF*/
        for (int i = 0; i < pack.length; i++) {
            pack[i] = (byte) 0xFF;

        }

        /*填充数据 从2开始，前两个byte用于填充包序号*/
        System.arraycopy(data, packIndex * dataLength, pack, 2, packLength - 4);

        // The index is written before the CRC because the CRC covers bytes 0 and 1.
        fillIndex(pack, packIndex);
        fillCrc(pack, crc16(pack));
        return pack;
    }

    /*返回检测包数据，data部分为0xFF*/
    public byte[] getCheckPacket() {
        byte[] pack = new byte[16];

        for (int i = 0; i < pack.length; i++) {
            pack[i] = (byte) 0xFF;
        }

        fillIndex(pack, getNextPacketIndex());
        fillCrc(pack, crc16(pack));
        return pack;
    }

    public void fillIndex(byte[] pack, int index) {
        // Low byte first, unlike DrawablePacketParser: index 258 writes 0x02 then 0x01.
        pack[0] = (byte) (index & 0xFF);
        pack[1] = (byte) ((index >> 8) & 0xFF);
    }

    public void fillCrc(byte[] pack, int crc) {
        pack[pack.length - 2] = (byte) (crc & 0xFF);
        pack[pack.length - 1] = (byte) ((crc >> 8) & 0xFF);
    }

    /**
     * A bitwise reflected CRC-16 with polynomial 0xA001, start value 0xFFFF and no final XOR (the
     * CRC-16/MODBUS parameters), computed over every byte except the last two.
     */
    public int crc16(byte[] pack) {
        int poly = 0xa001;
        int length = pack.length - 2;//crc不参与crc计算

        int data, crc = 0xFFFF;

        for (int i = 0; i < length; i++) {
            // The byte is sign-extended, but only bits 0 to 7 are tested over the eight shifts, so
            // the result matches the unsigned byte.
            data = pack[i];
            for (int j = 0; j < 8; j++, data >>= 1) {
                crc = ((crc ^ data) & 0x01) == 0 ? (crc >> 1) : ((crc >> 1) ^ poly);
            }
        }
        return crc;
    }

    public int getProgress(){
        return ((getCurIndex()+1)*100/total);
    }
}
