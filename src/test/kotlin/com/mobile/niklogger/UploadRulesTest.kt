/*
 * Calls DeviceInfoRepository.uploadDataDeviceInfo directly against a DeviceInfoServer on the
 * loopback and checks the request body and each kind of outcome. upload() sets the URL property
 * and then gets the repository. @After stops the server and clears the property.
 */
package com.mobile.niklogger

import com.mobile.niklogger.data.remote.api.NetworkResult
import com.mobile.niklogger.data.remote.models.DeviceInfoRequestRetrofitModel
import com.mobile.niklogger.di.RemoteDataModule
import com.mobile.niklogger.domain.models.DeviceId
import com.mobile.niklogger.domain.models.DeviceInfo
import com.mobile.niklogger.stubserver.DeviceInfoServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DeviceInfoRepository.uploadDataDeviceInfo against the stand-in server: what it sends and each outcome. */
@RunWith(RobolectricTestRunner::class)
class UploadRulesTest {
    /**
     * Port 0 lets the system choose a free port, so tests never compete for a fixed one.
     */
    private val server = DeviceInfoServer(0)
    private val readings = arrayListOf(DeviceInfoRequestRetrofitModel.fromDeviceInfo(
        DeviceInfo(DeviceId("12345678", "KAM", "07", "ver.01"), data = "2C 2D", dateReceived = 1700000000)))

    @After
    fun stopTheServer() {
        server.close()
        System.clearProperty(RemoteDataModule.SERVER_URL_PROPERTY)
    }

    private fun upload(baseUrl: String): NetworkResult<ArrayList<com.mobile.niklogger.data.remote.models.DeviceInfoResponseRetrofitModel>> {
        // The property is set before repositories() creates the service, so the repository it
        // supplies is built with this URL.
        System.setProperty(RemoteDataModule.SERVER_URL_PROPERTY, baseUrl)
        // first() takes only the flow's first emission, so the casts below require that emission
        // to be the final result.
        return runBlocking { repositories().deviceInfoRepository.uploadDataDeviceInfo(readings).first() }
    }

    @Test
    fun successCarriesOneResultPerReadingAndTheServerGetsTheApiFieldNames() {
        val result = upload(server.baseUrl()) as NetworkResult.Success
        assertEquals("12345678", result.data.single().serialNumber)
        // The server answers "stored" only when all six fields arrive and none is empty, so this
        // also proves the reading was complete.
        assertEquals("stored", result.data.single().result)

        val sent = server.readings().single()
        // The exact key set fixes the JSON names that the app's request model serializes to. One
        // renamed field would fail here.
        assertEquals(setOf("serial_number", "type_meter", "manufacturer", "version_meter", "time_stamp", "data"), sent.keySet())
        assertEquals("07", sent["type_meter"].asString)
        assertEquals("KAM", sent["manufacturer"].asString)
        assertEquals("ver.01", sent["version_meter"].asString)
        assertEquals(1700000000L, sent["time_stamp"].asLong)
        assertEquals("2C 2D", sent["data"].asString)
    }

    @Test
    fun anErrorStatusIsAnError() {
        // The server only handles /v2/device_info, so a /v1/ path gets the HTTP server's 404, and
        // the error message must start with that code.
        val result = upload(server.baseUrl().replace("/v2/", "/v1/")) as NetworkResult.Error
        assertTrue(result.message, result.message.startsWith("404"))
    }

    @Test
    fun noConnectionIsAnError() {
        // The URL is read while the server is still bound. Once it is closed, that port refuses
        // the connection.
        val baseUrl = server.baseUrl()
        server.close()
        assertTrue(upload(baseUrl) is NetworkResult.Error)
    }
}
