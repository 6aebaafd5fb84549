/*
 * Tests the single-picture and long-picture screens under Robolectric. Pictures are PNG bytes made
 * in memory and served under content URIs by the shadow content resolver. The system picker is
 * answered by handing a result back to the activity, and saving is checked by decoding the PNG
 * written to the public Pictures directory. Storage permission is either granted up front, which
 * skips the explaining dialog tagged "123", or left ungranted so that dialog's buttons decide
 * whether Android is asked. The looper is idled after each click or result so the screens' posted
 * work runs before assertions.
 */
package com.jalnovia.zsxty

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnovia.zsxty.ui.ImgActivity
import com.jalnovia.zsxty.ui.LongImgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.function.Supplier

@RunWith(RobolectricTestRunner::class)
class ImageToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both permissions are granted or requested together, in this order, which the request test
     * compares against.
     */
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** A content address whose stream is a PNG of the given size and colour. */
    private fun picture(name: String, width: Int, height: Int, color: Int): Uri {
        // Every pixel gets the same colour, so any sampled pixel tells which picture it came from.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://pictures/$name")
        // The supplier makes a new stream on each open, so the screen can read the same URI more
        // than once.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri, Supplier { bytes.inputStream() })
        return uri
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Moving the clock 400 ms ahead also runs work the click scheduled with a delay, not just
        // work already due.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    /** Answers the picker that the screen started (Android's own content picker). */
    private fun pick(activity: Activity, result: Intent): Intent {
        // Takes the started-for-result intent off the shadow's queue, so a later call sees the
        // next one; it must be the generic content picker.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Delivers the result as if the user had picked, matched to the picker's request code.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result)
        ShadowLooper.idleMainLooper()
        return picker
    }

    private fun savedPng(activity: Activity): Bitmap {
        click(activity, R.id.iv_down)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // single() requires exactly one PNG in the directory, so a second saved file makes the
        // test fail.
        val file = dir.listFiles { f: File -> f.name.endsWith(".png") }!!.single()
        val bytes = file.readBytes()
        // Bytes 1 to 3 of a PNG signature spell PNG, so this checks the file's format and not only
        // its name.
        assertTrue(bytes.copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun shown(activity: Activity) =
        (activity.findViewById<android.widget.ImageView>(R.id.iv_img).drawable as BitmapDrawable?)?.bitmap

    private fun permissionDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("123") as DialogFragment?

    @Test
    fun imageScreenShowsAndSavesOnePicture() {
        shadowOf(app).grantPermissions(*storage)
        val activity = Robolectric.buildActivity(ImgActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Already granted: no explaining dialog, the picker opens as the screen opens.
        assertNull(permissionDialog(activity))
        val picker = pick(activity, Intent().setData(picture("one", 30, 20, Color.RED)))
        // The default of true makes a missing extra fail, so the picker must say explicitly that
        // only one item may be chosen.
        assertEquals(false, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        val bitmap = shown(activity)!!
        assertEquals(30 to 20, bitmap.width to bitmap.height)
        val saved = savedPng(activity)
        assertEquals(30 to 20, saved.width to saved.height)
        // Pixel (15, 10) is the centre of the 30 by 20 picture; a threshold is used instead of
        // exact colour equality.
        assertTrue(Color.red(saved.getPixel(15, 10)) > 200)
    }

    @Test
    fun longImageMergesThreePicturesIntoTheSumOfTheirHeights() {
        shadowOf(app).grantPermissions(*storage)
        val activity = Robolectric.buildActivity(LongImgActivity::class.java).setup().get()
        click(activity, R.id.iv_add)
        // newRawUri supplies the first item and the others are appended, so the clip order is a,
        // b, c.
        val clip = ClipData.newRawUri("", picture("a", 40, 10, Color.RED))
        clip.addItem(ClipData.Item(picture("b", 30, 20, Color.GREEN)))
        clip.addItem(ClipData.Item(picture("c", 20, 30, Color.BLUE)))
        val picker = pick(activity, Intent().also { it.clipData = clip })
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val merged = shown(activity)!!
        // Width is the widest picture, 40, and height is 10 + 20 + 30 = 60.
        assertEquals(40 to 60, merged.width to merged.height)
        val saved = savedPng(activity)
        assertEquals(40 to 60, saved.width to saved.height)
        // Stacked in the chosen order, top to bottom.
        assertTrue(Color.red(saved.getPixel(10, 5)) > 200)
        assertTrue(Color.green(saved.getPixel(10, 20)) > 200)
        assertTrue(Color.blue(saved.getPixel(10, 45)) > 200)
    }

    @Test
    fun refusingThePermissionDialogLeavesTheScreenUnchanged() {
        val activity = Robolectric.buildActivity(ImgActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // With no grant, opening the screen shows the explaining dialog instead of the picker.
        val dialog = permissionDialog(activity)!!
        dialog.dialog!!.findViewById<View>(R.id.tv_cancel).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(permissionDialog(activity))
        // Cancel must not ask Android for permission, start the picker or show a picture.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertNull(shown(activity))
    }

    @Test
    fun agreeingAsksAndroidAndAGrantOpensThePicker() {
        val activity = Robolectric.buildActivity(LongImgActivity::class.java).setup().get()
        // Without a grant, the add button shows the explaining dialog rather than opening the
        // picker.
        click(activity, R.id.iv_add)
        val dialog = permissionDialog(activity)!!
        val text = dialog.dialog!!.findViewById<android.widget.TextView>(R.id.tv_content).text.toString()
        assertEquals("「掌上血糖仪」 需要访问您的文件存储，用于压缩图片", text)
        dialog.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        // One request carries both permissions, in the same order as the storage array.
        assertEquals(storage.toList(), request.requestedPermissions.toList())
        // Android's permission request (recorded as started); the picker is not open yet.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The permission request is recorded as an activity started for result with the same
        // request code. It is taken off the queue here so the next check sees nothing else was
        // started.
        assertEquals(request.requestCode, started.requestCode)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        shadowOf(app).grantPermissions(*storage)
        // Robolectric does not answer permission requests, so the callback is delivered by hand
        // with both granted; the application grant keeps later checks consistent with it.
        activity.onRequestPermissionsResult(request.requestCode, storage,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
