/*
 * Shows the files of one document folder in a list and opens a tapped file. On Android 10 and
 * older, filesList is filled from FileManager.loadDocuments. On newer versions the activity lists
 * the folder behind a saved tree URI through DocumentFile, or else asks the user to pick a folder.
 * The picker result persists access, saves the URI and appends the folder's files to filesList.
 * onResume builds the list adapter from filesList only while the empty-state label is visible.
 */
package com.cynerix.officers.acedemy.noa.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import app.binding.GalleryBinding
import app.files.FileManager
import app.files.FileManager.DocumentItem
import app.files.MessageHelper
import app.files.getTreeUri
import app.files.hide
import app.files.loadImage
import app.files.saveTreeUri
import app.files.setOnClick
import app.files.show
import app.menu.FolderMenuAdapter
import base.BaseActivity

class GalleryActivity : BaseActivity() {
    private lateinit var binding:GalleryBinding
    private lateinit var filesList:MutableList<DocumentItem>
    private var userName:String?=null
    private lateinit var userIconUrl:String
    private lateinit var galleryDataAdapter:FolderMenuAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=GalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MessageHelper.setSecureFlag(this)
        filesList= mutableListOf()
        // Both extras are unwrapped with !!, so the launching intent must carry userName and
        // userIconUrl or onCreate throws.
        userName = intent.getStringExtra("userName")!!
        userIconUrl = intent.getStringExtra("userIconUrl")!!

        binding.tvUserName.text = userName?:"NOA Gallery"
        binding.ivUserIcon.loadImage(userIconUrl)

        binding.viewBackHome.setOnClick {
            finish()
        }
        // API 29 and below take the FileManager path; above that, access goes through a storage
        // access framework tree URI.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            filesList.addAll(FileManager.loadDocuments(this))
        }else{
            val uri = getTreeUri(this)
            // A saved URI is used only when it is non-empty and listDocuments accepts it; every
            // other case falls through to the folder picker.
            if (uri.toString()!="") {
                val files:Array<DocumentFile>? = listDocuments(uri)
                if (files != null) {
                    showDocuments(files)
                    // Returning here skips the picker, because the saved folder was already
                    // listed.
                    return
                }
            }
            launchFolderPicker("/Download/NOA CSS")
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.tvNoFilesFound.isVisible) {
            if (filesList.isNotEmpty()) {
                binding.tvNoFilesFound.hide()
                binding.rvGalleryFiles.show()
                // Each tap opens the item's uri; any exception from openFile becomes a toast
                // instead of a crash.
                galleryDataAdapter = FolderMenuAdapter{
                    try {
                        FileManager.openFile(this,it.uri)
                    }
                    catch (ex: Exception){
                        Log.e("TAG", ex.message.toString() )
                        MessageHelper.showToast(this, "No app available to open this file")

                    }
                }
                binding.rvGalleryFiles.adapter=galleryDataAdapter
                // The adapter receives filesList through its differ, so entries appended to
                // filesList later appear only when a list is submitted again.
                galleryDataAdapter.differ.submitList(filesList)
            } else {
                binding.tvNoFilesFound.show()
                binding.rvGalleryFiles.hide()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun launchFolderPicker(initPath: String) {
        var initialUri: Intent?=null
        try {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val storageManager =
                    this.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val volume = storageManager.primaryStorageVolume
                // The intent from createOpenDocumentTreeIntent carries EXTRA_INITIAL_URI pointing
                // at the primary volume's root, which is read and rewritten below.
                initialUri = volume.createOpenDocumentTreeIntent()

            }
            var scheme = initialUri!!.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()

            // The root URI becomes a document URI with an encoded colon and the path appended,
            // e.g. a URI ending in /root/X becomes .../document/X%3A/Download/NOA CSS.
            scheme = scheme.replace("/root/", "/document/")
            val uri = scheme + "%3A" + initPath
            initialUri.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri))
            initialUri.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            initialUri.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            folderPicker.launch(initialUri)
        }
        catch (ex:Exception){
            Toast.makeText(this, "can't find a path for related data  ", Toast.LENGTH_SHORT).show()

        }
    }

    // Keeps access to the picked folder and lists its files
    private val folderPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode== Activity.RESULT_OK){
            val treeUri = it.data!!.data

            // Only the read and write grant bits from the result are kept, because these are the
            // flags passed on to takePersistableUriPermission.
            val takeFlags: Int =
                it.data!!.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            contentResolver.takePersistableUriPermission(treeUri!!, takeFlags)
            // Saving the URI lets the next onCreate list this folder without showing the picker
            // again.
            saveTreeUri(this,treeUri.toString())

            val  files: Array<DocumentFile>? = listDocuments(treeUri)
            showDocuments(files)
        }

    }

    private fun showDocuments(files: Array<DocumentFile>?) {
        if (files!=null) {
            for (file in files!!){
                // Subfolders are skipped, and each file's name is unwrapped with !!, so a nameless
                // entry throws.
                if (file.isFile){
                    filesList.add(
                        DocumentItem(
                            file.name!!,
                            file.uri.toString(),
                            file.uri,
                            file.type,
                            null,
                            null
                        )
                    )
                }
            }
        }else{
            // A null array means the folder failed listDocuments' checks, so the empty-state label
            // is shown.
            binding.tvNoFilesFound.show()
            binding.rvGalleryFiles.hide()
        }
    }

    // Returns the folder's files only when it is an existing, readable and writable directory
    private fun listDocuments(uri: Uri): Array<DocumentFile>? {
        val context: Context = applicationContext
        val pickedDirectory = DocumentFile.fromTreeUri(context, uri)
        if (pickedDirectory!=null) {
            // The folder must also be writable, so a read-only tree is rejected and this method
            // returns null.
            if (pickedDirectory.exists() && pickedDirectory.isDirectory && pickedDirectory.canRead() && pickedDirectory.canWrite()) {
                return pickedDirectory.listFiles()
            }
            else{
                return null
            }
        }
        return null
    }
}
