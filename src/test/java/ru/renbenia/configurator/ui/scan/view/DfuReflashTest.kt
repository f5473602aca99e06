package ru.renbenia.configurator.ui.scan.view

import app.di.SessionComponent
import java.io.File
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.app.SignedIn
import ru.renbenia.configurator.app.SignedIn.waitFor
import stubs.system.RootWorkingDir
import stubs.system.ServiceRunner
import stubs.unit.DfuPeer
import stubs.unit.UnitRadio
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo.UpdateState

/**
 * From the app's start with a stored token: a tag in DFU mode comes on the air while the
 * scan runs; the app takes the newest TAG firmware from the server, downloads it and flashes it through
 * the DFU service, publishing the progress the scan toolbar shows; the tag restarts holding the new image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RootWorkingDir::class])
class DfuReflashTest {

    @After
    fun offTheAir() {
        UnitRadio.current?.stop()
    }

    @Test
    fun aTagInDfuModeIsReflashedWithTheNewestTagFirmware() {
        val scan = SignedIn.start()
        val app = RuntimeEnvironment.getApplication()
        val bus = (App.sessionComponent as SessionComponent).appComponent.stateBusProvider.get()
        // Subscribed before the tag comes on the air, so the first progress value, START, is
        // caught.
        val progress = bus.getAllDataObservable(FwUpdateInfo::class.java).test()
        val tag = DfuPeer.install(app, "SK TAG DFU")

        // The system starts the DFU service the scan screen asks for.
        waitFor("the tag's restart", 60) { ServiceRunner.startRequested(app); tag.image }

        val zip = ZipFile(File("stubs/server/media/fw/tag-37-v4.zip"))
        // The flashed image and init packet must equal the .bin and .dat entries of the newest TAG
        // firmware.
        assertArrayEquals(zip.getInputStream(zip.getEntry("tag-37-v4.bin")).readBytes(), tag.image)
        assertArrayEquals(zip.getInputStream(zip.getEntry("tag-37-v4.dat")).readBytes(), tag.initPacket)
        waitFor("the end of the update") { progress.values().any { it.updateState == UpdateState.UPDATE_STATE_END } }
        assertEquals(UpdateState.UPDATE_STATE_START, progress.values().first().updateState)
        // Progress is published for the tag's address with its last two characters replaced by
        // "20".
        assertEquals(tag.mac.dropLast(2) + "20", progress.values().first().address)
        // Finishing the scan screen stops it from scanning into the next test.
        scan.finish()
    }
}
