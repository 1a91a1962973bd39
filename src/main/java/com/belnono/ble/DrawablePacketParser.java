/*
 * Uses the same splitting scheme as CommPacketParser but with a four-byte header: two command
 * bytes and a two-byte packet index. It also adds getProgress, which reports the share of packets
 * already handed out. Call set, then loop hasNextPacket and getNextPacket.
 */
package com.belnono.ble;

import com.belnono.util.LogUtils;

public class DrawablePacketParser {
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
        length = data.length - 4; /*命令(2byte)+包序号(2byte)*/
        size = 20 - fixCount;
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

    /**
     * Returns an integer percent from the current index: after packet 0 of 3 it returns 33, and
     * after the last it returns 100. It divides by total, so set must have produced packets first.
     */
    public int getProgress(){
        return ((getCurIndex()+1)*100/total);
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
        // The index goes high byte first: packet 258 writes 0x01 then 0x02.
        pack[2] = (byte) ((i & 0xFF00) >> 8);//包序号
        pack[3] = (byte) (i&0xff);//包序号
        // Payload slices start after the four header bytes of the source array.
        System.arraycopy(data, i*size+4, pack, 4, size_n);
        return pack;
    }
}
