/*
 * Static helpers for decoding device byte buffers: little- and big-endian integer assembly, BCD
 * digit strings, hex dumps and a 16-bit CRC with polynomial 0x3d65. Every byte is masked with 0xff
 * before shifting, so negative Java bytes are not sign-extended.
 */
package com.mobile.niklogger.utils;

public class CommonUtils {

    public static int convertTwoBytesToInt(byte[] buffer) {
        // Little-endian: {0x34, 0x12} gives 0x1234 = 4660. Only the first two bytes are read, and
        // a shorter array throws.
        return (buffer[1] & 0xff) << 8 | buffer[0] & 0xff;
    }

    public static int convertReverseArrayByteToInt(byte[] buffer) {
        return (buffer[3] & 0xff) << 24 | (buffer[2] & 0xff) << 16 | (buffer[1] & 0xff) << 8 | buffer[0] & 0xff;
    }

    public static int convertArrayByteToInt(byte[] buffer) {
        // Big-endian, unlike the method above: {0x80, 0, 0, 0} gives Integer.MIN_VALUE because the
        // result is a signed int.
        return (buffer[0] & 0xff) << 24 | (buffer[1] & 0xff) << 16 | (buffer[2] & 0xff) << 8 | buffer[3] & 0xff;
    }

    public static String BcdByteToString(byte data) {
        byte higherBit = (byte) ((data & 0xF0) >>> 4);
        byte lowerBit = (byte) (data & 0x0F);
        // Each nibble becomes its decimal value, so 0x25 gives "25", but a nibble above 9 gives
        // two characters, so 0x0A gives "010".
        return "" + (0xF & higherBit) + (0xF & lowerBit);
    }

    public static String BcdArrayToString(final byte[] bytes) {
        StringBuilder data = new StringBuilder();
        for (byte value : bytes) {
            data.append(BcdByteToString(value));
        }
        return data.toString();
    }

    public static String BcdReverseArrayToString(final byte[] bytes) {
        StringBuilder data = new StringBuilder();
        for (int i = bytes.length - 1; i >= 0; --i) {
            data.append(BcdByteToString(bytes[i]));
        }
        return data.toString();
    }

    public static int calculateCheckSum16(final byte[] data) {
        int i;
        int crcReg = 0x00;
        for (byte value : data) {
            for (i = 0; i < 8; i++) {
                boolean bit = ((value ^ (crcReg >> 8)) & 0x80) != 0;
                crcReg = (crcReg << 1);
                if (bit) {
                    crcReg ^= 0x3d65;
                }
                value = (byte) (value << 1);
            }
        }
        // Bits enter MSB first, and the test only looks at bit 15 of the register, which is never
        // masked inside the loop. Only the low 16 bits of the inverted result are returned, and an
        // empty array gives 0xffff.
        return ~crcReg & 0xffff;
    }

    public static String convertByteToHex(final byte[] arrayData) {
        StringBuilder result = new StringBuilder();
        for (byte item : arrayData) {
            result.append(String.format("%02X ", item));
        }
        return result.toString();
    }

    public static int convertTwoBytesToInt(byte byte1, byte byte2) {
        return (byte1 & 0xFF) << 8 | (byte2 & 0xFF);
    }

    public static int crcCalc(int crcReg, byte crcData) {
        byte i;
        for (i = 0; i < 8; i++) {
            if ((((crcReg & 0x8000) >> 8) ^ (crcData & 0x80)) != 0)
                crcReg = (crcReg << 1) ^ 0x3d65;
            else
                crcReg = (crcReg << 1);
            crcData <<= 1;
        }
        // Processes a single byte with the same bit-15 test and polynomial as calculateCheckSum16,
        // but the returned register is neither masked to 16 bits nor inverted.
        return crcReg;
    }
}
