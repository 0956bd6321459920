/*
 * Holds the views of the dialog_personal_note layout: an alert container, a close icon, a note
 * container, an editable note text, a progress bar and a title. It also holds three bindable
 * variables: a PersonalNoteListener, an Observable.OnPropertyChangedCallback and a
 * PersonalNoteViewModel. Callers create an instance through inflate or bind, which resolve the
 * layout and the default component from DataBindingUtil. They then supply the variables through
 * the abstract setters that the concrete binding implements, and the getters return whatever was
 * last stored, or null before any set.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.personalnotes.PersonalNoteListener;
import com.dalnoren.two.features.personalnotes.PersonalNoteViewModel;
import com.dalnoren.two.utils.view.FundaEditText;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class DialogPersonalNoteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout alertContainer;

  @NonNull
  public final ImageView noteClose;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final FundaEditText noteEditText;

  @NonNull
  public final ProgressBar noteProgressBar;

  @NonNull
  public final FundaTextView noteTitle;

  /**
   * The concrete binding passes this listener and the property callback below, together with the
   * model's lists, to the builders for the pros, cons and checklist containers.
   */
  @Bindable
  public PersonalNoteListener mPersonalNoteListener;

  @Bindable
  public Observable.OnPropertyChangedCallback mPropertyCallback;

  /**
   * Source of the note text and the three lists; its note field is the only value that is bound in
   * both directions.
   */
  @Bindable
  public PersonalNoteViewModel mNoteModel;

  /**
   * Only stores the view references; _localFieldCount goes to ViewDataBinding, which sizes its
   * observable-field registrations from it.
   */
  public DialogPersonalNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout alertContainer, ImageView noteClose, LinearLayout noteContainer,
      FundaEditText noteEditText, ProgressBar noteProgressBar, FundaTextView noteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContainer = alertContainer;
    this.noteClose = noteClose;
    this.noteContainer = noteContainer;
    this.noteEditText = noteEditText;
    this.noteProgressBar = noteProgressBar;
    this.noteTitle = noteTitle;
  }

  /**
   * Abstract; the concrete binding stores the listener and schedules the list step of a rebind.
   */
  public abstract void setPersonalNoteListener(@Nullable PersonalNoteListener personalNoteListener);

  @Nullable
  public PersonalNoteListener getPersonalNoteListener() {
    return mPersonalNoteListener;
  }

  public abstract void setPropertyCallback(
      @Nullable Observable.OnPropertyChangedCallback propertyCallback);

  @Nullable
  public Observable.OnPropertyChangedCallback getPropertyCallback() {
    return mPropertyCallback;
  }

  public abstract void setNoteModel(@Nullable PersonalNoteViewModel noteModel);

  @Nullable
  public PersonalNoteViewModel getNoteModel() {
    return mNoteModel;
  }

  /**
   * Inflates with no parent and the default component, so the returned root view is not attached
   * to anything.
   */
  @NonNull
  public static DialogPersonalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters for the inflated view, and attachToRoot decides whether
   * the view is added to it.
   */
  @NonNull
  public static DialogPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take the component as a plain Object; every inflate path ends in
   * inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static DialogPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPersonalNoteBinding>inflateInternal(inflater, R.layout.dialog_personal_note, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPersonalNoteBinding>inflateInternal(inflater, R.layout.dialog_personal_note, null, false, component);
  }

  /**
   * Binds a view that has already been inflated; the cast assumes the view came from
   * dialog_personal_note.
   */
  public static DialogPersonalNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPersonalNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPersonalNoteBinding)bind(component, view, R.layout.dialog_personal_note);
  }
}
