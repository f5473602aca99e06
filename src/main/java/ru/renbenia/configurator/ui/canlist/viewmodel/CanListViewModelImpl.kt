/*
 * Loads a firmware catalogue, either cached in the default shared preferences or fetched from
 * FirmwareApi, parses it with Gson, and exposes as LiveData a system, brand, model and year
 * selection plus the rows for that selection. initBaseData fills three SparseArray lookup tables
 * keyed by pk and reruns applyFilter, which narrows the vehicle list by ssb and by the chosen
 * system. The brand, model and year lists and getDocList all read that filtered list. Loads and
 * filter changes run on the io scheduler through one shared disposable, so starting a new one
 * disposes the previous one. getYearList refills the yearList map that getDocList uses to turn a
 * year label back into start and stop years, so it must run first for the same brand and model.
 */
package ru.renbenia.configurator.ui.canlist.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import com.google.gson.Gson

import app.vehicle.viewmodel.VehicleSelectorViewModel

import telvetor.auto.core_communication_api.net.FirmwareApi
import telvetor.auto.core_communication_api.net.model.firmware.Firmware
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareCan
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareDocSet
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareDocument
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareVehicle
import telvetor.auto.core_communication_api.utils.TimeUtils
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_utils.di.ApplicationContext

import ru.renbenia.configurator.R
import ru.renbenia.configurator.model.Can
import ru.renbenia.configurator.model.Document
import ru.renbenia.configurator.model.Title

/**
 * Built through CanListViewModelFactory, which supplies the SavedStateHandle; that handle may
 * carry "system_type" and "default_fw", which init reads. The only Context held is the one
 * injected as the application context.
 */
