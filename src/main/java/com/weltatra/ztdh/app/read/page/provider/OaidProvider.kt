/*
 * Gathers device-identifier, networking and UI helpers in one class whose integer type picks how
 * each interface method behaves, with the companion object holding helpers that need no instance.
 * getOaid reads an OAID string from one source chosen by type: a bound service, a system setting,
 * a content provider, or a reflective call. On the binder path, asInterface turns an IBinder into
 * a local interface or a proxy, and callRemoteId then runs the parcel transaction for the same
 * type, so both calls need instances with matching type. The immutable type is the only instance
 * state; isTrackingEnabled also reads it to pick which configuration flag to test.
 */
package com.weltatra.ztdh.app.read.page.provider

import binding.BinderIdCall
import css.CssSize
import deviceid.AsusIdInterface
import deviceid.AsusIdProxy
import deviceid.MsaIdInterface
import deviceid.MsaIdProxy
import deviceid.OpenDeviceIdInterface
import deviceid.OpenDeviceIdProxy
import deviceid.SamsungIdInterface
import deviceid.SamsungIdProxy
import deviceid.ZuiIdInterface
import deviceid.ZuiIdProxy
import hardware.MacAddressProvider
import html.HtmlElement
import html.HtmlNode
import identifier.DeviceIdentifierSource
import identity.OaidInfo
import logging.Logger
import logtags.LogTags
import remote.RemoteIdBinder
import support.OaidSupport
import tracking.TrackingClient
import tracking.TrackingCondition
import tracking.TrackingSwitch

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.preference.PreferenceViewHolder

import com.weltatra.ztdh.app.R
import com.weltatra.ztdh.app.read.ThemeColorUtils
import com.squareup.picasso.y_2

import io.openinstall.sdk.V0_2
import io.openinstall.sdk.ei
import io.openinstall.sdk.f0_2
import io.openinstall.sdk.r0_2
import io.openinstall.sdk.s0_2

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Each interface method switches on type, so one instance serves as a different source or switch
 * depending on the value passed here.
 */
