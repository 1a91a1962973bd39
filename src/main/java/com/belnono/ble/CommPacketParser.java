/*
 * Splits a command byte array into 20-byte packets. Bytes 0 and 1 repeat the command, byte 2
 * carries a sequence value, and the rest holds a slice of the payload that follows the three
 * header bytes. Callers run set first, then loop hasNextPacket and getNextPacket, which advances
 * index; reset clears the state.
 */
package com.belnono.ble;

import com.belnono.util.LogUtils;

public class CommPacketParser {
    private int total;
    private int index=-1;
    private byte[] data;
    private int length;
    private int fixCount;
    private int size;

    public void set(byte[] d, int fc){
        reset();
        data = d;
        fixCount = fc;

        /*命令(2byte)+序号(1byte) 3个byte*/
        length = data.length - 3;
        size = 20 - fixCount;
        // Rounds up: a 43-byte array with fc 3 gives length 40 and size 17, so total is 3, with
        // slices of 17, 17 and 6 bytes.
        if ((length % size) == 0){
            total = length / size;
        }else {
            total = length / size + 1;
        }
        LogUtils.i("lq","length:"+length+",fixCount:"+fixCount+",total:"+total);
    }

    public void reset(){
        total =0;
        index = -1;
        data = null;
    }

    public boolean hasNextPacket(){
        // A header-only array makes length and total 0, so no packet is produced.
        return (total > 0 && (index + 1 < total));
    }

    public boolean isLast(){
        return ((index + 1) == total);
    }

    public int getNextPacketIndex(){
        return index + 1;
    }

    public int getCurIndex(){
        return index;
    }

    public byte[] getNextPacket(){
        int packIndex = getNextPacketIndex();
        byte[] pack = getPacket(packIndex);
        index = packIndex;
        return pack;
    }

    public byte[] getPacket(int i){
        int size_n = length;
        if (length > size){
            if ((i + 1) == total){
                size_n = length - i*size;
            }else {
                size_n = size;
            }
        }
        byte[] pack = new byte[20];

        pack[0] = data[0];
        pack[1] = data[1];
        // For command byte 0x2C the sequence byte is the packet index. Otherwise it is the array's
        // own third byte plus the index, wrapping through the byte cast.
        if(data[0] == 0x2C){
            pack[2] = (byte) i;
        }else{
            pack[2] = (byte) (data[2] + i);
        }
        System.arraycopy(data, i*size+3, pack, 3, size_n);
        // Byte 19 is 0 when the copy does not reach it.
        if (3 + size_n < 20) pack[19] = 0;
        return pack;
    }
}
