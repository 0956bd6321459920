/*
 * Runs the personal-note dialog's logic. onCreate reads the listing id, the note view model and
 * the analytics payload from the arguments. saveNote turns the view model into a PersonalNoteModel
 * and passes it to the repository with this presenter as the callback, and onNoteSaved or
 * notesSaveFail then update the view. gtmPayload feeds every analytics call and stays an empty map
 * until onCreate gets arguments, so onCreate should come first.
 */
package com.dalnoren.two.features.personalnotes

import android.os.Bundle
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.Tracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.api.IDisposableManager
import org.koin.core.KoinComponent

class PersonalNotesPresenter(
    private val viewInterface: PersonalNotesViewInterface,
    private val personalNotesRepository: PersonalNotesRepository,
    private val analyticsTracker: FundaAnalyticsTracker,
    private val disposable: IDisposableManager
) : NotesSaveResponseCallback, KoinComponent {
    private var globalId: Long? = null
    var noteViewModel: PersonalNoteViewModel? = null
    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }
    private var gtmPayload: HashMap<String, Any> = HashMap()

    /**
     * Needs a non-null view model whose note holds a value, or the !! throws; after that the
     * compiler treats noteViewModel as non-null. The boolean splits the checklist entries into
     * checked (true) and unchecked (false) lists.
     */
    private fun updateNoteModel(noteViewModel: PersonalNoteViewModel?): PersonalNoteModel {
        val noteModel = PersonalNoteModel()
        noteModel.note = noteViewModel?.note?.get()!!

        noteModel.prosList = PersonalNoteMapper.convertToStringList(noteViewModel.prosList)
        noteModel.consList = PersonalNoteMapper.convertToStringList(noteViewModel.consList)

        noteModel.checkedList = PersonalNoteMapper.getCheckedList(noteViewModel.checkLists, true)
        noteModel.uncheckedList = PersonalNoteMapper.getCheckedList(noteViewModel.checkLists, false)

        return noteModel

    }

    fun onCreate(arguments: Bundle?) {
        arguments?.let {
            // Falls back to 0 when the key is missing from a non-null bundle; globalId stays null
            // only when there are no arguments at all.
            globalId = it.getLong(GLOBAL_ID, 0)
            noteViewModel = it.getParcelable(NOTE_VIEW_MODEL)
            gtmPayload = it.getSerializable("gtm_payload") as HashMap<String, Any>
        }
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.DETAIL_NOTES_SCREEN, gtmPayload)
    }

    fun saveNote(noteViewModel: PersonalNoteViewModel?) {
        this.noteViewModel = noteViewModel;
        viewInterface.showProgressBar()
        val noteModel = updateNoteModel(noteViewModel)
        // No request is made when the view model or its link is null; the subscription is
        // registered with the disposable manager.
        noteViewModel?.noteSetLink?.let {
            disposable.addDisposable(
                personalNotesRepository.savePersonalNotes(
                    it,
                    noteModel, this
                )
            )
        }
    }

    fun onItemAdded(type: Int) {
        // Codes 1, 2 and 4 give pro, con and checklist event names; any other code gives an empty
        // name, and the Segment event below is still sent.
        val event = when (type) {
            1 -> "add-object-pro"
            2 -> "add-object-con"
            4 -> "add-object-checklist"
            else -> {
                ""
            }
        }
        segmentAnalyticsPresenter.trackEvent(SegmentDetailEventName.LISTING_NOTE_ADDED, gtmPayload)
        analyticsTracker.eventName(event).params(gtmPayload).track()
    }

    fun onItemRemoved(type: Int) {
        val event = when (type) {
            1 -> "delete-object-pro"
            2 -> "delete-object-con"
            4 -> "delete-object-checklist"
            else -> {
                ""
            }
        }
        segmentAnalyticsPresenter.trackEvent(SegmentDetailEventName.LISTING_NOTE_DELETED, gtmPayload)
        analyticsTracker.eventName(event).params(gtmPayload).track()
    }

    override fun onNoteSaved(noteModel: PersonalNoteModel) {
        analyticsTracker.eventName("add-object-notes").params(gtmPayload).track()
        viewInterface.hideProgressBar()
        // Elvis binds tighter than &&, so this reads (isInitEmpty ?: true) && !isEmpty(). A note
        // that started empty and now has content gives true and calls saveNoteSuccess; a note that
        // started with content gives false and calls notePosted.
        val isNoteEmpty = noteViewModel?.isInitEmpty ?: true && !noteModel.isEmpty()
        globalId?.let {
            viewInterface.trackInteractionLogger(it)
        }
        if (!isNoteEmpty) viewInterface.notePosted() else viewInterface.saveNoteSuccess()
        viewInterface.dismissDialog()
    }

    override fun notesSaveFail() {
        analyticsTracker.params(gtmPayload)
            .track(Tracker.GOOGLE_ANALYTICS.withEventName("storing-object-notes-mislukt"))
        // Unlike onNoteSaved, this path does not dismiss the dialog.
        viewInterface.hideProgressBar()
        viewInterface.saveNoteFailed()
    }
}