class OaidProvider(val type: Int) :
  y_2, io.openinstall.sdk.b, DeviceIdentifierSource, MacAddressProvider,
  TrackingCondition, TrackingSwitch, RemoteIdBinder,
  OaidSupport {

    /**
     * With no arguments, type is fixed at 1, which matches none of the explicit branches in
     * getOaid, asInterface or isTrackingEnabled.
     */
    constructor() : this(1)

    constructor(type: Int, flags: Int) : this(type)

    /**
     * Fixes type at 10, which makes isTrackingEnabled return true when the page has no config or
     * page-meta annotation is off.
     */
    constructor(owner: Any?) : this(10)

    companion object {
        // Builds a file-name-style key: 32 lowercase hex digits from the MD5 of the UTF-8 bytes of
        // str, plus the original extension when it is short. For example, "img/a.png" gives the
        // digest followed by ".png".
        @JvmStatic
        fun md5WithExtension(str: String): String {
            var ext = ""
            val dot = str.lastIndexOf('.')
            val slash = str.lastIndexOf('/')
            // The dot must fall after the last slash, so a dot in a directory name is ignored. dot
            // + 6 > length keeps extensions of at most 4 characters: "x.jpeg" (dot 1, length 6)
            // keeps "jpeg", while "x.json5" (dot 1, length 7) keeps nothing.
            if (dot != -1 && dot > slash && dot + 6 > str.length) {
                ext = str.substring(dot + 1, str.length)
            }

            // Lookup failure is turned into an unchecked IllegalStateException, so callers never
            // see the checked NoSuchAlgorithmException.
            val digest = try {
                MessageDigest.getInstance("MD5").digest(str.toByteArray())
            } catch (ex: NoSuchAlgorithmException) {
                throw IllegalStateException(ex)
            }
            val buffer = StringBuffer()
            for (b in digest)
                // Formatting a Byte with %02x treats it as unsigned, so -1 becomes "ff", and each
                // byte always adds exactly two characters.
                buffer.append(String.format("%02x", b))

            return if (TextUtils.isEmpty(ext)) buffer.toString() else buffer.toString() + "." + ext
        }

        // Sends one request and returns the whole response body as text. Any status other than
        // 200, including other 2xx codes, throws ei with the response code and message. The
        // connection is disconnected on both the success and the failure path.
        @JvmStatic
        @Throws(ei::class, IOException::class)
        fun sendHttpRequest(request: s0_2, connectionTimeout: Int): String {
            // The URL is b(), followed by "?" and c() only when c() is non-null; nothing is
            // escaped here.
            val url = StringBuilder()
            url.append(request.b())
            if (request.c() != null)
                url.append("?").append(request.c())
            // The timeout is clamped to 1000..10000 ms and used for both connect and read, so 500
            // becomes 1000 and 30000 becomes 10000.
            var timeout = connectionTimeout
            if (timeout < 1000)
                timeout = 1000
            if (timeout > 10000)
                timeout = 10000
            // A body is sent only for POST with non-null d(). Any other method, or a POST with
            // null d(), sends no output stream at all.
            val body = request.a() == r0_2.POST && request.d() != null
            val connection = URL(url.toString()).openConnection() as HttpURLConnection
            val result = try {
                connection.requestMethod = request.a().name
                connection.doInput = true
                connection.useCaches = false
                connection.connectTimeout = timeout
                connection.readTimeout = timeout
                if (body) {
                    connection.doOutput = true
                    // Fixed-length streaming has to be set before connect(), and exactly d().size
                    // bytes must then be written, or the request fails.
                    connection.setFixedLengthStreamingMode(request.d()!!.size)
                }

                val headers = request.e()
                if (headers != null) {
                    for (entry in (headers as HashMap<*, *>).entries) {
                        connection.setRequestProperty(entry.key as String, entry.value as String)
                    }
                }

                // Set after the caller's headers, so it overrides any Connection header from e();
                // each request therefore uses its own socket.
                connection.setRequestProperty("Connection", "close")
                connection.connect()
                // Writing happens after connect(); closing the buffered stream flushes the body
                // before the response code is read.
                if (body) {
                    val data = request.d()!!
                    val os = connection.outputStream
                    val bos = BufferedOutputStream(os)
                    bos.write(data)
                    bos.flush()
                    bos.close()
                }

                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw ei(connection.responseCode, connection.responseMessage)
                }
                readStream(connection.inputStream)
            } catch (e: Throwable) {
                connection.disconnect()
                throw e
            }

            connection.disconnect()
            return result
        }

        // Reads the stream line by line using f0_2.a as the reader's charset. Every line,
        // including the last, gets a trailing "\n", so "\r\n" endings become "\n" and an empty
        // stream gives "".
        @JvmStatic
        @Throws(IOException::class)
        fun readStream(input: InputStream): String {
            val reader = BufferedReader(InputStreamReader(input, f0_2.a))
            val builder = StringBuilder()

            while (true) {
                // readLine returns null at end of stream, and the elvis break ends the loop there.
                val line = reader.readLine() ?: break
                builder.append(line).append("\n")
            }

            val result = builder.toString()
            reader.close()
            return result
        }

        // Returns true only when the package named in the intent is installed and at least one
        // service in it answers the intent's action. A missing package returns false, not an
        // exception.
        @JvmStatic
        fun isHonorServiceAvailable(appCtx: Context): Boolean {
            try {
                val packageManager = appCtx.packageManager
                packageManager.getPackageInfo("com.hihonor.id", 0)
                val intent = Intent("com.hihonor.id.HnOaIdService")
                intent.setPackage("com.hihonor.id")
                val resolveInfo = packageManager.queryIntentServices(intent, 0)
                return !resolveInfo.isEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }

        }
        

        // Fills a preference row from the holder and returns the widget view found by widgetId. It
        // returns null when holder is null, when either widget argument is null or 0, or when the
        // row has no FrameLayout widget frame.
        @JvmStatic
        fun bindPreferenceView(
            context: Context,
            holder: PreferenceViewHolder?,
            iconDrawable: Drawable?,
            title: CharSequence?,
            summary: CharSequence?,
            widgetLayoutResId: Int? = null,
            widgetId: Int? = null,
            themeSwitch: Boolean
        ): View? {
            var view: View? = null
            holder?.let {
                // Safe casts let layouts without these views pass through; a missing title or
                // description view is skipped silently.
                val tvTitle = holder.findViewById(R.id.preference_title) as? TextView
                tvTitle?.run {
                    text = title
                    visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                val description = holder.findViewById(R.id.preference_desc) as? TextView
                description?.run {
                    text = summary
                    visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // Theme colours are skipped in the layout editor preview. A theme background with a
                // luminance of 0.5 or more counts as light.
                if (themeSwitch && !holder.itemView.isInEditMode) {
                    val isBgLight = ColorUtils.calculateLuminance(ThemeColorUtils.themeBackgroundColor(context)) >= 0.5
                    val textColor = ThemeColorUtils.primaryTextColor(context, isBgLight)
                    tvTitle?.setTextColor(textColor)
                    val secondaryTextColor = if (isBgLight) {
                        ContextCompat.getColor(context, R.color.md_light_secondary)
                    } else {
                        ContextCompat.getColor(context, R.color.md_dark_primary_text)
                    }
                    description?.setTextColor(secondaryTextColor)
                }
                // The icon is hidden when no drawable is given, but it is still tinted with the
                // theme accent colour.
                val ivIcon = holder.findViewById(R.id.preference_icon)
                if (ivIcon is ImageView) {
                    ivIcon.visibility = if (iconDrawable == null) View.GONE else View.VISIBLE
                    ivIcon.setImageDrawable(iconDrawable)
                    ivIcon.setColorFilter(ThemeColorUtils.accentColor(context))
                }
                var isLayoutAttached = false
                // Both ids are needed: the layout to inflate, and the id to look up inside it.
                // Zero counts as absent.
                if (widgetLayoutResId != null && widgetLayoutResId != 0 && widgetId != null && widgetId != 0) {
                    val widgetFrame = holder.findViewById(R.id.preference_widget)
                    if (widgetFrame is FrameLayout) {
                        // If a view with widgetId is already in the row, for example when the row
                        // is rebound, it is reused and only re-laid out. Otherwise the frame's
                        // children are replaced by a fresh inflation.
                        view = holder.itemView.findViewById(widgetId)
                        if (view == null) {
                            val inflater = LayoutInflater.from(context)
                            // Inflated with no parent, so the layout's root layout params are
                            // ignored until addView attaches it to the frame.
                            val layout = inflater.inflate(widgetLayoutResId, null)
                            widgetFrame.removeAllViews()
                            widgetFrame.addView(layout)
                            widgetFrame.visibility = View.VISIBLE
                            view = widgetFrame.findViewById(widgetId)
                        } else {
                            isLayoutAttached = true
                        }
                        if (isLayoutAttached) {
                            view?.requestLayout()
                        }
                    }
                }
            }
            return view
        }

        // Maps an element to the text that stands in for it in plain text; the node must be an
        // HtmlElement or the cast throws. For img, a missing or empty alt gives U+FFFC, the object
        // replacement character, and unknown tags give null.
        @JvmStatic
        fun tagToText(tag: HtmlNode): String? {
            return when ((tag as HtmlElement).tagName) {
                "br" -> "\n"
                "img" -> tag.attributes().get("alt")?.takeIf { it.isNotEmpty() } ?: "\uFFFC"
                "iframe" -> "\u00A0"
                else -> null
            }
        }

        // Only "em" values are multiplied by scale; every other unit is taken as already in
        // pixels. Adding 0.5 before truncation rounds half up for positive values: 1.5em at scale
        // 16 gives 24.5, which becomes 24, and 10.6 gives 11.
        @JvmStatic
        fun toPixels(size: CssSize, scale: Float): Int {
            return ((if ("em" == size.unit) size.value * scale else size.value) + 0.5f).toInt()
        }
    }

    /**
     * Each type pairs an interface descriptor with a proxy class. A null binder gives null for
     * every type.
     */
    override fun asInterface(binder: IBinder?): Any? {
        return when (type) {
            16 -> {
                if (binder != null) {
                    // queryLocalInterface returns an object only when the service lives in this
                    // process; otherwise the remote binder is wrapped in a new proxy that holds
                    // it.
                    val local = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                    if (local is AsusIdInterface) {
                        local
                    } else {
                        val proxy = AsusIdProxy()
                        proxy.remote = binder
                        proxy
                    }
                } else {
                    null
                }
            }
            17 -> {
                if (binder != null) {
                    val local = binder.queryLocalInterface("com.bun.lib.MsaIdInterface")
                    if (local is MsaIdInterface) {
                        local
                    } else {
                        val proxy = MsaIdProxy()
                        proxy.remote = binder
                        proxy
                    }
                } else {
                    null
                }
            }
            18 -> {
                if (binder != null) {
                    val local = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    if (local is OpenDeviceIdInterface) {
                        local
                    } else {
                        val proxy = OpenDeviceIdProxy()
                        proxy.remote = binder
                        proxy
                    }
                } else {
                    null
                }
            }
            19 -> {
                if (binder != null) {
                    val local = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface")
                    if (local is ZuiIdInterface) {
                        local
                    } else {
                        val proxy = ZuiIdProxy()
                        proxy.remote = binder
                        proxy
                    }
                } else {
                    null
                }
            }
            else -> {
                if (binder != null) {
                    val local = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService")
                    if (local is SamsungIdInterface) {
                        local
                    } else {
                        val proxy = SamsungIdProxy()
                        proxy.remote = binder
                        proxy
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Runs the id transaction for the proxy that asInterface built with the same type, and returns
     * a String, a Pair for type 18, or null. The cast throws ClassCastException if the types do
     * not match.
     */
    @Throws(RemoteException::class)
    override fun callRemoteId(remoteInterface: Any?): Any? {
        return when (type) {
            16 -> {
                remoteInterface?.let {
                    val proxy = it as AsusIdProxy
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                        proxy.remote.transact(3, data, reply, 0)
                        // readException rethrows any exception the remote side wrote into the
                        // reply, so reply data is read only after a successful call. Parcels are
                        // recycled in finally even when transact or reading throws.
                        reply.readException()
                        reply.readString()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                }
            }
            17 -> {
                remoteInterface?.let {
                    val proxy = it as MsaIdProxy
                    val _data = Parcel.obtain()
                    val _reply = Parcel.obtain()
                    try {
                        _data.writeInterfaceToken("com.bun.lib.MsaIdInterface")
                        proxy.remote.transact(1, _data, _reply, 0)
                        _reply.readException()
                        _reply.readString()
                    } finally {
                        _reply.recycle()
                        _data.recycle()
                    }
                }
            }
            18 -> {
                // Type 18 makes two separate transactions on the same binder, code 1 for the id
                // string and code 2 for an int flag, each with its own pair of parcels.
                if (remoteInterface != null) {
                    val binder = (remoteInterface as OpenDeviceIdProxy).remote
                    val idData = Parcel.obtain()
                    val idReply = Parcel.obtain()

                    val oaid: String?
                    try {
                        idData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                        binder.transact(1, idData, idReply, 0)
                        idReply.readException()
                        oaid = idReply.readString()
                    } finally {
                        idReply.recycle()
                        idData.recycle()
                    }

                    val dataForTrack: Boolean
                    val limitData = Parcel.obtain()
                    val limitReply = Parcel.obtain()

                    try {
                        limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                        binder.transact(2, limitData, limitReply, 0)
                        limitReply.readException()
                        // Any non-zero int reads as true; for example, a reply of 1 gives
                        // Pair(oaid, true).
                        dataForTrack = limitReply.readInt() != 0
                    } finally {
                        limitReply.recycle()
                        limitData.recycle()
                    }

                    // android.util.Pair: first is the id string (possibly null), second is the
                    // flag.
                    Pair(oaid, dataForTrack)
                } else {
                    null
                }
            }
            19 -> {
                remoteInterface?.let {
                    val proxy = it as ZuiIdProxy
                    val _data = Parcel.obtain()
                    val _reply = Parcel.obtain()
                    try {
                        _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                        proxy.remote.transact(1, _data, _reply, 0)
                        _reply.readException()
                        _reply.readString()
                    } finally {
                        _reply.recycle()
                        _data.recycle()
                    }
                }
            }
            else -> {
                val proxy = remoteInterface as SamsungIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    /**
     * Returns the hardware address of the interface named "wlan0" as colon-separated uppercase
     * hex, for example "AA:BB:CC:DD:EE:FF" for six bytes. It returns "" when there is no such
     * interface or its address is null or empty.
     */
    @Throws(SocketException::class)
    override fun getMacAddress(): String {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        while (interfaces != null && interfaces.hasMoreElements()) {
            val networkInterface = interfaces.nextElement()
            // Other interfaces are skipped, and a wlan0 with no address lets the loop go on to the
            // end, ending in "".
            if ("wlan0" == networkInterface.name) {
                val message = "[DeviceMeta] Try to get hardware address from " + networkInterface.name + "."
                (Logger.getInstance() as Logger).debug(0, LogTags.DEVICE_META, message, arrayOf<Any>())
                val address = networkInterface.hardwareAddress
                if (address != null && address.size > 0) {
                    val builder = StringBuilder()
                    for (b in address) {
                        // Each byte adds "XX:", so the trailing colon is removed afterward; the
                        // isNotEmpty check guards deleteCharAt on an empty builder.
                        builder.append(String.format("%02X:", b))
                    }

                    if (builder.isNotEmpty()) {
                        builder.deleteCharAt(builder.length - 1)
                    }

                    return builder.toString()
                }
            }
        }
        return ""
    }

    /**
     * Calls the provider method "getOAID" and builds an OaidInfo only when the returned bundle has
     * code 0. A missing code defaults to -1 and counts as failure.
     */
    override fun getNubiaOaid(context: Context): OaidInfo? {
        val AUTHORITY = "cn.nubia.identity/identity"
        val CONTENT_URI = Uri.parse("content://$AUTHORITY")
        val METHOD_GET_OAID = "getOAID"
        val KEY_RESULT_CODE = "code"
        val KEY_RESULT_ID = "id"
        val KEY_RESULT_MESSAGE = "message"
        return try {
            // A null client, meaning no provider for that authority, returns null straight from
            // the function without logging.
            val client = context.contentResolver.acquireContentProviderClient(CONTENT_URI)
                ?: return null
            // use closes the client even if call throws; any exception then reaches the outer
            // catch, which logs it and returns null.
            val result = client.use { it.call(METHOD_GET_OAID, null, null) }

            if (result == null) null else {
                val code = result.getInt(KEY_RESULT_CODE, -1)
                if (code == 0) {
                    val info = OaidInfo()
                    info.id = result.getString(KEY_RESULT_ID)
                    info
                } else {
                    // On a non-zero code, the provider's message is logged only when it is
                    // non-empty, and the result is still null.
                    val message = result.getString(KEY_RESULT_MESSAGE)
                    if (message?.isNotEmpty() == true) {
                        (Logger.getInstance() as Logger).info(1, null, message, arrayOf<Any>())
                    }
                    null
                }
            }
        } catch (e: Exception) {
            (Logger.getInstance() as Logger).error(1, "getOaid failed", e, arrayOf<Any>())
            null
        }
    }

    /**
     * The type selects exactly one source. Type 13 is handled in the final else, and types with no
     * branch return null. Unbinding happens only when binding succeeded, and swallowed
     * RemoteException or InterruptedException leave the value null.
     */
    override fun getOaid(context: Context): String? {
        var value: String? = null
        // Binds, reads, and unbinds within this call. The fetchId result becomes the value; on a
        // swallowed exception the value stays null.
        if (type == 12) {
            val intent = Intent("com.asus.msa.action.ACCESS_DID")
            intent.component = ComponentName(
                "com.asus.msa.SupplementaryDID",
                "com.asus.msa.SupplementaryDID.SupplementaryDIDService"
            )
            val connection = V0_2()
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    value = BinderIdCall(connection.a(), 1).fetchId()
                } catch (e: RemoteException) {
                } catch (e: InterruptedException) {
                } finally {
                    context.unbindService(connection)
                }
            }
        } else if (type != 13) {
            if (type == 14) {
                try {
                    // The setting is tried first and returned if non-empty. A missing setting, an
                    // empty value or an exception falls through to the bound-service path below.
                    value = Settings.Global.getString(context.contentResolver, "oaid")
                    if (!TextUtils.isEmpty(value)) {
                        return value
                    }
                } catch (e: Exception) {
                }
                // The service path registers a callback and takes the id from the queue, so value
                // is null if the callback does not answer within the wait.
                val intent = Intent()
                intent.action = "com.hihonor.id.HnOaIdService"
                intent.setPackage("com.hihonor.id")
                val connection = V0_2()
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        val service = io.openinstall.sdk.c_2(connection.a())
                        val queue = LinkedBlockingQueue<String>()
                        val oaidCallBack = io.openinstall.sdk.d()
                        // Binder.attachInterface ties the descriptor to this object, so
                        // queryLocalInterface with that descriptor returns it.
                        oaidCallBack.attachInterface(oaidCallBack, "com.hihonor.cloudservice.oaid.IOAIDCallBack")
                        oaidCallBack.a = queue
                        service.b(oaidCallBack)
                        // the callback delivers the id asynchronously; wait up to 3 seconds
                        value = queue.poll(3L, TimeUnit.SECONDS)
                    } catch (e: RemoteException) {
                    } catch (e: InterruptedException) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
            } else if (type == 15) {
                try {
                    // Same order as type 14, but with the "pps_oaid" setting, and it catches
                    // Throwable rather than Exception.
                    value = Settings.Global.getString(context.contentResolver, "pps_oaid")
                    if (!TextUtils.isEmpty(value)) {
                        return value
                    }
                } catch (e: Throwable) {
                }
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                intent.setPackage("com.huawei.hwid")
                val connection = V0_2()
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        value = BinderIdCall(connection.a(), 3).fetchId()
                    } catch (e: RemoteException) {
                    } catch (e: InterruptedException) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
            } else if (type == 16) {
                val intent = Intent()
                intent.setClassName(
                    "com.zui.deviceidservice",
                    "com.zui.deviceidservice.DeviceidService"
                )
                val connection = V0_2()
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        value = BinderIdCall(connection.a(), 4).fetchId()
                    } catch (e: InterruptedException) {
                    } catch (e: RemoteException) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
            } else if (type == 17) {
                // Reads the "value" column from the first row. A null cursor returns null early,
                // while finally still closes any open cursor.
                var cursor: Cursor? = null
                try {
                    val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                    cursor = context.contentResolver.query(uri, null, null, arrayOf("oaid"), null)
                    if (cursor == null) {
                        return value
                    }
                    // moveToFirst's result is not checked; on an empty cursor, getString throws
                    // and the catch leaves value null.
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex("value")
                    if (columnIndex >= 0) {
                        value = cursor.getString(columnIndex)
                    }
                } catch (e: Exception) {
                } finally {
                    if (cursor != null && !cursor.isClosed) {
                        cursor.close()
                    }
                }
            } else if (type == 18) {
                // The provider client is closed after the call whether or not it threw
                // RemoteException; a null client leaves bundle null and the result null.
                var bundle: BaseBundle? = null
                val URI_QUERY = Uri.parse("content://cn.nubia.identity/identity")
                val client = context.contentResolver.acquireContentProviderClient(URI_QUERY)
                if (client != null) {
                    try {
                        bundle = client.call("getOAID", null, null)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    client.close()
                }
                // Code 0 gives the "id" string, or "" when the key is absent; any other code, or a
                // missing bundle, gives null.
                value = if (bundle != null && bundle.getInt("code", -1) == 0) {
                    bundle.getString("id", "")
                } else {
                    null
                }
            } else if (type == 19) {
                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService"
                )
                val connection = V0_2()
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        value = BinderIdCall(connection.a(), 6).fetchId()
                    } catch (e: InterruptedException) {
                    } catch (e: RemoteException) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
            } else if (type == 20) {
                var cursor: Cursor? = null
                try {
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
                    cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor == null) {
                        return value
                    }
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex("value")
                    if (columnIndex >= 0) {
                        value = cursor.getString(columnIndex)
                    }
                } catch (e: Exception) {
                } finally {
                    if (cursor != null && !cursor.isClosed) {
                        cursor.close()
                    }
                }
            } else if (type == 21) {
                // Loads the class by name, creates an instance, and calls its getOAID(Context) by
                // reflection; each of the listed reflection failures leaves value null.
                try {
                    val providerClass = Class.forName("com.android.id.impl.IdProviderImpl")
                    val provider = providerClass.newInstance()
                    val method = providerClass.getMethod("getOAID", Context::class.java)
                    val result = method.invoke(provider, context)
                    if (result != null) {
                        value = result as String
                    }
                } catch (e: IllegalAccessException) {
                } catch (e: InstantiationException) {
                } catch (e: NoSuchMethodException) {
                } catch (e: ClassNotFoundException) {
                } catch (e: InvocationTargetException) {
                }
            } else if (type == 22) {
                // The start request goes first and its failure is ignored; the bind below is tried
                // either way, with the caller's package name in both intents.
                val startIntent = Intent()
                startIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService")
                startIntent.action = "com.bun.msa.action.start.service"
                startIntent.putExtra("com.bun.msa.param.pkgname", context.packageName)
                startIntent.putExtra("com.bun.msa.param.runinset", true)
                try {
                    context.startService(startIntent)
                } catch (e: Exception) {
                }
                val connection = V0_2()
                val bindIntent = Intent()
                bindIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService")
                bindIntent.action = "com.bun.msa.action.bindto.service"
                bindIntent.putExtra("com.bun.msa.param.pkgname", context.packageName)
                if (context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        value = BinderIdCall(connection.a(), 7).fetchId()
                    } catch (e: InterruptedException) {
                    } catch (e: RemoteException) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
            }
        } else {
            // Type 13: one raw transaction, code 2, that sends this app's package name and reads
            // back a string. The inner finally recycles the parcels, and the outer finally
            // unbinds.
            val intent = Intent()
            intent.component = ComponentName(
                "com.coolpad.deviceidsupport",
                "com.coolpad.deviceidsupport.DeviceIdService"
            )
            val connection = V0_2()
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    val binder = connection.a()
                    val pkg = context.packageName
                    val params = Parcel.obtain()
                    val reply = Parcel.obtain()
                    value = try {
                        params.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager")
                        params.writeString(pkg)
                        binder.transact(2, params, reply, 0)
                        reply.readException()
                        reply.readString()
                    } finally {
                        params.recycle()
                        reply.recycle()
                    }
                } catch (e: RemoteException) {
                } catch (e: InterruptedException) {
                } finally {
                    context.unbindService(connection)
                }
            }
        }
        return value
    }

    /**
     * True only from API 29 onward, since P is API 28.
     */
    override fun isSupported(context: Context): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P
    }

    /**
     * Types 8, 9, 10 and 13 each test one config flag. Every other type needs a live instance with
     * status 1, auto-track enabled in its settings, and bit 8 set in autoTrackEventType.
     */
    override fun isTrackingEnabled(page: TrackingClient): Boolean {
        return when (type) {
            8 ->
                page.config() != null && page.config().isH5CollectEnable
            9 ->
                page.config() != null && page.config().isHandleLifeCycle
            // Reversed relative to the others: a missing config counts as enabled.
            10 ->
                page.config() == null || !page.config().isPageMetaAnnotationEnable
            // Only the lowest bit of trackCrashType counts, so 3 enables it and 2 does not.
            13 ->
                page.config() != null && page.config().trackCrashType and 1 != 0
            else -> {
                // Example: with status 1 and auto-track on, an autoTrackEventType of 12 (binary
                // 1100) has 12 and 8 = 8, so the result is true, while 4 gives false.
                val instance = page.instance
                instance != null && instance.state.status == 1 && instance.state.settings.isAutoTrackEnabled &&
                    page.config() != null && page.config().autoTrackEventType and 8 != 0
            }
        }
    }

    /**
     * Returns false for every type and context.
     */
    override fun isTrackingLimited(context: Context): Boolean {
        return false
    }

    /**
     * Nothing is released for any type; the proxies from asInterface hold only their binder.
     */
    override fun release(remoteInterface: Any?) {
    }
}
