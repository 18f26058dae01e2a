/*
 * Extensions for acting on a MediaEntry: downloading it, asking the user for text, opening it in
 * an app screen or an external app, and sharing its link. openMedia chooses the route from the
 * media type. For YouTube it reads a saved choice from "media_settings", and when none is stored
 * it shows a dialog whose checkbox can save the choice. openInExternalApp falls back to the in-app
 * web screen when no app handles the URL.
 */
package media.ui

import util.MimeTypes

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.galdevia.moremedia.R
import com.galdevia.moremedia.content.VideoContentActivity
import com.galdevia.moremedia.content.WebContentActivity
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.MediaType

/**
 * Enqueues the URL with the system DownloadManager and does not keep the download id that enqueue
 * returns.
 */
fun Context.download(entry: MediaEntry) {
    val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(entry.url)

    // PDFs get a fixed MIME type, while every other type is guessed from the URL.
    val mimeType = when (entry.mediaType) {
        MediaType.Pdf     -> "application/pdf"
        else              -> MimeTypes.guessMimeType(entry.url)
    }

    // With a null Content-Disposition, the file name comes from the URL path and the MIME type;
    // the file is written to the public Downloads folder.
    val fileName = URLUtil.guessFileName(entry.url, null, mimeType)
    val request = DownloadManager.Request(uri).apply {
        setMimeType(mimeType)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setVisibleInDownloadsUi(true)
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
    }

    dm.enqueue(request)
}

/**
 * Builds, shows and returns a dialog with a single- or multi-line field. onResult gets the trimmed
 * text only when the positive button is pressed; cancelling or dismissing reports nothing. A null
 * title or message hides that text view.
 */
fun Activity.createInputDialog(
    title: String? = null,
    message: String? = null,
    initialText: String? = null,
    confirmText: String? = getString(R.string.common_ok),
    focusable: Boolean = false,
    multiline: Boolean = false,
    onResult: (String) -> Unit
): AlertDialog {

    val builder = MaterialAlertDialogBuilder(this)
    val dialogView = layoutInflater.inflate(R.layout.dialog_input, null)

    // Only one of the two input fields is visible, depending on multiline
    dialogView.findViewById<TextInputLayout>(R.id.fieldInputMultiline)?.let {
        it.visibility = if (!multiline) View.GONE else View.VISIBLE
    }
    dialogView.findViewById<TextInputLayout>(R.id.fieldInput)?.let {
        it.visibility = if (multiline) View.GONE else View.VISIBLE
    }
    dialogView.findViewById<TextView>(R.id.txtTitle)?.let { tv ->
        if (title != null) { tv.visibility = View.VISIBLE; tv.text = title }
        else                 tv.visibility = View.GONE
    }
    dialogView.findViewById<TextView>(R.id.txtMessage)?.let { tv ->
        if (message != null) { tv.visibility = View.VISIBLE; tv.text = message }
        else                   tv.visibility = View.GONE
    }

    builder.setView(dialogView)

    // The field is looked up again using the same multiline choice that decided which field is
    // visible.
    builder.setPositiveButton(confirmText) { dialog, _ ->
        (dialog as? AlertDialog)?.let { alertDialog ->
            val fieldId = if (multiline) R.id.fieldInputMultiline else R.id.fieldInput
            val layout = alertDialog.findViewById<TextInputLayout>(fieldId)
            layout?.editText?.let { editText ->
                onResult(editText.text.toString().trim())
            }
        }
        dialog.dismiss()
    }

    builder.setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
        dialog.dismiss()
    }

    val dialog = builder.create()

    // When focusable is true, the keyboard is requested as the dialog appears; the block after
    // show() requests it too.
    dialog.setOnShowListener {
        val fieldId = if (multiline) R.id.fieldInputMultiline else R.id.fieldInput
        val layout = dialog.findViewById<TextInputLayout>(fieldId)
        if (layout != null && focusable) {
            layout.editText?.showKeyboard()
        }
    }

    // Every dismissal, including the positive button, cancel or back, hides the keyboard.
    dialog.setOnDismissListener {
        hideKeyboard()
    }

    dialog.show()

    // This runs after show() so the dialog's views are in place for findViewById.
    dialog.findViewById<ViewGroup>(R.id.root)?.apply {
        isFocusable = focusable
        isFocusableInTouchMode = focusable
    }

    // The initial text is set on whichever field is visible, and null becomes an empty string.
    dialog.findViewById<TextInputLayout>(
        if (multiline) R.id.fieldInputMultiline else R.id.fieldInput
    )?.let { layout ->
        layout.editText?.setText(initialText ?: "")
        if (focusable) layout.editText?.showKeyboard()
    }

    return dialog
}

