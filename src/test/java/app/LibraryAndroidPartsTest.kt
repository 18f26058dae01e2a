/*
 * Runs Android-dependent library pieces under Robolectric: binder stubs that return a local object
 * or wrap a remote binder in a proxy, a font cache-file helper, and Material widgets measured and
 * laid out in code.
 */
package app

import android.app.Application
import android.content.Context
import android.os.Binder
import android.os.IInterface
import android.os.Parcel
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.opencv.OpenCvEngineService
import app.wrapper.ObjectWrapper
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import typeface.util.FontFileUtil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryAndroidPartsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun objectWrapperReturnsLocalStubsAndWrapsOtherBinders() {
        // A stub passed to asInterface comes back as itself. A bare Binder comes back as a proxy
        // that is not a stub but hands back that binder, and null gives null.
        val local = object : ObjectWrapper.ObjectWrapperStub() {}
        assertSame(local, ObjectWrapper.ObjectWrapperStub.asInterface(local))
        val remote = Binder()
        val proxy = ObjectWrapper.ObjectWrapperStub.asInterface(remote)
        assertTrue(proxy !is ObjectWrapper.ObjectWrapperStub)
        assertSame(remote, proxy.asBinder())
        assertNull(ObjectWrapper.ObjectWrapperStub.asInterface(null))
    }

    @Test
    fun openCvEngineIsUsedInProcessOrCalledOverTransact() {
        val descriptor = "org.opencv.engine.OpenCVEngineInterface"
        val local = object : OpenCvEngineService.OpenCvEngineStub() {
            override fun getLibPathByVersion(version: String) = "local"
            override fun getLibraryList(version: String) = ""
            override fun installVersion(version: String) = false
            override fun getEngineVersion() = 0
            override fun asBinder() = this
        }
        // attachInterface under the engine's descriptor is what lets asInterface find and return
        // the local object.
        local.attachInterface(local, descriptor)
        assertSame(local, OpenCvEngineService.OpenCvEngineStub.asInterface(local))

        // Fakes the remote side: code 2 answers with /lib/ plus the version sent, code 3 with the
        // int 7, and other codes are refused.
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(descriptor)
                reply!!.writeNoException()
                when (code) {
                    2 -> reply.writeString("/lib/" + data.readString())
                    3 -> reply.writeInt(7)
                    else -> return false
                }
                return true
            }
        }
        // a local object of another interface under the same descriptor is not trusted either
        remote.attachInterface(IInterface { remote }, descriptor)
        val proxy = OpenCvEngineService.OpenCvEngineStub.asInterface(remote)
        assertTrue(proxy !== local && proxy.asBinder() === remote)
        // getLibPathByVersion goes out as code 2 and reads back the string; installVersion goes
        // out as code 3, where the nonzero reply 7 reads as true.
        assertEquals("/lib/4.6", proxy.getLibPathByVersion("4.6"))
        assertTrue(proxy.installVersion("4.6"))
    }

    @Test
    fun fontCopyGoesToAFreshCacheFileAndReplacesItsContent() {
        // Each call gives a new file in the cache directory whose name starts with .font.
        val file = FontFileUtil.createTempFontFile(context)!!
        assertEquals(context.cacheDir, file.parentFile)
        assertTrue(file.name.startsWith(".font"))
        assertNotEquals(file, FontFileUtil.createTempFontFile(context))
        val font = ByteArray(2500) { it.toByte() }
        assertTrue(FontFileUtil.copyStreamToFile(file, ByteArrayInputStream(font)))
        assertArrayEquals(font, file.readBytes())
        // A second, shorter copy leaves exactly the two new bytes, so copying replaces the old
        // 2500 bytes rather than writing over their start.
        assertTrue(FontFileUtil.copyStreamToFile(file, ByteArrayInputStream(byteArrayOf(1, 2))))
        assertArrayEquals(byteArrayOf(1, 2), file.readBytes())
    }

    @Test
    fun materialWidgetsRunOnTheProjectsInternalCopies() {
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // Chip measures its text through TextDrawableHelper
        val chip = Chip(themed).apply { text = "x".repeat(40) }
        // A 60-character text must measure wider than a 40-character one, showing that the chip
        // sizes itself to its text.
        val short = measuredWidth(chip)
        chip.text = "x".repeat(60)
        assertTrue(measuredWidth(chip) > short)

        // TextInputLayout reads its icon tint modes and layout direction through ViewUtils
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.google.android.material.R.attr.endIconTintMode, "src_in").build()
        // RTL direction and a clear-text end icon with src_in tint mode exercise the layout paths
        // named above; the test asks only that measuring gives a width and that layout keeps the
        // end-icon mode.
        val layout = TextInputLayout(themed, attrs).apply {
            addView(TextInputEditText(context).apply { setText("text") })
            endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            hint = "Link"
        }
        assertTrue(measuredWidth(layout) > 0)
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        assertEquals(TextInputLayout.END_ICON_CLEAR_TEXT, layout.endIconMode)
    }

    private fun measuredWidth(view: View): Int {
        // -2 is WRAP_CONTENT for both sides, and the UNSPECIFIED spec with size 0 puts no bound on
        // the view, so measuredWidth is the width the content asks for.
        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredWidth
    }
}