@SuppressLint("StaticFieldLeak")
class CanListViewModelImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val firmwareApi: FirmwareApi,
    private val gson: Gson,
    @Assisted val savedStateHandle: SavedStateHandle
) :
    ViewModel(), VehicleSelectorViewModel {

    // Live
    private val _refresh = MutableLiveData<Boolean>(false)
    /**
     * Each posted failure is wrapped in a new ValueWrapper.
     */
    private val _error = MutableLiveData<ValueWrapper<Throwable>>()

    /**
     * Holds a display title, which is a key of systemList, not a system code; the code is looked
     * up again through systemList wherever filtering needs it.
     */
    private val _currentSystem = MutableLiveData<String>("")
    private val _currentBrand = MutableLiveData<String>("")

    private val _currentModel = MutableLiveData<String>("")
    private val _currentYear = MutableLiveData<String>("")
    /**
     * A mixed list of Title, Document and Can objects, in the order getDocList builds it.
     */
    private val _fwItems = MutableLiveData<List<Any>>()
    private val _date = MutableLiveData<Date>()

    override val refresh: LiveData<Boolean> = _refresh
    val error: LiveData<ValueWrapper<Throwable>> = _error

    override val currentSystem: LiveData<String> = _currentSystem
    override val currentBrand: LiveData<String> = _currentBrand

    override val currentModel: LiveData<String> = _currentModel
    override val currentYear: LiveData<String> = _currentYear
    override val fwItems: LiveData<List<Any>> = _fwItems
    override val date: LiveData<Date> = _date

    /**
     * Insertion-ordered map from localized title to system code; getSystemList returns the titles
     * in this order. The first entry maps to an empty code, which every filter treats as "no
     * system restriction".
     */
    private val systemList = linkedMapOf<String, String>().apply {
        put(context.getString(R.string.system_any_type_title), "")
        put(context.getString(R.string.system_mobicar_a_title), "mobicara")
        put(context.getString(R.string.system_mobicar_b_title), "mobicarb")
        put(context.getString(R.string.system_mobicar_1_title), "mobicar1")
        put(context.getString(R.string.system_mobicar_2_title), "mobicar2")
        put(context.getString(R.string.system_mobicar_3_title), "mobicar3")
        put(context.getString(R.string.system_mobicar_4_title), "mobicar4")
        put(context.getString(R.string.system_x1_title), "scherkhanx1")
        put(context.getString(R.string.system_x2_title), "scherkhanx2")
        put(context.getString(R.string.system_x2m_title), "scherkhanx2m")
        put(context.getString(R.string.system_x3_title), "scherkhanx3")
        put(context.getString(R.string.system_x4_title), "scherkhanx4")
    }

    /**
     * Only one pipeline is kept, and each loader disposes it before starting a new one.
     */
    private var disposable: Disposable? = null
    /**
     * Refilled in place by applyFilter and returned from it, so callers get this same list object.
     */
    private var filteredVehicleList = mutableListOf<FirmwareVehicle>()

    /**
     * Lookup tables indexed by each entry's pk, rebuilt from scratch on every initBaseData call.
     */
    private val docsetList = SparseArray<FirmwareDocSet>()
    private val canList = SparseArray<FirmwareCan>()
    private val docList = SparseArray<FirmwareDocument>()
    /**
     * Maps a year label from getYearKey to its range; it is valid only for the brand and model of
     * the most recent getYearList call.
     */
    private val yearList = LinkedHashMap<String, YearRange>()
    /**
     * Indexed by dockind - 1, so dockind 1 selects the first entry.
     */
    private val docTypeList =
        context.resources.getStringArray(R.array.fragment_can_list_doc_types)
    private val canPrefix = context.getString(R.string.fragment_can_list_can_prefix)

    /**
     * Assigned by initBaseData; applyFilter and updateFilterView dereference these, so they need a
     * successful load first.
     */
    private lateinit var vehicleList: List<FirmwareVehicle>
    private lateinit var firmware: Firmware

    /**
     * 0 disables the ssb filter; setIgnFilter sets it to 0, 1 or 2.
     */
    private var ssb = 0
    /**
     * Text looked for inside CAN titles after a load, to preselect that CAN's vehicle.
     */
    private var defaultFw: String? = null

    init {
        // A missing "system_type" becomes "", which matches the first entry's empty code, so the
        // first title is selected; a code with no matching entry leaves _currentSystem at "".
        val systemType = savedStateHandle.get<String>("system_type") ?: ""
        systemList.entries.find { it.value == systemType }?.also { entry ->
            _currentSystem.value = entry.key
        }

        defaultFw = savedStateHandle.get<String>("default_fw")

        // Loading starts as soon as the view model is created.
        getFwFromDatabase()
    }

    // Core
    private fun applyFilter(): List<FirmwareVehicle> {
        // The list is cleared before anything else, so when the current title has no entry in
        // systemList the method returns an empty list.
        filteredVehicleList.clear()

        val systemType = systemList[currentSystem.value] ?: return filteredVehicleList

        vehicleList.forEach { vehicle ->
            if (ssb != 0 && vehicle.ssb != 0 && ssb != vehicle.ssb) {
                return@forEach
            }
            // Any one visible docset containing a document or CAN of this system is enough to keep
            // the vehicle.
            if (systemType.isNotBlank() && !isSystemInDocsetList(systemType, vehicle.docset)) {
                return@forEach
            }
            filteredVehicleList.add(vehicle)
        }
        return filteredVehicleList
    }

    /**
     * Distinct brands, sorted; an empty filtered list gives an empty result.
     */
    override fun getBrandList() =
        filteredVehicleList.map { it.brand }.toMutableSet().toMutableList().apply { sort() }

    override fun getModelList(brand: String) =
        filteredVehicleList.filter { it.brand == brand }.map { it.model }.toMutableSet()
            .toMutableList().apply { sort() }

    override fun getSystemList() = ArrayList(systemList.keys)

    /**
     * For each vehicle matching brand, model and the year range, every docset adds a Title row,
     * then its Document rows, then its Can rows. A year label missing from yearList (for example
     * "") matches no vehicle and yields an empty list.
     */
    private fun getDocList(brand: String, model: String, year: String): ArrayList<Any> {
        val docList = arrayListOf<Any>()
        val yearRange = yearList[year]

        filteredVehicleList.filter {
            it.brand == brand && it.model == model
                    && (yearRange != null && it.startYear == yearRange.startYear && it.stopYear == yearRange.stopYear)
        }.forEach { vehicle ->
            vehicle.docset.map { docsetId -> docsetList[docsetId] }.forEach { docset ->
                docList.add(Title(docset.title))

                // A null or blank system code keeps every document; otherwise the document's
                // system_type must contain the code.
                docset.documents.map { docId -> this.docList[docId] }
                    .filter { document ->
                        val systemType = systemList[currentSystem.value]
                        systemType == null || systemType.isBlank() || document.system_type.contains(
                            systemType
                        )
                    }.forEach { document ->
                        val docType = if (document.dockind - 1 >= 0 && document.dockind - 1 <= docTypeList.lastIndex)
                            docTypeList[document.dockind - 1] else ""
                        // When the title is blank the desc becomes the title and the description
                        // is left empty, so the same text is not shown twice.
                        val title = "${docType} - ${
                            if (document.title.isNullOrBlank()) {
                                document.desc
                            } else {
                                document.title
                            }
                        }"
                        val description =
                            if (!document.title.isNullOrBlank()) document.desc else ""
                        docList.add(
                            Document(
                                title,
                                description,
                                document.docFile
                            )
                        )
                    }

                // Same system rule as for documents, applied to the docset's CANs.
                docset.cans.map { canId -> canList[canId] }.filter { can ->
                    val systemType = systemList[currentSystem.value]
                    systemType == null || systemType.isBlank() || can.system_type.contains(
                        systemType
                    )
                }
                    .forEach { can ->
                        val title =
                            "$canPrefix - ${if (can.title.isNullOrBlank()) can.desc else can.title}"
                        val description =
                            if (can.title.isNullOrBlank()) "" else can.desc
                        // 0 stands for "no icon"; each feature string independently selects its
                        // drawable.
                        var engineKillIconRes = 0
                        if (can.features.contains("engine_kill")) {
                            engineKillIconRes = R.drawable.ic_icon_engine_kill
                        }
                        var immoBypassIconRes = 0
                        if (can.features.contains("immo_bypass")) {
                            immoBypassIconRes = R.drawable.ic_icon_immo_bypass
                        }
                        docList.add(
                            Can(
                                title,
                                description,
                                can.file,
                                engineKillIconRes,
                                immoBypassIconRes
                            )
                        )
                    }
            }
        }
        return docList
    }

    /**
     * The date key is written together with the raw firmware in saveFirmware, so its presence is
     * taken to mean a cached copy exists.
     */
    private fun getFwFromDatabase() {
        if (PreferenceManager.getDefaultSharedPreferences(context).contains("telvetor.auto.core_view_api.firmware.date")) {
            loadFromDisk()
        } else {
            loadFromServer()
        }
    }

    /**
     * For example, startYear 2010 with stopYear 0 gives "2010...", and with stopYear 2015 gives
     * "2010-2015".
     */
    private fun getYearKey(firmwareVehicle: FirmwareVehicle): String {
        val stopYearLabel = when (firmwareVehicle.stopYear) {
            0 -> "..."
            else -> "-${firmwareVehicle.stopYear}"
        }
        return "${firmwareVehicle.startYear}$stopYearLabel"
    }

    /**
     * Runs inside the io pipelines; a parse failure throws here and reaches the pipeline's error
     * handler.
     */
    private fun initBaseData(rawFirmware: String) {
        firmware = gson.fromJson(rawFirmware, Firmware::class.java)
        vehicleList = firmware.vehicle

        docsetList.clear()
        firmware.docset.forEach { docSet -> docsetList.put(docSet.pk, docSet) }

        canList.clear()
        firmware.can.forEach { can -> canList.put(can.pk, can) }

        docList.clear()
        firmware.documents.forEach { document -> docList.put(document.pk, document) }

        applyFilter()
    }

    /**
     * A CAN id with no table entry, or a null system_type, counts as no match.
     */
    private fun isSystemInCan(systemType: String, canId: Int): Boolean {
        val can = canList[canId]
        return can?.system_type?.contains(systemType) ?: false
    }

    /**
     * Stops at the first CAN that matches.
     */
    private fun isSystemInCanList(systemType: String, canList: List<Int>): Boolean {
        canList.forEach { canId ->
            if (isSystemInCan(systemType, canId)) {
                return true
            }
        }
        return false
    }

    private fun isSystemInDocsetList(systemType: String, docsetList: List<Int>): Boolean {
        docsetList.forEach { docSetId ->
            val docSet = this.docsetList[docSetId]
            // Hidden docsets never count toward a vehicle's system match.
            if (!docSet.isHidden) {
                if (isSystemInDocumentList(systemType, docSet.documents)) {
                    return true
                }
                if (isSystemInCanList(systemType, docSet.cans)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A document id with no table entry, or a null system_type, counts as no match.
     */
    private fun isSystemInDocument(systemType: String, docId: Int): Boolean {
        val doc = this.docList[docId]
        return doc?.system_type?.contains(systemType) ?: false
    }

    /**
     * Stops at the first document that matches.
     */
    private fun isSystemInDocumentList(systemType: String, docList: List<Int>): Boolean {
        docList.forEach { docId ->
            if (isSystemInDocument(systemType, docId)) {
                return true
            }
        }
        return false
    }

    /**
     * The stored date is posted before the stored firmware is parsed; on success updateFilterView
     * picks the selection and clears the refresh flag.
     */
    private fun loadFromDisk() {
        disposable?.dispose()

        disposable = Observable.fromCallable { PreferenceManager.getDefaultSharedPreferences(context) }.map {
            val date = it.getLong("telvetor.auto.core_view_api.firmware.date", 0)
            _date.postValue(Date(date))
            it.getString("telvetor.auto.core_view_api.mfirmware", "")
        }.map { raw ->
            initBaseData(raw)
            raw
        }.doOnSubscribe {
            // The refresh flag is raised on subscribe and lowered either by updateFilterView or by
            // the error handler.
            _refresh.postValue(true)
        }.subscribeOn(Schedulers.io()).subscribe({
            updateFilterView()
        }, {
            _error.postValue(ValueWrapper(it))
            _refresh.postValue(false)
        })
    }

    /**
     * Reruns the filter, then keeps the current brand, model and year if each still appears in its
     * new list, otherwise falls back to the first entry or "". The success block also runs on the
     * io thread, so it only posts values.
     */
    private fun refreshDataOnFilterChanged() {
        disposable?.dispose()

        disposable = Observable.fromCallable {
            applyFilter()
        }.doOnSubscribe {
            _refresh.postValue(true)
        }.subscribeOn(Schedulers.io()).subscribe({
            var currentBrand = currentBrand.value ?: ""
            val brandList = getBrandList()

            // The model and year checks below use this possibly replaced brand, so a brand change
            // cascades down.
            if (!brandList.contains(currentBrand)) {
                currentBrand = brandList.firstOrNull() ?: ""
                _currentBrand.postValue(currentBrand)
            }

            var currentModel = currentModel.value ?: ""
            val modelList = getModelList(currentBrand)
            if (!modelList.contains(currentModel)) {
                currentModel = modelList.firstOrNull() ?: ""
                _currentModel.postValue(currentModel)
            }

            var currentYear = currentYear.value ?: ""
            val yearList = getYearList(currentBrand, currentModel)
            if (!yearList.contains(currentYear)) {
                currentYear = yearList.firstOrNull() ?: ""
                _currentYear.postValue(currentYear)
            }

            val fwItems = getDocList(currentBrand, currentModel, currentYear)
            _fwItems.postValue(fwItems)

            _refresh.postValue(false)
        }, {
            _refresh.postValue(false)
            // Like the other error paths, this uses postValue, which LiveData allows off the
            // main thread.
            _error.postValue(ValueWrapper(it))
        })
    }

    /**
     * Date and raw JSON are written in one editor; apply commits asynchronously.
     */
    private fun saveFirmware(date: Date, rawFirmware: String) {
        val ctx = context
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putLong("telvetor.auto.core_view_api.firmware.date", date.time)
            .putString("telvetor.auto.core_view_api.mfirmware", rawFirmware).apply()
    }

    /**
     * The default CAN is found as a chain: first CAN whose title contains defaultFw, first docset
     * listing that CAN, first filtered vehicle using that docset; any failed step falls back to
     * the first brand, model and year.
     */
    private fun updateFilterView() {
        // Detect default fw
        var defaultFwVehicle: FirmwareVehicle? = null
        this.defaultFw?.also { defaultFw ->
            val can = firmware.can.find { it.title.contains(defaultFw) }
            if (can != null) {
                val docSet = firmware.docset.find { it.cans.contains(can.pk) }
                if (docSet != null) {
                    val vehicle = filteredVehicleList.find {
                        it.docset.contains(docSet.pk)
                    }
                    if (vehicle != null) {
                        defaultFwVehicle = vehicle
                    }
                }
            }
        }

        if (defaultFwVehicle != null) {
            _currentBrand.postValue(defaultFwVehicle!!.brand)
            _currentModel.postValue(defaultFwVehicle!!.model)
            val yearKey = getYearKey(defaultFwVehicle!!)
            // The result is discarded, but the call fills yearList, which getDocList needs to
            // resolve yearKey.
            getYearList(defaultFwVehicle!!.brand, defaultFwVehicle!!.model)
            _currentYear.postValue(yearKey)
            _fwItems.postValue(getDocList(defaultFwVehicle!!.brand, defaultFwVehicle!!.model, yearKey))
        } else {
            val brandList = getBrandList()
            val currentBrand = brandList.firstOrNull() ?: ""
            _currentBrand.postValue(currentBrand)

            val modelList = getModelList(currentBrand)
            val currentModel = modelList.firstOrNull() ?: ""
            _currentModel.postValue(currentModel)

            val yearList = getYearList(currentBrand, currentModel)
            val currentYear = yearList.firstOrNull() ?: ""
            _currentYear.postValue(currentYear)

            _fwItems.postValue(getDocList(currentBrand, currentModel, currentYear))
        }

        _refresh.postValue(false)
    }

    /**
     * Fetches raw firmware, parses it, then on success caches it with the current time as its date
     * and refreshes the selection.
     */
    override fun loadFromServer() {
        disposable?.dispose()

        disposable =
            Observable.fromCallable {
                // The value from TimeUtils.getEncryption() is passed straight to the firmware request.
                TimeUtils.getEncryption()
            }.flatMap {
                firmwareApi.getMobicarFirmwareRawData(it)
            }
                .map {
                    initBaseData(it)
                    it
                }.doOnSubscribe {
                    _refresh.postValue(true)
                }.subscribeOn(Schedulers.io()).subscribe(
                    {
                        val date = Date()
                        saveFirmware(date, it)
                        _date.postValue(date)
                        updateFilterView()
                    }, {
                        _error.postValue(ValueWrapper(it))
                        _refresh.postValue(false)
                    }
                )

    }

    // Actions
    override fun setCurrentBrand(brand: String) {
        // setValue is used here, so this must be called on the main thread; model and year are
        // then reset to the first entries for the new brand.
        _currentBrand.value = brand

        val modelList = getModelList(brand)

        val currentModel = modelList.firstOrNull() ?: ""
        _currentModel.postValue(currentModel)

        val yearList = getYearList(brand, currentModel)
        val currentYear = yearList.firstOrNull() ?: ""
        _currentYear.postValue(currentYear)

        _fwItems.postValue(getDocList(brand, currentModel, currentYear))
    }

    /**
     * The year resets to the first entry for the new model.
     */
    override fun setCurrentModel(model: String) {
        _currentModel.value = model
        val yearList = getYearList(currentBrand.value ?: "", model)
        val currentYear = yearList.firstOrNull() ?: ""
        _currentYear.postValue(currentYear)
        _fwItems.postValue(getDocList(currentBrand.value ?: "", model, currentYear))
    }

    /**
     * Takes a title from getSystemList; the heavier refilter runs off the main thread.
     */
    override fun setCurrentSystemByName(systemName: String) {
        _currentSystem.value = systemName
        refreshDataOnFilterChanged()
    }

    /**
     * Only the rows change; brand and model stay as they are.
     */
    override fun setCurrentYear(year: String) {
        _currentYear.value = year
        _fwItems.postValue(getDocList(currentBrand.value ?: "", currentModel.value ?: "", year))
    }

    /**
     * Ignition alone gives 2, KL30 alone gives 1, both or neither give 0.
     */
    override fun setIgnFilter(ubdOnIgnition: Boolean, ubdOnKL30: Boolean) {
        ssb = if (ubdOnIgnition && !ubdOnKL30) {
            2
        } else if (!ubdOnIgnition && ubdOnKL30) {
            1
        } else {
            0
        }
        refreshDataOnFilterChanged()
    }

    /**
     * Labels are sorted as strings, so "2010-2015" comes before "2010..." because '-' sorts before
     * '.'. Vehicles sharing a label collapse into one entry.
     */
    override fun getYearList(brand: String, model: String): ArrayList<String> {
        yearList.clear()

        filteredVehicleList.filter { it.brand == brand && it.model == model }
            .forEach { vehicle ->
                yearList[getYearKey(vehicle)] = YearRange(
                    vehicle.startYear,
                    vehicle.stopYear
                )
            }

        return ArrayList(yearList.keys).apply { sort() }
    }

    /**
     * Used by getDocList to match a vehicle's start and stop years exactly.
     */
    data class YearRange(
        val startYear: Int,
        val stopYear: Int
    ) {
        override fun toString() = "Years(startYear=$startYear, stopYear=$stopYear)"
    }

    /**
     * Assisted factory: the injector provides the other constructor arguments and the caller
     * passes only the SavedStateHandle.
     */
    @AssistedFactory
    interface CanListViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): CanListViewModelImpl
    }

    companion object {
        /**
         * Both helpers just invoke the action with the given value and return its result.
         */
        @JvmStatic
        fun acceptLoadFromServerValue(value: Any?, action: Function1<Any?, Unit>) = action(value)

        @JvmStatic
        fun handleCanItem(value: Any?, action: Function1<Any?, Unit>) = action(value)
    }
}