/**
 * The copy is marked Website, so the web screen treats the entry as a plain site whatever its
 * original type was.
 */
private fun openInWebView(context: Context, mediaEntry: MediaEntry) {
    val intent = Intent(context, WebContentActivity::class.java).apply {
        putExtra("media_entry", mediaEntry.copy(mediaType = MediaType.Website))
    }
    context.startActivity(intent)
}

/**
 * Asks the system to open the URL with ACTION_VIEW; if no activity can handle it, the entry opens
 * in the in-app web screen instead.
 */
private fun openInExternalApp(context: Context, mediaEntry: MediaEntry) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mediaEntry.url)))
    } catch (e: ActivityNotFoundException) {
        openInWebView(context, mediaEntry)
    }
}

fun Context.openMedia(entry: MediaEntry) {
    when (entry.mediaType) {
        MediaType.Video -> {
            val intent = Intent(this, VideoContentActivity::class.java).apply {
                putExtra("media_entry", entry)
            }
            startActivity(intent)
        }
        MediaType.Youtube -> {
            // Only the stored values "external" and "internal" skip the dialog; a missing or other
            // value shows it again on each open.
            val prefs = getSharedPreferences("media_settings", Context.MODE_PRIVATE)
            when (prefs.getString("youtube_mode", null)) {
                "external" -> openInExternalApp(this, entry)
                "internal" -> openInWebView(this, entry)
                else       -> showYoutubeChoiceDialog(this, entry, prefs)
            }
        }
        // Website, PDF and other documents keep their type: the web screen picks the viewer and download by it.
        else -> startActivity(Intent(this, WebContentActivity::class.java).putExtra("media_entry", entry))
    }
}

/**
 * Shares the entry's URL as plain text through a system chooser.
 */
fun Context.shareLink(entry: MediaEntry) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, entry.url)
    }
    startActivity(Intent.createChooser(intent, getString(R.string.ctx_share)))
}

/**
 * Asks whether to open a YouTube entry in another app or embedded, and saves the choice only when
 * the checkbox is ticked. Dismissing the dialog without a button opens nothing and saves nothing.
 */
private fun showYoutubeChoiceDialog(context: Context, mediaEntry: MediaEntry, prefs: SharedPreferences) {
    val checkView = LayoutInflater.from(context).inflate(R.layout.dialog_remember_choice, null)
    // The non-null assertion throws if the layout has no checkRememberChoice view.
    val checkBox  = checkView.findViewById<CheckBox>(R.id.checkRememberChoice)!!
    MaterialAlertDialogBuilder(context)
        .setTitle(R.string.content_youtube_dialog_title)
        .setMessage(R.string.content_youtube_dialog_message)
        .setView(checkView)
        .setPositiveButton(R.string.content_youtube_dialog_app) { _, _ ->
            if (checkBox.isChecked) prefs.edit().putString("youtube_mode", "external").apply()
            openInExternalApp(context, mediaEntry)
        }
        .setNegativeButton(R.string.content_youtube_dialog_embedded) { _, _ ->
            if (checkBox.isChecked) prefs.edit().putString("youtube_mode", "internal").apply()
            openInWebView(context, mediaEntry)
        }
        .show()
}
