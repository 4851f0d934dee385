/*
 * Helps the Readbook activity turn a text selection into a saved BookNote. showInputNoteDialog
 * opens an editor dialog prefilled from the activity's note box. Cancelling the dialog saves the
 * text as a new note through the activity's recordSelection, or into the note it already holds,
 * and then leaves selection mode. recordSelection builds a note from the activity's book, chapter,
 * page position and last selection offset, then stores it through dbAdapter. It reads and writes
 * Readbook's fields directly, so it shares the activity's current-note state.
 */
package com.pelvolia.cn.activitys.reading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelvolia.book.beans.BookNote;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;

import java.util.Timer;
import java.util.TimerTask;

public class ReadTextSelectionUtil {

    private static final String TAG = ReadTextSelectionUtil.class.getSimpleName();
    Readbook mReadbookActitivity;
    private int mSelectionOffset;

    public ReadTextSelectionUtil(Readbook readbook) {
        mReadbookActitivity = readbook;
    }


    public void showInputNoteDialog() {

        // The inline box is hidden while the dialog is open and is not shown again by this class.
        mReadbookActitivity.noteInputBoxLayout.setVisibility(View.INVISIBLE);

        final Dialog dialog = new Dialog(mReadbookActitivity, R.style.dddialog);
        dialog.setContentView(R.layout.book_note_edit);
        // No other dialog listener is set, so cancelling by back or by an outside touch is the
        // only path that saves the text.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        final EditText input = (EditText) dialog.getWindow().findViewById(R.id.noteInputBox1);
        String content = mReadbookActitivity.noteInputBox.getText().toString();
        input.setText(content);
        // Puts the cursor after the copied text.
        input.setSelection(content.length());
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                String content = input.getText().toString();

                // A null note means nothing is saved yet for this selection, so a new note is
                // created. Otherwise the existing note's content is replaced and written again.
                if (mReadbookActitivity.note == null) {
                    mReadbookActitivity.recordSelection(content);
                } else {
                    mReadbookActitivity.note.setContent(content);
                    mReadbookActitivity.dbAdapter.insertBookNote(mReadbookActitivity.note, mReadbookActitivity);
                }
                mReadbookActitivity.exitSelectionMode();
            }
        });
        dialog.show();
        // A one-shot Timer toggles the soft keyboard 150 ms after the dialog shows, then cancels
        // itself so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) mReadbookActitivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 150);
    }

    /**
     * Builds and inserts a note for the current selection, and keeps it as the activity's note
     * when the insert succeeds.
     */
    void recordSelection(String content) {
        BookNote note = new BookNote();
        note.setArticleid(mReadbookActitivity.aid);
        note.setChapterId(mReadbookActitivity.chapterId);
        note.setChapterTitle(mReadbookActitivity.mCurrentChapter.getSubhead());
        note.setContent(content);
        note.setTime(System.currentTimeMillis());
        // the offset of the selection that the reader's page last reported
        mSelectionOffset = mReadbookActitivity.mSelectionOffset;
        // The note's position in the chapter buffer is the page start plus the selection offset: a
        // page at 1200 with an offset of 35 gives 1235.
        note.setLocation(mReadbookActitivity.getPagefactory().getPageLocation() + mSelectionOffset);
        // The length is counted in bytes of the default charset, not in characters, so it matches
        // the byte range that getStringFromBuf reads back in the log below.
        note.setLength(content.getBytes().length);
        DebugUtils.dlog(TAG, "insert booknote = " + note + "----" + mReadbookActitivity.getPagefactory().getStringFromBuf(note.getLocation(), note.getLength()));
        note.setId(mReadbookActitivity.dbAdapter.insertBookNote(note, mReadbookActitivity));
        // An id of -1 means the insert failed, so the activity's note stays null and the next
        // cancel tries a new insert.
        if (-1 != note.getId()) {
            mReadbookActitivity.note = note;
        }
    }
}
