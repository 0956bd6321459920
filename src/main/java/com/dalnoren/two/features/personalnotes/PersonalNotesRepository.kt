/*
 * Posts a note to the service at the given link and reports the result through
 * NotesSaveResponseCallback. The service and the schedulers are fetched from Koin on first use,
 * without locking.
 */
package com.dalnoren.two.features.personalnotes

import com.dalnoren.two.api.FundaService
import com.dalnoren.two.model.AppRxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent
import org.koin.core.get

class PersonalNotesRepository : KoinComponent {

    private val fundaService: FundaService by lazy(LazyThreadSafetyMode.NONE) {
        get<FundaService>()
    }

    private val appRxSchedulers: AppRxSchedulers by lazy(LazyThreadSafetyMode.NONE) {
        get<AppRxSchedulers>()
    }

    /**
     * The request runs on the io scheduler and the callbacks run on main, so the presenter can
     * touch views. A thrown error and a response with isSuccessful false both end in
     * notesSaveFail.
     */
    fun savePersonalNotes(
        noteLink: String,
        noteModel: PersonalNoteModel,
        notesSaveResponseCallback: NotesSaveResponseCallback
    ): Disposable =
        fundaService.postPersonalNoteModel(noteModel, noteLink)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onError = { notesSaveResponseCallback.notesSaveFail() },
                onSuccess = {
                    if (it.isSuccessful) notesSaveResponseCallback.onNoteSaved(noteModel)
                    else notesSaveResponseCallback.notesSaveFail()
                }
            )
}
