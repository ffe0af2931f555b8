/*
 * Hosts a WebView beside a sliding side menu. The WebView first opens the page URL from the
 * launching intent, sending the session token as a bearer Authorization header. Each menu entry
 * either reloads the WebView with a new page or opens a child menu screen. The WebViewClient sends
 * every navigation back through the WebView itself. Zoom meeting links go to an external app, and
 * the WebView later steps back from any it opened itself. The WebChromeClient and the result
 * launcher share fileCallback to answer page file pickers. The download listener hands files to
 * DownloadManager, asking for storage permissions first below Android 10.
 */
package com.cynerix.officers.acedemy.noa.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.transition.Slide
import androidx.transition.TransitionManager
import base.BaseActivity
import app.binding.SideMenuWebViewBinding
import app.files.FileManager
import app.files.FileUtils
import app.files.MessageHelper
import app.files.SessionManager
import app.files.hide
import app.files.loadImage
import app.files.setOnClick
import app.files.show
import java.util.HashMap
import java.util.Locale
import app.menu.SideMenuAdapter

class MenuWebviewActivity : BaseActivity() {
    /**
     * Holds the page's pending file-picker callback from onShowFileChooser until the launcher's
     * result arrives. It is null when no picker is open.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var binding: SideMenuWebViewBinding

    private lateinit var titleString: String
    private lateinit var userName: String
    private lateinit var userIconUrl: String
    private lateinit var loadingUrl: String
    private lateinit var userType: String
    private lateinit var userId: String
    private lateinit var userCase: String

    private lateinit var sideMenuAdapter: SideMenuAdapter
    private var handler: Handler? = null

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API needs. Every outcome answers the pending callback exactly once, with a URI,
     * or with null when cancelled or given no data, and then clears it.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                // Only intent.dataString is read, so a single picked file comes back. When
                // dataString is null, the page receives null.
                if (fileCallback != null && intent != null) {
                    // Pass the selected file back to the WebView
                    val uris =
                        intent.dataString?.let { arrayOf(Uri.parse(it)) }
                    fileCallback!!.onReceiveValue(uris)
                } else {
                    fileCallback?.onReceiveValue(null)
                }
            } else {
                fileCallback?.onReceiveValue(null)
            }
            fileCallback = null
        }

    /**
     * The download goes ahead only when the URL is non-null and permission already holds.
     * Otherwise permissions are requested and this download is dropped, so the page's link must be
     * triggered again after a grant.
     */
    private val onDownloadRequested = DownloadListener { url, _, contentDisposition, mimetype, _ ->
        if (url != null && hasStoragePermissions()) {
            downloadFile(url, mimetype!!, contentDisposition!!)
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Always true on Android 10 and later, whatever the permission states. Below that, both read
     * and write must be granted.
     */
    private fun hasStoragePermissions(): Boolean {
        val writePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val readPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        // From Android 10, DownloadManager saves into Downloads without storage permissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED
    }

    // Helper function to get the correct file name
    private fun buildFileName(uri: Uri): String {
        // A null name from FileUtils becomes "file". The extension is always appended with a dot.
        // For example, a name "notes" with extension "pdf" yields a fixed subfolder followed by
        // "notes.pdf".
        var filename = FileUtils.getFileName(uri) ?: "file"
        val extension = FileUtils.getFileExtension(uri)
        filename += ".$extension"
        return "Acme Prep/$filename"
    }

    // Helper function to download the file
    private fun downloadFile(
        url: String,
        contentType: String,
        contentDisposition: String
    ) {
        try {
            // Every failure inside the try, such as an unsupported URI scheme rejected by
            // DownloadManager.Request, is caught below and shown as a toast instead of crashing.
            Log.e("TAG", "downloadFile: url = $url")
            // Parse the URL and build the file name
            val uri: Uri = Uri.parse(url)
            val filename: String = buildFileName(uri)

            // Get the MIME type, or the one the page gave when the URL has no known extension
            val mimetype: String = getMimeType(this, uri) ?: contentType

            // Configure download request
            val request = DownloadManager.Request(uri)
            request.setMimeType(mimetype)
            request.setDescription("Downloading File...")
            // The notification title comes from URLUtil.guessFileName. The saved path comes from
            // buildFileName, so the two can differ.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, contentType))
            // The path is relative to the public Downloads directory, so the file lands in a
            // subfolder there.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                filename
            ) // Save to Downloads folder
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request.setVisibleInDownloadsUi(true) // Ensure visibility in Downloads UI

            // Enqueue download request
            val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            // enqueue returns at once. The transfer runs in the system download service, so the
            // success message only means the download was queued.
            dm.enqueue(request)

            // Show toast message
            MessageHelper.showSuccessMessage(this, "Download started, check\nDownload''Acme Prep")
        } catch (e: Exception) {
            Log.e("TAG", "downloadFile: url = $url \n some problem in downloading:: \n ${e.message}")
            MessageHelper.showToast(this, "some problem in downloading:: \n ${e.message}")
        }
    }

    // Helper function to get the MIME type from a URI
    fun getMimeType(context: Context, uri: Uri): String? {
        var mimeType: String?
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = context.contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
        return mimeType
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.show()
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Retrieve the stored token
        val sharedPreferences = SessionManager.getSession(this)
        // Reads the token from the session each time, so a menu click picks up the current value.
        val bearerToken = "Bearer ${sharedPreferences.token}"

        // Add the Authorization header using loadUrl with additionalHttpHeaders
        val extraHeaders: MutableMap<String, String> = HashMap()
        extraHeaders["Authorization"] = bearerToken
        // The Authorization header travels only with this load. Links followed through
        // shouldOverrideUrlLoading are reloaded without it.
        binding.webView.loadUrl(loadingUrl, extraHeaders)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the progress indicator that shouldOverrideUrlLoading shows for each
                // navigation.
                binding.progressDialog.hide()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default WebViewClient handling cancels the load. The toast shows only the
                // numeric primary error code.
                super.onReceivedSslError(view, handler, error)
                MessageHelper.showToast(
                    this@MenuWebviewActivity,
                    error!!.primaryError.toString()
                )
            }

            // Always returns true and loads the URL itself, so every link goes through this method
            // rather than through WebView's default navigation.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("TAG", "shouldOverrideUrlLoading:url = $url")
                super.shouldOverrideUrlLoading(view, url)

                binding.progressDialog.show()
                // Handle Zoom URLs specifically
                if (url.startsWith("https://us06web.zoom.us/j/")) {
                    // Launch the Zoom app using an Intent
                    val zoomIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    // If no app handles the VIEW intent, startActivity throws. The catch then
                    // opens the link in the WebView instead, and goBackFromZoom later steps back
                    // from it.
                    try {
                        startActivity(zoomIntent)
                        binding.progressDialog.hide()
                        // After a short delay, step the WebView back from the Zoom link
                        val handler = Handler(Looper.myLooper()!!)
                        setHandler(handler)
                        // After 1500 ms, goBackFromZoom steps back if the WebView is still on a
                        // meeting link.
                        getHandler()!!.postDelayed({
                            goBackFromZoom()
                        }, 1500) // Delay in milliseconds
                    } catch (e: Exception) {
                        Log.e("TAG", e.message.toString())
                        // Fall back to loading the URL in the WebView
                        view.loadUrl(url)
                    }
                } else {
                    // Load the URL in the WebView if not a Zoom link
                    view.loadUrl(url)
                }
                return true // Indicates that the host application handled the URL
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView this activity will answer filePathCallback. The
            // answer is made through fileChooserLauncher.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Make sure that any previously opened file chooser is canceled
                fileCallback?.onReceiveValue(null)

                // Set the file path callback to pass the selected file back to the WebView
                fileCallback = filePathCallback!!

                // Create the file chooser intent
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type =
                    "*/*"  // Set the type for all file types, or change it to a specific MIME type

                // Wraps the GET_CONTENT request in a system chooser, so the user can pick from any
                // app that offers openable content.
                val chooserIntent = Intent.createChooser(intent, "File Chooser")
                fileChooserLauncher.launch(chooserIntent) // Use the new activity result API

                return true
            }
        }

        binding.webView.setDownloadListener(onDownloadRequested)
    }

    fun getHandler(): Handler? {
        return handler
    }

    /**
     * Runs from the delayed post. It clears every pending callback on the stored handler, so any
     * other posts queued there are dropped too.
     */
    private fun goBackFromZoom() {
        // Only a Zoom link that the WebView itself shows is stepped back from; one handed to the
        // app never entered its history.
        if (binding.webView.url?.startsWith("https://us06web.zoom.us/j/") == true && binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
        getHandler()?.removeCallbacksAndMessages(null)
    }

    // Method to request storage permissions for both Read and Write
    private fun requestStoragePermission() {
        // Request code 123 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            123
        )
    }

    /**
     * Stores the most recently created handler, replacing any earlier one. goBackFromZoom clears
     * callbacks only on the stored handler.
     */
    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * Handles the older result path for request code 101. A picked document tree gets an
     * "ACME_PREP_A" subdirectory, and the URIs are logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 101 && resultCode == RESULT_OK) {
            val treeUri = intent?.data
            if (treeUri != null) {
                try {
                    // fromTreeUri returns null if the tree cannot be opened. The safe calls below
                    // then skip directory creation.
                    val documentFile = DocumentFile.fromTreeUri(this, treeUri)
                    Log.e("TAG-SAF", "SAF-A${documentFile?.uri.toString()}")

                    // Create a new folder inside the selected one
                    val newFile = documentFile?.createDirectory("ACME_PREP_A")
                    Log.e(
                        "TAG-SAF",
                        "SAF-${newFile?.uri ?: null.toString()}"
                    )

                    if (newFile != null) {
                        DocumentFile.fromTreeUri(applicationContext, newFile.uri)
                    }
                } catch (e: Exception) {
                    Log.e("TAG", e.message.toString())
                }
            }
        }
    }

    /**
     * Cancel just dismisses the dialog. Only OK runs the listener.
     */
    private fun showAlertDialog(message: String?, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", listener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    /**
     * Re-requests both storage permissions. The returned value is ignored by the dialog listener.
     */
    private fun onPermissionDialogOk(context: Context, dialog: DialogInterface, which: Int): Any {
        requestStoragePermission()
        return Unit
    }

    override fun onBackPressed() {
        // Closes the screen straight away instead of stepping back through WebView history.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SideMenuWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Applies MessageHelper's secure-window setting before any content loads.
        MessageHelper.setSecureFlag(this@MenuWebviewActivity)

        // Every extra must be present. A missing one throws NullPointerException here, before the
        // screen is built.
        titleString = intent.getStringExtra("titleString")!!
        userName = intent.getStringExtra("userName")!!
        userIconUrl = intent.getStringExtra("userIconUrl")!!
        loadingUrl = intent.getStringExtra("loadingUrl")!!
        userType = intent.getStringExtra("userType")!!
        userId = intent.getStringExtra("userId")!!
        userCase = intent.getStringExtra("userCase")!!

        // Initialize the adapter
        sideMenuAdapter = SideMenuAdapter { item ->
            val animation = Slide().apply {
                slideEdge = Gravity.START
                setDuration(700)
            }
            TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
            binding.rvSideOptions.visibility = View.GONE
            binding.openSideBar.visibility = View.VISIBLE
            binding.closeSideBar.visibility = View.GONE
            if (item.hasChildren?.toInt() == 1) {
                startActivity(
                    Intent(
                        this@MenuWebviewActivity,
                        MenuChildOptionsActivity::class.java
                    ).putExtra("userType", userType)
                        .putExtra("userId", userId)
                        .putExtra("userCase", userCase)
                        .putExtra("userName", userName)
                        .putExtra("userIconUrl", userIconUrl)
                        .putExtra("loadingUrl", loadingUrl)
                        .putExtra("titleString", titleString)
                        .putExtra("menuTitle", item.title)
                        .putExtra("menuId", item.id)
                        .putExtra("parentId", item.parent)
                )
                finish()
            } else {
                titleString = item.title!!
                // A leaf entry must carry a title and url. Otherwise the !! calls throw.
                loadingUrl = item.url!!
                // History is cleared before the new load, so Back navigation in the page does not
                // return to the previous menu's pages.
                binding.webView.clearHistory()
                binding.webView.hide()
                setupWebView()

            }
        }

        // Set user information in the drawer
        val imageUri = userIconUrl
        binding.ivUserIcon.loadImage(imageUri)
        binding.tvUserName.text = userName
        binding.tvSubOptions.text = titleString


        // With no stored menus, the open button is hidden, so the side panel can never be shown.
        SessionManager.getSideMenus(this)?.let { data ->
            sideMenuAdapter.differ.submitList(data)
        } ?: run {
            binding.openSideBar.visibility = View.GONE
        }

        // Set the adapter to the RecyclerView
        binding.rvSideOptions.adapter = sideMenuAdapter

        // The open and close buttons are kept mutually exclusive. Each one shows the other after
        // animating the panel from the start edge.
        binding.openSideBar.setOnClick {
            val animation = Slide().apply {
                slideEdge = Gravity.START
                setDuration(700)
            }
            TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
            binding.rvSideOptions.visibility = View.VISIBLE
            binding.closeSideBar.visibility = View.VISIBLE
            binding.openSideBar.visibility = View.GONE
        }

        binding.closeSideBar.setOnClick {
            val animation = Slide().apply {
                slideEdge = Gravity.START
                setDuration(700)
            }
            TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
            binding.rvSideOptions.visibility = View.GONE
            binding.openSideBar.visibility = View.VISIBLE
            binding.closeSideBar.visibility = View.GONE
        }

        binding.viewBackHome.setOnClick {
            finish()
        }

        // Setup and load data for the WebView
        setupWebView()
    }

    // Handle permission request results
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only grantResults[0] decides the toast, and for requestStoragePermission that entry is
        // the write permission.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    applicationContext,
                    "Permission Granted",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Permission Denied",
                    Toast.LENGTH_SHORT
                ).show()
                // The explanation dialog appears only when both read and write are still denied.
                // Its OK button asks again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        showAlertDialog(
                            "You need to allow access permissions, for saving files"
                        ) { dialog, which ->
                            onPermissionDialogOk(
                                this,
                                dialog,
                                which
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A static receiver that needs a non-null context; the !! throws otherwise. It shows a success
     * toast and asks FileManager to scan Downloads.
     */
    class CheckDownloadComplete : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            MessageHelper.showToast(context!!, "File downloaded successfully")
            FileManager.scanDownloads(context)
        }
    }
}
