package com.mobile.niklogger.usb.protocol;

import com.mobile.niklogger.utils.CommonUtils;
import com.mobile.niklogger.utils.ICallbackFunction;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Reassembles telegrams split across USB chunks. State persists between calls, so chunks of one
 * stream must reach the same instance in arrival order.
 */
public class HandlerUsbPackage {
    /** длина (кол-во байт в секции Данные-общая длина телеграммы) */
    final int LENGTH_INDICATOR_TELEGRAM_LENGTH = 1;
    /** длина (кол-во байт в секции RSSI)*/
    final int LENGTH_RSSI_TELEGRAM = 1;
    /** длина (кол-во байт в секции Префикс )*/
    final int LENGTH_HEADER_TELEGRAM = 10;
    /** CRC Quantum length */
    final int LENGTH_CRC_QUANTUM = 2;
    /** Quantum length without crc */
    final int LENGTH_QUANTUM_WITHOUT_CRC = 16;

    private final ICallbackFunction<ByteBuffer> callback;
    // накопленные данные для дальнейшей сборки телеграммы
    private ByteBuffer dataOfTelegram = null;
    // ожидаемый размер телеграммы
    private int expectedBufferLengthOfTelegram = 0;
    // признак продолжения телеграммы
    private boolean isContinuedTelegram = false;

    public HandlerUsbPackage(ICallbackFunction<ByteBuffer> callback) {
        this.callback = callback;
    }


    /**
     * Процедура производит разбор телеграмм от USB устройства и собирает их в массив
     *
     * @param inputData - данные
     */
    public void handleDataPackage(byte[] inputData)  {
        //region очистка переменных и установка начальных параметров для работы, только если началась телеграмма
        if (!isContinuedTelegram) {
            // проверка на заголовок телеграммы
            if (inputData.length < LENGTH_HEADER_TELEGRAM + LENGTH_RSSI_TELEGRAM + LENGTH_INDICATOR_TELEGRAM_LENGTH) {
                return;
            }

            // Only the first chunk is checked. It needs at least 12 bytes, and the 16-bit checksum
            // of bytes 0..9 must equal bytes 10 and 11 read big-endian. Chunks failing this are
            // dropped silently while no telegram is in progress.
            var dataWithCrc = Arrays.copyOfRange(inputData, 0, LENGTH_HEADER_TELEGRAM);
            int crcFromInput = CommonUtils.calculateCheckSum16(dataWithCrc);

            int crcFromPackage = 0;
            crcFromPackage = crcFromPackage | (inputData[LENGTH_HEADER_TELEGRAM] & 0xFF);
            crcFromPackage = crcFromPackage << 8;
            crcFromPackage = crcFromPackage | (inputData[LENGTH_HEADER_TELEGRAM + 1] & 0xFF);

            // проверка на CRC
            if (crcFromInput != crcFromPackage) {
                return;
            }

            // ожидаемая длина всей телеграммы
            expectedBufferLengthOfTelegram = calculateExpectedBufferLength(inputData[0] & 0xFF);

            // Total size comes from byte 0. Later chunks skip this block and are appended as they
            // are.
            dataOfTelegram = createBufferForTelegram(expectedBufferLengthOfTelegram);
        }

        try {
            addDataToBufferForTelegram(inputData);

            // Counts down by whole chunk sizes. A chunk longer than the remaining space overflows
            // in put() and goes to the catch below.
            expectedBufferLengthOfTelegram -= inputData.length;

            // продолжение телеграммы ожидается или нет
            isContinuedTelegram = expectedBufferLengthOfTelegram > 0;

            // когда полностью закончили набирать телеграмму, вызываем callback
            if (!isContinuedTelegram) {
                if (this.callback != null) {
                    // The buffer is handed over with its position at the end, so readers need
                    // array() or absolute gets. Each telegram gets a newly allocated buffer.
                    this.callback.execute(dataOfTelegram);
                }

                clearBufferForTelegram();
            }
        } catch (Exception e) {
            // Any failure, including one thrown by the callback, is logged and discards the partial
            // telegram, so the next chunk is treated as a new start.
            Timber.e(e);
            isContinuedTelegram = false;
            clearBufferForTelegram();
        }
    }

    private ByteBuffer createBufferForTelegram(int length) {
        return ByteBuffer.allocate(length);
    }


    private void addDataToBufferForTelegram(byte[] data) throws BufferOverflowException {
        try {
            dataOfTelegram.put(data);
        } catch (BufferOverflowException e) {
            throw e;
        }
    }


    private void clearBufferForTelegram() {
        expectedBufferLengthOfTelegram = 0;

        dataOfTelegram.clear();
    }

    /**
     * Example: byte 0 = 44 leaves 35 data bytes. That is 2 full blocks of 16+2 = 36, plus a
     * remainder of 3+2 = 5, plus 1 RSSI byte, giving 42. Adding the 10-byte header and 2-byte CRC
     * gives 54. A zero remainder adds no CRC.
     */
    private int calculateExpectedBufferLength(int ownLengthTelegram) {
        // длина данных телеграммы после префикса (поле длины само себя не учитывает)
        int ownLengthTelegramWithoutLengthSection = ownLengthTelegram - (LENGTH_HEADER_TELEGRAM - LENGTH_INDICATOR_TELEGRAM_LENGTH);

        // количество полных квантумов по 16 байт
        int fullQuantums = ownLengthTelegramWithoutLengthSection / LENGTH_QUANTUM_WITHOUT_CRC; // используем LENGTH_QUANTUM_WITHOUT_CRC 16
        // остаток
        int remainderFromFullQuantums = ownLengthTelegramWithoutLengthSection % LENGTH_QUANTUM_WITHOUT_CRC;
        // добавляем CRC к остатку
        remainderFromFullQuantums = remainderFromFullQuantums > 0 ? remainderFromFullQuantums + LENGTH_CRC_QUANTUM : 0;

        //  полные квантумы (16 байт + CRC) + остаток с CRC + RSSI (1 byte)
        int fullTelegramLength = fullQuantums * (LENGTH_QUANTUM_WITHOUT_CRC + LENGTH_CRC_QUANTUM) + remainderFromFullQuantums + LENGTH_RSSI_TELEGRAM;

        // префикс + первый CRC
        return fullTelegramLength + LENGTH_HEADER_TELEGRAM + LENGTH_CRC_QUANTUM;
    }
}
