/*
 * Fragment for the backup screen: it shows the stored backup code and the last backup date when
 * they exist, and offers creating and importing backups either by code or through a local file.
 * Creating opens BackupClass or CreateBackupFile after the backnow prompt. Importing opens
 * BackupIClass with either the typed code or the picked document's Uri as a string. onCreateView
 * wires most views through setup, while the local-import button is wired in onViewCreated through
 * requireView, which only has a view once onCreateView has returned.
 */
package com.qualevia.kochbuch2

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.qualevia.kochbuch2.Extensions.createDialog
import com.qualevia.kochbuch2.Extensions.decide
import com.qualevia.kochbuch2.Extensions.getNOTNULL
import com.qualevia.kochbuch2.Extensions.openActivity
import com.qualevia.kochbuch2.Extensions.showMessage
import com.qualevia.kochbuch2.SharedExtensions.backupCode
import com.qualevia.kochbuch2.SharedExtensions.lastBackup

class BackupFragment: Fragment() {

    /**
     * The launcher is registered as a property because the activity result API requires
     * registration before the fragment starts; a result without data, such as a cancelled pick, is
     * ignored.
     */
    private val importLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {res ->
        res.data ?: return@registerForActivityResult

        // The picked document's Uri goes to BackupIClass as a string, the same way the import
        // dialog passes a typed code.
        requireActivity().openActivity(BackupIClass::class.java, res.data?.data.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_backup, container, false)

        setup(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.import_local_backup).setOnClickListener {
            // ACTION_OPEN_DOCUMENT with the openable category and any MIME type lets the user pick
            // any file that can be opened as a stream.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            importLauncher.launch(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setup(items: View) {

        // The code label is filled only when a code is stored; without one it is hidden further
        // down.
        if (requireContext().backupCode != null) {
            items.findViewById<TextView>(R.id.code).text =
                "Code: ${requireContext().backupCode}"
        }
        // Without a last backup date the line is set to GONE, so it takes no space instead of
        // showing an empty label.
        if (requireContext().lastBackup.getNOTNULL()) {
            items.findViewById<TextView>(R.id.lastb).text =
                "${getString(R.string.last)} ${requireContext().lastBackup}"
        } else {
            items.findViewById<TextView>(R.id.lastb).visibility = View.GONE
        }
        items.findViewById<Button>(R.id.backinfo).setOnClickListener {
            requireContext().showMessage(
                R.string.backinfo
            )
        }
        items.findViewById<Button>(R.id.downinfo).setOnClickListener {
            requireContext().showMessage(
                R.string.downinfo
            )
        }
        // The copy button and code label stay visible only when getNOTNULL accepts the stored
        // code.
        if (requireContext().backupCode.getNOTNULL()) {
            items.findViewById<ImageButton>(R.id.imageView21).setOnClickListener {
                // getSystemService can return null, so the clip is set only when a clipboard
                // manager was obtained.
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("label", requireContext().backupCode)
                clipboard?.setPrimaryClip(clip)
            }
        } else {
            items.findViewById<ImageButton>(R.id.imageView21).visibility = View.GONE
            items.findViewById<TextView>(R.id.code).visibility = View.GONE
        }


        items.findViewById<Button>(R.id.startBackup).setOnClickListener {
            // Opening BackupClass starts the upload at once, so it sits behind decide with the
            // backnow text.
            requireContext().decide(R.string.backnow) {
                requireContext().openActivity(BackupClass::class.java)
            }
        }

        items.findViewById<Button>(R.id.importBackup).setOnClickListener {
            // The name-input dialog is reused for the code: it is prefilled with the stored code
            // when one exists and relabelled with codeein.
            val input = requireContext().createDialog(R.layout.input_name)
            val code = requireContext().backupCode
            if (code != null) {
                input.findViewById<EditText>(R.id.uname).setText(code)
            }
            input.findViewById<TextView>(R.id.textView30).setText(getString(R.string.codeein))
            // Whatever the field holds when tapped, whether an edited code or empty text, is
            // passed to BackupIClass.
            input.findViewById<Button>(R.id.button).setOnClickListener {
                requireContext().openActivity(
                    BackupIClass::class.java,
                    input.findViewById<EditText>(R.id.uname).text.toString(),
                )
            }
        }
        // Local backups go through CreateBackupFile behind the same backnow prompt.
        items.findViewById<Button>(R.id.create_local_backup).setOnClickListener {
            requireContext().decide(R.string.backnow) {
                requireContext().openActivity(CreateBackupFile::class.java)
            }
        }
    }
}
