/*
 * Compound view that shows a Bluetooth device's link state as an icon, or firmware-update progress
 * as a bar with percent text. bindDevice subscribes on the main thread to the device's connection
 * states, its FwUpdateInfo events, and an rx preference that decides whether the root frame
 * accepts short clicks, long clicks or neither. The static companion handlers forward those values
 * to the private setters. The last connection state is cached so the icon can return when an
 * update ends, and all subscriptions share one CompositeDisposable that is cleared on rebinding
 * and on detach.
 */
package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.connection.Connection.BleConnectionState
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo.UpdateState
import ru.renbenia.configurator.R
import java.util.Locale

class BtStateView : FrameLayout, View.OnClickListener, View.OnLongClickListener {

    @DrawableRes
    private var connectedImageRes = 0

    @DrawableRes
    private var disconnectedImageRes = 0

    @DrawableRes
    private var updateImageRes = 0

    @DrawableRes
    private var connectingImageRes = 0

    private lateinit var rootView: FrameLayout
    private lateinit var stateImage: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    private var device: BleDevice? = null
    private val disposables = CompositeDisposable()
    /**
     * Last state seen from the device, read back when a firmware update finishes; it is null until
     * the first emission.
     */
    private var connectionState: BleConnectionState? = null

    /**
     * Code-created views get the built-in icons. The connecting one must be an animation list,
     * since setBtState casts it to AnimationDrawable.
     */
    constructor(context: Context) : super(context) {
        connectedImageRes = R.drawable.ic_car_state_blu
        disconnectedImageRes = R.drawable.ic_car_state_blu_lost
        updateImageRes = R.drawable.ic_car_state_blu_update
        connectingImageRes = R.drawable.bt_connecting_animation_list
        initView(context, null)
    }

    /**
     * XML-created views take their icons only from attributes; any attribute left out stays 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        val view = View.inflate(this.context, R.layout.view_bt_state, this)
        rootView = view.findViewById(R.id.fl_root)
        rootView.setOnLongClickListener(this)
        rootView.setOnClickListener(this)
        stateImage = view.findViewById(R.id.ib_button)
        progressBar = view.findViewById(R.id.pb_progress)
        progressText = view.findViewById(R.id.tv_progress)

        progressBar.visibility = GONE
        progressText.visibility = GONE

        if (attrs != null) {
            // The styled array must be recycled even if a read throws, hence the finally.
            val a = context.obtainStyledAttributes(attrs, R.styleable.BtStateView, 0, 0)
            try {
                connectedImageRes = a.getResourceId(0, DEFAULT_VALUE)
                disconnectedImageRes = a.getResourceId(2, DEFAULT_VALUE)
                updateImageRes = a.getResourceId(3, DEFAULT_VALUE)
                connectingImageRes = a.getResourceId(1, DEFAULT_VALUE)
            } finally {
                a.recycle()
            }
        }
    }

    fun bindDevice(device: BleDevice?, rxSharedPreferences: RxSharedPreferences) {
        // Dropping the previous subscriptions first keeps an earlier device from updating this
        // view after a rebind.
        disposables.clear()
        this.device = device
        if (device != null) {
            disposables.add(
                device.connectionStateObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { state: BleConnectionState ->
                        this.connectionState = state
                        handleConnectionState(this, state)
                    }
            )

            disposables.add(
                device.observe(FwUpdateInfo::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updateInfo: FwUpdateInfo ->
                        handleFwUpdateInfo(this, updateInfo)
                    }
            )
        } else {
            // With no device every indicator is hidden, but the click preference below is still
            // observed.
            stateImage.visibility = GONE
            progressBar.visibility = GONE
            progressText.visibility = GONE
        }

        // rx-preferences emits the stored value at once and then each change. When nothing is
        // stored the off value applies, which disables both kinds of click.
        disposables.add(
            rxSharedPreferences.getString(
                "pref_key_app_bluetooth_connection_control",
                "app_bluetooth_connection_control_off"
            )
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { connectionControl ->
                    handleClickState(this, connectionControl)
                }
        )
    }


    override fun onClick(v: View) {
        if (!rootView.isLongClickable) {
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Click flags go to the inner root frame, which carries the listeners, not to this view.
     * setClickState reaches these overrides through the isClickable and isLongClickable
     * properties.
     */
    override fun setClickable(clickable: Boolean) {
        rootView.isClickable = clickable
    }

