/*
 * Shows a full-screen, non-cancelable dialog for editing a personal note. It tracks unsaved edits
 * in shouldPostNote and asks whether to save before closing. The presenter is created on its first
 * use in onCreate, receives the fragment arguments, and supplies the view model that the binding
 * displays. Changes to the model's note, or item callbacks from the binding, set the dirty flag.
 * Save results come back through the view-interface methods, which toggle the progress bar, show
 * an error or forward to the host activity. The view model and the dirty flag are carried across
 * recreation in the saved-instance bundle.
 */
package com.dalnoren.two.features.personalnotes

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.api.IDisposableManager
import com.dalnoren.two.databinding.DialogPersonalNoteBinding
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType
import com.dalnoren.two.task.logging.FundaInteractionLogger
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.base.BaseRxDialog
import org.koin.android.ext.android.inject
import java.util.HashMap

class PersonalNoteDialog : BaseRxDialog(), PersonalNoteListener, PersonalNotesViewInterface {

    private val interactionLogger: FundaInteractionLogger by inject()
    private val disposableManager: IDisposableManager by inject()
    /**
     * Built on first access, which is presenter.onCreate in onCreate. It shares the injected
     * disposable manager, which onDestroy clears.
     */
    private val presenter: PersonalNotesPresenter by lazy {
        PersonalNotesPresenter(
            viewInterface = this,
            personalNotesRepository = PersonalNotesRepository(),
            analyticsTracker = FundaAnalytics.getInstance(),
            disposable = disposableManager
        )
    }

    private var noteViewModel: PersonalNoteViewModel? = null
    private var personalNotesInteraction: NotesDialogInteraction? = null
    private lateinit var personalNoteBinding: DialogPersonalNoteBinding
    /**
     * Stays false until a note property change or an item callback fires; while it is false,
     * closing dismisses without asking.
     */
    private var shouldPostNote: Boolean = false
    /**
     * Created in onCreate so it already exists when onCreateView gives it to the binding and
     * attaches it to the note.
     */
    private var propertyCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * If nothing changed, the dialog closes at once. Otherwise the prompt's save choice hands the
     * view model to the presenter and leaves this dialog open, while do-not-save closes both the
     * prompt and this dialog.
     */
    private fun exitClicked() {
        if (!shouldPostNote) {
            dialog?.dismiss()
            return
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.notes_dialog_confirm_title)
            .setMessage(R.string.notes_dialog_confirm_message)
            .setPositiveButton(R.string.notes_dialog_confirm_save) { _, _ ->
                presenter.saveNote(noteViewModel)
            }
            .setNegativeButton(R.string.notes_dialog_confirm_do_not_save) { dialogInterface, _ ->
                dialogInterface.dismiss()
                dialog!!.dismiss()
            }
            .setCancelable(false)
        builder.show()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun hideProgressBar() {
        personalNoteBinding.noteProgressBar.visibility = View.INVISIBLE
    }

    override fun notePosted() {
        // Asks the host to reload after a post; does nothing if onAttach stored no host.
        if (personalNotesInteraction != null) {
            personalNotesInteraction!!.reloadObject()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host receives notePosted reloads and saveNoteSuccess calls.
        personalNotesInteraction = activity as ObjectDetailActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before noteViewModel is read, so the presenter has already received the arguments
        // from newInstance.
        presenter.onCreate(arguments)
        noteViewModel = presenter.noteViewModel
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Any property change on the note marks the dialog as edited, whatever the property id.
        propertyCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                shouldPostNote = true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancel off, back no longer closes the dialog by itself; the key listener below
        // routes back to exitClicked and lets other keys through.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the down event opens the prompt, so one press gives one prompt; the up
                // event is still consumed.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    exitClicked()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }


        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        personalNoteBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_personal_note, container, false)
        personalNoteBinding.personalNoteListener = this
        personalNoteBinding.propertyCallback = propertyCallback


        // After recreation, the saved model and flag replace the ones from onCreate, so unsaved
        // edits still trigger the prompt.
        if (savedInstanceState != null) {
            noteViewModel = savedInstanceState.getParcelable(NOTE_VIEW_MODEL)
            shouldPostNote = savedInstanceState.getBoolean(SHOULD_POST_NOTE)
        }

        personalNoteBinding.noteModel = noteViewModel
        personalNoteBinding.noteProgressBar.visibility = View.INVISIBLE

        personalNoteBinding.noteClose.setOnClickListener {
            // requireActivity and requireView would throw when detached, so the keyboard is hidden
            // only when both exist.
            if (activity != null && view != null) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().rootView.windowToken, 0)
            }
            exitClicked()
        }

        // Attached after the restore above, so the callback watches the note of the model the
        // binding shows.
        propertyCallback?.let {
            noteViewModel?.note?.addOnPropertyChangedCallback(it)
        }
        return personalNoteBinding.root
    }

    override fun onDestroy() {
        // Clears the subscriptions shared with the presenter.
        disposableManager.clearDisposables()
        super.onDestroy()
    }

    /**
     * Adds and removes count as edits and are also passed to the presenter with their type.
     */
    override fun onItemAdded(type: Int) {
        shouldPostNote = true
        presenter.onItemAdded(type)
    }

    override fun onItemRemoved(type: Int) {
        shouldPostNote = true
        presenter.onItemRemoved(type)
    }

    override fun onItemUpdated() {
        shouldPostNote = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(NOTE_VIEW_MODEL, noteViewModel)
        outState.putBoolean(SHOULD_POST_NOTE, shouldPostNote)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here, where it exists: full screen, resized for the soft keyboard.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun saveNoteFailed() {
        // The error is shown only while a context is attached; the progress bar is hidden either
        // way.
        context?.run {
            AlertBar.showError(personalNoteBinding.root, requireContext().getString(R.string.notes_alert_bar_error))
        }
        personalNoteBinding.noteProgressBar.visibility = View.INVISIBLE
    }

    override fun saveNoteSuccess() {
        personalNotesInteraction?.saveObject(true)
    }

    override fun showProgressBar() {
        personalNoteBinding.noteProgressBar.visibility = View.VISIBLE
    }

    override fun trackInteractionLogger(globalId: Long) {
        interactionLogger.logInteraction(
            globalId,
            InteractionType.PERSONAL_NOTES_SAVED,
            InteractionResourceType.DETAIL_SCREEN)

    }

    companion object {
        /**
         * The id and the view model travel in the arguments that onCreate passes to the presenter;
         * gtmPayload may be null.
         */
        fun newInstance(globalId: Long, noteViewModelLoaded: PersonalNoteViewModel, gtmPayload: HashMap<String, Any>?): PersonalNoteDialog {
            val args = Bundle()
            args.putLong(GLOBAL_ID, globalId)
            args.putParcelable(NOTE_VIEW_MODEL, noteViewModelLoaded)
            args.putSerializable("gtm_payload", gtmPayload)

            val fragment = PersonalNoteDialog()
            fragment.setArguments(args)
            return fragment
        }
    }
}
