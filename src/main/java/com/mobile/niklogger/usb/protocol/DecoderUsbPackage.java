/*
 * Turns one assembled telegram buffer into a DeviceWMBus record. It reads the device identity from
 * prefix bytes, the status from byte 14 and the signal strength from the last byte, then stamps
 * the capture time in seconds. decodeManufactureName turns two bytes into three letters.
 */
package com.mobile.niklogger.usb.protocol;

import com.mobile.niklogger.domain.models.DeviceId;
import com.mobile.niklogger.usb.models.DeviceWMBus;
import com.mobile.niklogger.utils.CommonUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DecoderUsbPackage {

    /**
     * Разбор сообщения телеграммы
     *
     * Префикс - байты [2..10): код производителя, серийный номер, версия и тип
     */
    public static DeviceWMBus parseMessageOfTelegram(ByteBuffer buff) {
        // Offsets index the backing array directly, so the buffer must be array-backed and start
        // at array index 0. The serial number comes from array bytes 4 to 7.
        var prefix = Arrays.copyOfRange(buff.array(),2, 10);
        var serialNumber = CommonUtils.BcdReverseArrayToString(Arrays.copyOfRange(prefix,2, 6));
        // The two bytes are passed in the reverse of their stored order, prefix[1] before
        // prefix[0].
        var manufactureName = decodeManufactureName(prefix[1], prefix[0]);
        // Bytes are signed, so values of 0x80 and above print as negative numbers.
        var version = "ver." + String.format("%02d", prefix[6]);
        var type = String.format("%02d", prefix[7]);

        long status = buff.get(14);

        var rssi = buff.get(buff.array().length - 1);

        int lastCaptured = (int) (System.currentTimeMillis() / 1000L);

        return new DeviceWMBus(new DeviceId(serialNumber, manufactureName, type, version), status, rssi, CommonUtils.convertByteToHex(buff.array()), lastCaptured);
    }

    public static String decodeManufactureName(byte byteOneIdManufacture, byte byteTwoIdManufacture) {
        int value =  CommonUtils.convertTwoBytesToInt(byteOneIdManufacture, byteTwoIdManufacture);

        // Three 5-bit letters, each offset by 64 so 1 maps to 'A'. Example: 0x0421 splits into 1,
        // 1, 1, giving "AAA".
        return new String(new char[]{
                (char) (((value >> 10) & 0x1F) + 64),
                (char) (((value >> 5) & 0x1F) + 64),
                (char) (((value) & 0x1F) + 64)});
    }
}