    override fun setLongClickable(longClickable: Boolean) {
        rootView.isLongClickable = longClickable
    }

    fun setOnBtStateClickListener(listener: OnBtStateClickListener?) {
    }

    interface OnBtStateClickListener

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun handleConnectionState(buttonBle: BtStateView, state: BleConnectionState?) {
            buttonBle.setBtState(state)
        }

        @JvmStatic
        fun handleFwUpdateInfo(buttonBle: BtStateView, fwUpdateInfo: FwUpdateInfo) {
            // Finished, cancelled, failed or applied updates restore the icon for the cached
            // state, but only while a device is bound; a null cached state shows the connecting
            // animation. States outside both groups change nothing.
            if (fwUpdateInfo.updateState == UpdateState.UPDATE_STATE_END ||
                fwUpdateInfo.updateState == UpdateState.UPDATE_STATE_CANCELLED ||
                fwUpdateInfo.updateState == UpdateState.UPDATE_STATE_ERROR ||
                fwUpdateInfo.updateState == UpdateState.UPDATE_STATE_APPLY_END
            ) {
                buttonBle.device?.let {
                    buttonBle.setBtState(buttonBle.connectionState)
                }
            } else if (fwUpdateInfo.updateState == UpdateState.UPDATE_STATE_START ||
                fwUpdateInfo.updateState == UpdateState.UPDATE_STATE_PERFORMED ||
                fwUpdateInfo.updateState == UpdateState.UPDATE_STATE_APPLIED
            ) {
                // Multiplying before dividing keeps integer precision: sent 512 of total 2048
                // gives 51200 / 2048 = 25, where 512 / 2048 * 100 would be 0.
                buttonBle.setProgress(
                    fwUpdateInfo.sent * 100 / fwUpdateInfo.total
                )
            }
        }

        @JvmStatic
        fun handleClickState(buttonBle: BtStateView, action: String) {
            buttonBle.setClickState(action)
        }
    }

    private fun setBtState(state: BleConnectionState?) {
        progressBar.visibility = GONE
        progressText.visibility = GONE
        stateImage.visibility = VISIBLE
        // A connected device that needs a reset shows the update icon instead of the connected
        // one.
        if (state == BleConnectionState.CONNECTED) {
            if (device != null && device!!.isNeedDeviceReset) {
                stateImage.setImageResource(updateImageRes)
            } else {
                stateImage.setImageResource(connectedImageRes)
            }
        } else if ((state == BleConnectionState.DISCONNECTING) || (state == BleConnectionState.DISCONNECTED)) {
            // After a disconnect, the lost icon appears only when the device should not connect;
            // otherwise, or with no device bound, the connecting animation runs.
            if ((device != null) && !device!!.shouldConnect) {
                stateImage.setImageResource(disconnectedImageRes)
            } else {
                stateImage.setImageResource(connectingImageRes)
                val anim = stateImage.drawable as AnimationDrawable
                anim.start()
            }
        } else {
            // Any other state, including null, also shows the connecting animation.
            stateImage.setImageResource(connectingImageRes)
            val anim = stateImage.drawable as AnimationDrawable
            anim.start()
        }
    }

    private fun setClickState(action: String?) {
        // Long-click mode enables only long clicks, short-click mode only clicks, and any other
        // value disables both.
        if (action == "app_bluetooth_connection_control_long_click") {
            isLongClickable = true
            isClickable = false
        } else if (action == "app_bluetooth_connection_control_short_click") {
            isLongClickable = false
            isClickable = true
        } else {
            isLongClickable = false
            isClickable = false
        }
    }

    private fun setProgress(progress: Int) {
        stateImage.visibility = GONE
        progressBar.visibility = VISIBLE
        progressText.visibility = VISIBLE
        progressBar.progress = progress
        progressText.text =
            String.format(Locale.getDefault(),
                "%d%%",
                progress)
        progressBar.progress = progress
    }

    override fun onDetachedFromWindow() {
        // clear rather than dispose leaves the container reusable, so a later bindDevice can
        // subscribe again; nothing resubscribes on reattach by itself.
        disposables.clear()
        super.onDetachedFromWindow()
    }

}
