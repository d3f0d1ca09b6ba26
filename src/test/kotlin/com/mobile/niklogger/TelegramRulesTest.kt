/*
 * Checks how HandlerUsbPackage reassembles telegrams from raw reads, how DecoderUsbPackage reads a
 * telegram's fields, and how CommonUtils handles BCD and CRC-16. Every test uses one 54-byte
 * telegram built by the telegram helper.
 */
package com.mobile.niklogger

import com.mobile.niklogger.usb.protocol.DecoderUsbPackage
import com.mobile.niklogger.usb.protocol.HandlerUsbPackage
import com.mobile.niklogger.utils.CommonUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer

/** Reassembly, decoding and the CRC rule of telegrams from the receiver. */
class TelegramRulesTest {
    /**
     * Size traced: a 10-byte header plus its 2-byte CRC makes 12. The 35 data bytes form blocks of
     * 16, 16 and 3, each followed by a 2-byte CRC, which makes 41. The RSSI byte adds 1, for 54 in
     * all.
     */
    private val bytes = telegram("12345678", "KAM", version = 1, type = 7, status = 4, rssi = -70)
    private val received = mutableListOf<ByteArray>()
    /**
     * Each delivered telegram's backing array is copied, so assertArrayEquals also requires that
     * array to be exactly the 54 telegram bytes.
     */
    private val handler = HandlerUsbPackage { received.add(it.array().copyOf()) }

    @Test
    fun aTelegramInOneReadOrSplitOverSeveralIsReassembledOnce() {
        assertEquals(54, bytes.size)
        handler.handleDataPackage(bytes)
        // The first chunk, 0..11, ends exactly after the header CRC. The other chunks, 20 and 22
        // bytes long, complete the telegram.
        listOf(0..11, 12..31, 32..53).forEach { handler.handleDataPackage(bytes.sliceArray(it)) }

        assertEquals(2, received.size)
        received.forEach { assertArrayEquals(bytes, it) }
    }

    @Test
    fun aWrongHeaderCrcOrAShortStartIsDroppedAndTheNextTelegramStillArrives() {
        // Byte 5 lies inside the header, so incrementing it breaks the header CRC. The 11-byte
        // start is one byte short of header plus CRC.
        handler.handleDataPackage(bytes.copyOf().also { it[5] = (it[5] + 1).toByte() })
        handler.handleDataPackage(bytes.copyOfRange(0, 11))
        assertTrue(received.isEmpty())

        handler.handleDataPackage(bytes)
        assertEquals(1, received.size)
    }

    @Test
    fun aChunkRunningPastTheTelegramDiscardsIt() {
        handler.handleDataPackage(bytes.copyOfRange(0, 30))
        // 30 plus 27 bytes is 57, three more than the telegram's 54. That must drop the telegram,
        // yet the whole telegram that follows still arrives.
        handler.handleDataPackage(bytes.copyOfRange(30, 54) + byteArrayOf(1, 2, 3))
        assertTrue(received.isEmpty())

        handler.handleDataPackage(bytes)
        assertEquals(1, received.size)
    }

    @Test
    fun decoderReadsSerialManufacturerVersionTypeStatusAndRssi() {
        // Seconds are used here because dateReceived is compared as seconds since the epoch.
        val before = System.currentTimeMillis() / 1000
        val device = DecoderUsbPackage.parseMessageOfTelegram(ByteBuffer.wrap(bytes))

        assertEquals("12345678", device.deviceId.serialNo)
        assertEquals("KAM", device.deviceId.manufacture)
        // Version 1 is read as "ver.01" and type 7 as "07". Status 4 comes from the third data
        // byte.
        assertEquals("ver.01", device.deviceId.version)
        assertEquals("07", device.deviceId.type)
        assertEquals(4L, device.status)
        assertEquals(-70, device.RSSI)
        assertEquals(CommonUtils.convertByteToHex(bytes), device.data)
        assertTrue(device.dateReceived >= before)
    }

    @Test
    fun bcdAndManufacturerLetters() {
        assertEquals("12345678", CommonUtils.BcdReverseArrayToString(byteArrayOf(0x78, 0x56, 0x34, 0x12)))
        assertEquals("1234", CommonUtils.BcdArrayToString(byteArrayOf(0x12, 0x34)))
        // Letters are packed as 5-bit values. K=11, A=1, M=13 gives (11 shl 10) or (1 shl 5) or 13
        // = 0x2C2D, high byte first. "AAA" gives 0x0421.
        assertEquals("KAM", DecoderUsbPackage.decodeManufactureName(0x2C, 0x2D))
        assertEquals("AAA", DecoderUsbPackage.decodeManufactureName(0x04, 0x21))
    }

    @Test
    fun crc16IsTheEn13757CrcWhetherWholeOrByteByByte() {
        val check = "123456789".toByteArray()
        assertEquals(0xC2B7, CommonUtils.calculateCheckSum16(check))
        // Folding crcCalc from 0 and then complementing the 16-bit result must give the same check
        // value, 0xC2B7 for "123456789", as calculateCheckSum16.
        assertEquals(0xC2B7, check.fold(0) { crc, b -> CommonUtils.crcCalc(crc, b) }.inv() and 0xFFFF)
    }
}
